/*
 * Defines the GDPR consent request sent to "/opengdpr". Its handler counts any HTTP 200 response
 * as success.
 */
package request;

import java.net.HttpURLConnection;

public final class GdprConsentRequest extends BaseRequest {
    public GdprConsentRequest(long startTime) {
        super("GDPR_CONSENT", startTime);
    }

    @Override
    public final CustomRequest.ResponseHandler responseHandler() {
        return new GdprResponseHandler();
    }

    @Override
    public final String getPath() {
        return "/opengdpr";
    }

    public final class GdprResponseHandler implements CustomRequest.ResponseHandler {
        @Override
        public final boolean onResponse(Session call, int statusCode, String responseString) {
            // The body is ignored, so a 200 with any content passes and every other status fails.
            return statusCode == HttpURLConnection.HTTP_OK;
        }
    }

}
