/*
 * Declares a request's endpoint path and a handler that judges the server's response.
 */
package request;

public interface CustomRequest {
    interface ResponseHandler {
        boolean onResponse(Session call, int statusCode, String responseString);
    }

    ResponseHandler responseHandler();

    String getPath();
}
