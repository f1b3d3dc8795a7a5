/*
 * Runs one of nine actions picked by kind against target, which is cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException at run time. The actions release a DRM
 * session, refresh a screen, end a time-bar scrub, tear down a spherical view's surfaces, log an
 * unsupported format, log an SDK error, resize a redeem spacer, finish a splash and load wallpaper
 * data. The fragment branches do nothing unless the fragment is still added.
 */
package app.task

import android.widget.LinearLayout
import app.splash.SplashFragment
import app.wallpaper.WallpaperFragment
import codec.UnsupportedFormatHandler
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.ikeyboard.theme.mexican.flower.style.R
import databinding.RedeemCtaBinding
import db.SdkInitTracker
import format.PixelFormats
import media.RefreshableScreen
import redeem.RedeemCtaFragment

/**
 * kind selects the branch in run, and any value outside 0 to 7 falls through to the wallpaper
 * branch.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as DefaultDrmSession).release(null)
            1 -> (target as RefreshableScreen).refresh()
            2 -> (target as DefaultTimeBar).stopScrubbing(false)
            3 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.surface
                // Listeners hear of the destroyed surface only when one existed, so a second run
                // after the fields are cleared notifies nobody.
                if (surface != null) {
                    for (renderer in view.videoSurfaceListeners) {
                        renderer.onVideoSurfaceDestroyed()
                    }
                }

                view.surfaceTexture?.release()
                surface?.release()

                // Clearing both fields after release keeps later code from reaching objects that
                // were already released.
                view.surfaceTexture = null
                view.surface = null
            }
            4 -> {
                val handler = target as UnsupportedFormatHandler
                handler.eventLogger.report(
                    handler.eventTime, handler.source,
                    "Unsupported format by " + handler.name + ": "
                            + handler.source.format + " (" + PixelFormats.PixelFormatNames.nameOf(handler.source.format) + ')'
                )
            }
            5 -> (target as SdkInitTracker).logError("AppLovinSdk NOT Initialized")
            6 -> {
                val fragment = target as RedeemCtaFragment
                if (fragment.isAdded) {
                    val dimensionPixelSize = fragment.resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
                    // Shrink the spacer so the CTA gets at least its minimum height.
                    if ((fragment.binding!! as RedeemCtaBinding).ctaContainer.height < dimensionPixelSize) {
                        val spacer = (fragment.binding!! as RedeemCtaBinding).spacer
                        val params = spacer.layoutParams as LinearLayout.LayoutParams
                        val height = (fragment.binding!! as RedeemCtaBinding).content.height
                        // Example: a content height of 800, a top bar of 100 and a minimum of 150
                        // give a spacer of 550 px, which leaves 150 for the CTA.
                        params.height = height - (fragment.binding!! as RedeemCtaBinding).topBar.height - dimensionPixelSize
                        spacer.layoutParams = params
                    }
                }
            }
            7 -> {
                val fragment = target as SplashFragment
                if (fragment.isAdded) {
                    fragment.finishSplash()
                }
            }
            else -> (target as WallpaperFragment).loadData()
        }

    }
}
