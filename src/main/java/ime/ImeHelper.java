package ime;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

public final class ImeHelper {
    /** True when the default input method belongs to this app's package. */
    public static boolean isKeyboardSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && context.getPackageName().equals(component.getPackageName());
    }
}
