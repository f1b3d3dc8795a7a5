/*
 * Builds the font list on the Default dispatcher and marks which fonts count as added. It then
 * hides the loading indicator and refills the adapter back on the caller's context.
 */
package app.zallerio

import app.ui.observers.ZalleRioManager
import com.bralerix.zallerio.model.ZalleRioResouce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZalleRioListUpdate(private val module: ZalleRioModule, private val fonts: List<ZalleRioResouce>) {
    suspend fun updateZalleRioList() {
        val fontList = withContext(Dispatchers.Default) {
            // The order is the default font, then the passed fonts, then the manager's defaults,
            // and the adapter shows them in that order.
            val list = ArrayList<ZalleRioResouce>()
            list.add(ZalleRioModule.defaultFont)
            list.addAll(fonts)
            list.addAll(ZalleRioManager.getInstance().defaultFonts())
            val addedCoolFonts = ZalleRioManager.getInstance().addedFonts()
            if (addedCoolFonts.isNotEmpty()) {
                for (font in list) {
                    // The default font is always marked added, and other fonts only when the
                    // manager lists them.
                    font.isAdded = ZalleRioModule.defaultFont == font || addedCoolFonts.contains(font)
                }
            } else {
                for (font in list) {
                    font.isAdded = ZalleRioModule.defaultFont == font
                }
            }
            list
        }
        module.binding?.statusView?.setLoadingVisible(false)
        val adapter = module.adapter
        adapter.fonts.clear()
        adapter.fonts.addAll(fontList)
        adapter.selectedFont = ZalleRioManager.getInstance().selectedFont
        // A full refresh is needed because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }
}
