/*
 * Handles a tap on the gallery choice by switching the host fragment's picker to mode 1, clearing
 * the stored background URL and logging a gallery analytics event.
 */
package tortaren

import android.app.Application
import android.view.View
import app.tortaren.callbacks.ThemeAnalytics
import com.bralerix.event.app.EventTracker

class GalleryClickListener(private val host: TortaRenHost) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = host.fragment
        // Unlike the camera choice, this switch needs no permission check.
        fragment.setPickerMode(1)
        val application: Application = view.getContext().applicationContext as Application
        ThemeAnalytics.backgroundUrl = null
        EventTracker.track("customized", "gallery", "item", null)
    }
}
