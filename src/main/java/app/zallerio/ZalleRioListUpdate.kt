package app.zallerio

import app.ui.observers.ZalleRioManager
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardZalleRioModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZalleRioListUpdate(private val module: BoardZalleRioModule, private val fonts: List<ZalleRioResouce>) {
    suspend fun updateZalleRioList() {
        // The list is built off the calling thread; the binding and adapter are touched only after
        // withContext returns to the caller's context.
        val fontList = withContext(Dispatchers.Default) {
            val list = ArrayList<ZalleRioResouce>()
            // Order is the normal font, then the given fonts, then the defaults; duplicates are
            // kept.
            list.add(BoardZalleRioModule.NORMAL_FONT)
            list.addAll(fonts)
            list.addAll(ZalleRioManager.instance().defaultFonts())
            val addedCoolFonts = ZalleRioManager.instance().addedFonts()
            if (addedCoolFonts.isNotEmpty()) {
                for (font in list) {
                    // The normal font always counts as added, even when no other font is.
                    font.isAdded = BoardZalleRioModule.NORMAL_FONT == font || addedCoolFonts.contains(font)
                }
            } else {
                for (font in list) {
                    font.isAdded = BoardZalleRioModule.NORMAL_FONT == font
                }
            }
            list
        }
        module.binding?.statusPage?.setLoadingVisible(false)
        val adapter = module.adapter
        adapter.fonts.clear()
        adapter.fonts.addAll(fontList)
        adapter.notifyItemRangeChanged(0, adapter.fonts.size)
    }
}
