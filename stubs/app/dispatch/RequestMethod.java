// Stand-in for the Facebook SDK's HttpMethod (renamed by the shrinker into the app's package).
package app.dispatch;

public enum RequestMethod { GET, POST }
