package com.facebook.internal

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ikeyboard.theme.mexican.flower.style.R
import theme.AppTracker
import themes.ThemeDrawableSource

/** The try-out background picks: a drawable and whether it is the theme's own picture. */
object TryoutBackgrounds {
    /** No theme package: the current theme's picture, else the default background. */
    fun currentThemeBackground(activity: Activity): Pair<Drawable?, Boolean> {
        val drawable = (AppTracker.Companion.instance.currentTheme as? ThemeDrawableSource)?.getDrawable()
        return if (drawable != null) Pair(drawable, true) else defaultBackground(activity)
    }

    /** The default background: a plain colour, not a picture. */
    fun defaultBackground(activity: Activity): Pair<Drawable?, Boolean> =
        Pair(ColorDrawable(ContextCompat.getColor(activity, R.color.tryout_default_background)), false)

    /** The theme app's icon, when it has one. */
    fun iconBackground(icon: Drawable?): Pair<Boolean, Drawable?> = Pair(icon != null, icon)

    /** The theme app's banner, when it has one. */
    fun bannerBackground(banner: Drawable?): Pair<Boolean, Drawable?> = Pair(banner != null, banner)

    /** Shows the background: a picture fills the view by centre crop, a colour is stretched. */
    fun show(view: ImageView, background: Pair<Drawable?, Boolean>) {
        view.scaleType = if (background.second) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
        view.setImageDrawable(background.first)
    }
}
