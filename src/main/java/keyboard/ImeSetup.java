package keyboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import ime.ImeHelper;

/** The keyboard's setup state as the system settings tell it, and the setup steps. */
public final class ImeSetup {
    /** True when one of this app's input methods is in the enabled list. */
    public static boolean isEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (enabled == null) return false;
        for (String id : enabled.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(id);
            if (component != null && context.getPackageName().equals(component.getPackageName())) return true;
        }
        return false;
    }

    /** Enabled and chosen as the default keyboard. */
    public static boolean isReady(Context context) {
        return isEnabled(context) && ImeHelper.isKeyboardSelected(context);
    }

    /** Step one: the system's input-method settings, where the keyboard is turned on. */
    public static void handleStepOne(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
