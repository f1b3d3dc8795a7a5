package appdata;

import java.util.HashMap;
import java.util.Map;

public final class DiyThemeApplyHelper {
    /** Splits a query string ("a=1&b=2") into its pairs; null for an empty string. */
    public static Map<String, String> parse(String query) {
        if (query == null || query.isEmpty()) return null;
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), pair.substring(eq + 1));
            else if (!pair.isEmpty()) map.put(pair, "");
        }
        return map;
    }
}
