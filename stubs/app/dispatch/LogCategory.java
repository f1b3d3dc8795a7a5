// Stand-in for the Facebook SDK's LoggingBehavior (renamed by the shrinker into the app's package).
package app.dispatch;

public enum LogCategory { APP_EVENTS }
