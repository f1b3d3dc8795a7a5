/*
 * A Runnable that holds an activity and a theme from construction and, when run, passes the
 * theme's blur and brightness values to the activity's applyBlurAndBrightness.
 */
package app.tortaren.callbacks;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;

public final class ThemeApplyTask implements Runnable {

    public final TortaRenActivity activity;
    public final CustomTheme2 theme;

    @Override
    public final void run() {
        this.activity.applyBlurAndBrightness(this.theme.blur, this.theme.brightness);
    }

    public ThemeApplyTask(TortaRenActivity tortaRenActivity, CustomTheme2 customTheme) {
        this.activity = tortaRenActivity;
        this.theme = customTheme;
    }
}
