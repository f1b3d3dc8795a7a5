/*
 * Defines the request that registers the device for a custom user id at
 * "/set_device_for_custom_id". Its handler counts a response as success only when it is HTTP 200
 * and its JSON body has a "status" of "ok".
 */
package request;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomUserIdRequest extends BaseRequest {
    public static final Logger TAG = new Logger(SdkCore.class.getSimpleName());

    public CustomUserIdRequest(long startTime) {
        super("CUSTOM_USER_ID", startTime);
    }

    @Override
    public final CustomRequest.ResponseHandler responseHandler() {
        return new CustomUserIdResponseHandler();
    }

    @Override
    public final String getPath() {
        return "/set_device_for_custom_id";
    }

    public final class CustomUserIdResponseHandler implements CustomRequest.ResponseHandler {
        @Override
        public final boolean onResponse(Session call, int statusCode, String responseString) {
            // Any status other than 200 fails before the body is read, so an error page is never
            // parsed as JSON.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try {
                JSONObject responseJSON = new JSONObject(responseString);
                // The match ignores case, so "OK" also passes; a missing "status" key gives "",
                // which fails.
                boolean ok = responseJSON.optString("status", "").equalsIgnoreCase("ok");
                if (!ok) {
                    return false;
                }
            } catch (JSONException e) {
                // A body that is not valid JSON counts as a failure rather than letting the
                // exception escape to the caller.
                return false;
            }
            return true;
        }
    }
}
