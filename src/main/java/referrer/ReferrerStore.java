package referrer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** The install referrer: held here until the advertising id is known, then saved with it. */
public final class ReferrerStore {
    public static String referrer;
    public static Map<String, String> params;

    public static void save(Context context, String referrer, Map<String, String> params, String gaId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE).edit();
        editor.putString("referrer", referrer).putString("ga_id", gaId);
        for (Map.Entry<String, String> entry : params.entrySet()) editor.putString(entry.getKey(), entry.getValue());
        editor.apply();
    }
}
