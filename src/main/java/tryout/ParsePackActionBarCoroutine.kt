/*
 * Chooses a background drawable for the tryout keyboard screen and shows it. It then takes a color
 * from that drawable and applies it to the status bar and the action bar container.
 */
package tryout

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.facebook.internal.TryoutBackgrounds
import com.ikeyboard.theme.mexican.flower.style.R
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.AppTracker
import util.StatusBarColorSetter

class ParsePackActionBarCoroutine(private val activity: TryoutKeyboardActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = parsePackActionBar(activity)
}

internal suspend fun parsePackActionBar(activity: TryoutKeyboardActivity) {
    val themePackageName = activity.packageName
    val backgroundPair: Pair<Drawable?, Boolean> =
        if (themePackageName.isNullOrEmpty()) {
            TryoutBackgrounds.currentThemeBackground(activity)
        } else if (!TextUtils.equals(themePackageName, activity.getPackageName())) {
            val tracker = AppTracker.Holder.INSTANCE
            val iconResult: Pair<Boolean, Drawable?> = TryoutBackgrounds.iconBackground(tracker.getIconDrawable(themePackageName))
            var flag = iconResult.first
            var drawable = iconResult.second
            // The flag always comes from the source that supplied the drawable, so a later source
            // overwrites an earlier flag.
            if (drawable == null) {
                val bannerResult: Pair<Boolean, Drawable?> = TryoutBackgrounds.bannerBackground(tracker.getBannerDrawable(themePackageName))
                flag = bannerResult.first
                val bannerDrawable = bannerResult.second
                drawable = bannerDrawable
            }
            if (drawable == null) {
                val drawableSource = tracker.getDrawableSource(themePackageName)
                drawable = drawableSource?.getDrawable()
                // For the last two sources, the flag is true exactly when a drawable was found.
                flag = drawable != null
            }
            if (drawable == null) {
                val backupSource = tracker.getBackupDrawableSource(themePackageName)
                drawable = backupSource?.getDrawable()
                flag = drawable != null
            }
            // If all four sources give null, the default background is used.
            if (drawable != null) {
                Pair(drawable, flag)
            } else {
                TryoutBackgrounds.defaultBackground(activity)
            }
        } else {
            // If the package matches the one getPackageName() returns, the default background is
            // used.
            TryoutBackgrounds.defaultBackground(activity)
        }
    val backgroundView = activity.getBinding().bgIV
    // The background is shown before the color work, so it appears without waiting for Palette.
    TryoutBackgrounds.show(backgroundView, backgroundPair)
    val backgroundDrawable = backgroundPair.first
    // Palette extraction runs on IO. The two color updates below run after it returns, back on the
    // calling context.
    val color = withContext(Dispatchers.IO) {
        parseVibrantColor(activity, R.color.tryout_action_bar_color, backgroundDrawable)
    }
    StatusBarColorSetter.setColor(activity, color)
    activity.getBinding().actionBarContainer.setBackgroundColor(color)
}
