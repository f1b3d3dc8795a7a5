/*
 * Takes a representative color from a drawable using Palette, falling back to the color resource
 * when no swatch can be found.
 */
package tryout

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

internal fun parseVibrantColor(context: Context, colorRes: Int, drawable: Drawable?): Int {
    var color = ContextCompat.getColor(context, colorRes)
    try {
        var swatch: Palette.Swatch? = null
        // A null drawable means no bitmap, and the resource color is returned.
        val bitmap = drawable?.toBitmap()
        if (bitmap == null) {
            return color
        }
        try {
            val palette = Palette.from(bitmap).generate()
            // Swatches are preferred in this order: vibrant, light muted, muted, light vibrant.
            // The first non-null one supplies the color.
            val vibrantSwatch = palette.vibrantSwatch
            if (vibrantSwatch == null) {
                swatch = palette.lightMutedSwatch
                if (swatch == null) {
                    val mutedSwatch = palette.mutedSwatch
                    if (mutedSwatch == null) {
                        val lightVibrantSwatch = palette.lightVibrantSwatch
                        if (lightVibrantSwatch != null) {
                            swatch = lightVibrantSwatch
                        }
                    } else {
                        swatch = mutedSwatch
                    }
                }
            } else {
                swatch = vibrantSwatch
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (swatch == null) {
            return color
        }
        val rgb = swatch.rgb
        color = rgb
    } catch (error: Throwable) {
        error.printStackTrace()
    }
    return color
}
