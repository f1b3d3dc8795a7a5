// Stand-in for Crashlytics' report JSON transform (renamed by the shrinker).
package serialization;

import encoders.DataWriter;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import reports.ReportPayload;

public final class PayloadCodec {
    /** Writes a ReportPayload as UTF-8 JSON. */
    public static final DataWriter ENCODER = (value, out) -> {
        ReportPayload p = (ReportPayload) value;
        try {
            out.write(new JSONObject().put("sdkVersion", p.sdkVersion).put("gmpAppId", p.gmpAppId).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new java.io.IOException(e);
        }
    };
}
