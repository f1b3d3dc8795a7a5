/*
 * Shows a paged grid of wallpapers with native ads mixed in, using one item list that the fragment
 * owns and its adapter reads. Setup builds the list and adapter once, then attaches them with a
 * span lookup and a scroll listener. loadData is the one path that adds rows: it shows a spinner
 * row while the repository fetch runs in the view model's scope, then adds an optional title, the
 * wallpapers and ad slots. The offset each page returns becomes the next request, and -1 ends
 * paging. Each time the screen becomes visible, the view model compares item states with stored
 * ones and reports the rows to redraw.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.utils.loadBackground
import com.ikeyboard.theme.mexican.flower.style.R
import com.bralerix.ad.NativeAdManager
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.repository.WallpaperRepository
import com.bralerix.databinding.WallpaperPreviewFragmentBinding
import kotlinx.coroutines.launch

class WallpaperFragment : BaseFragment<WallpaperPreviewFragmentBinding>() {

    /**
     * Shared by reference with the adapter, so every add or remove here must be followed by the
     * matching notify call, as loadData does.
     */
    private lateinit var items: ArrayList<Item>
    lateinit var wallpaperAdapter: WallpaperAdapter

    /**
     * Blocks a second fetch while one is running; it is cleared when the page arrives or when the
     * fetch ends after detach.
     */
    private var loading: Boolean = false
    /**
     * Offset sent with the next request; -1 means there are no more pages and makes loadData
     * return at once.
     */
    private var nextOffset: Int = 0

    private val viewModel: WallpapersViewModel by viewModels()

    companion object {
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): WallpaperPreviewFragmentBinding = WallpaperPreviewFragmentBinding.inflate(inflater, root, false)

    override fun observeViewModel() {
        viewModel.changedPositions.observe(viewLifecycleOwner) { positions ->
            positions.forEach { wallpaperAdapter.notifyItemChanged(it) }
        }
    }

    override fun setupViews() {
        binding.toolbarLayout.apply {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_10))
            title.text = getString(R.string.wallpaper_text)
            back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        binding.bgIV.apply { loadBackground(requireActivity(), this) }

        // The list and adapter are created only once per fragment instance, so a rebuilt view
        // reattaches the rows already loaded instead of starting over.
        if (!::items.isInitialized) {
            items = ArrayList<Item>()
            wallpaperAdapter = WallpaperAdapter(this@WallpaperFragment, this@WallpaperFragment.items)
            this@WallpaperFragment.items.add(InternalWallpaperItem)
        }

        (binding.moreRV.layoutManager as? GridLayoutManager)?.let {
            val spans = it.spanCount
            it.spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperFragment, spans)
        }
        binding.moreRV.adapter = wallpaperAdapter
        binding.moreRV.setHasFixedSize(true)
        binding.moreRV.addOnScrollListener(WallpaperScrollListener(this@WallpaperFragment))
    }

    fun loadData() {
        if (nextOffset == -1 || loading) {
            return
        }
        items.add(LoadingItem)
        wallpaperAdapter.notifyItemInserted(items.size - 1)
        loading = true
        viewModel.viewModelScope.launch {
            val section = WallpaperRepository.fetchWallpapers("wallpaper_main", nextOffset)
            // The fetch runs in the view model's scope and can finish after the fragment is
            // detached. Its spinner and the loading flag are then dropped, so a later attach
            // loads the page again.
            if (!isAdded) {
                val index = items.indexOf(LoadingItem)
                items.removeAt(index)
                wallpaperAdapter.notifyItemRemoved(index)
                loading = false
                return@launch
            }
            val loadingIndex = items.indexOf(LoadingItem)
            if (loadingIndex != -1) {
                items.removeAt(loadingIndex)
                wallpaperAdapter.notifyItemRemoved(loadingIndex)
            }
            section?.sections?.firstOrNull()?.let { sec ->
                val title = sec.title.orEmpty()
                // The section title is added only above the first page.
                if (nextOffset == 0 && title.isNotBlank()) {
                    items.add(TitleItem(title))
                    wallpaperAdapter.notifyItemInserted(items.size - 1)
                }
                val oldSize = items.size
                val wallpapers = sec.items
                val layoutManager = binding.moreRV.layoutManager as? GridLayoutManager
                if (layoutManager != null) {
                    val spans = layoutManager.spanCount
                    val firstAdPosition = spans * 1
                    val interval = spans * 3
                    val existingWallpapers = items.count { it is WallpaperItem }
                    var existingAds = items.count { it is NativeAdItem || it is AdPlaceholderItem }
                    // At most five ads in the list: after the first row, then every three rows.
                    var adsToPreload = 5 - existingAds
                    wallpapers.forEachIndexed { index, wallpaper ->
                        items.add(WallpaperItem(wallpaper))
                        if (adsToPreload > 0) {
                            val currentIndexInEntireList = existingWallpapers + index
                            // With 3 spans, firstAdPosition is 3 and interval is 9, so an ad
                            // follows the 3rd, 12th and 21st wallpaper: (3-3)%9, (12-3)%9 and
                            // (21-3)%9 are all 0. Counting starts from the wallpapers already in
                            // the list, so the pattern carries on across pages.
                            if (currentIndexInEntireList + 1 >= firstAdPosition && (currentIndexInEntireList + 1 - firstAdPosition) % interval == 0) {
                                // When no loaded ad is ready, a placeholder takes the slot and
                                // still counts toward the limit of five.
                                val nativeAdItem = NativeAdManager.nextAd()?.let { NativeAdItem(it) } ?: AdPlaceholderItem
                                items.add(nativeAdItem)
                                adsToPreload--
                            }
                        }
                    }
                    // One range notice covers this page's wallpapers and ads; the title was
                    // notified on its own before oldSize was read.
                    wallpaperAdapter.notifyItemRangeInserted(oldSize, items.size - oldSize)
                }

                NativeAdManager.load(requireActivity())
            }
            // A missing section or offset also counts as the last page, and removing the scroll
            // listeners stops further page requests.
            if ((section?.offset ?: -1) == -1) {
                binding.moreRV.clearOnScrollListeners()
            }
            loading = false
            nextOffset = section?.offset ?: -1
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && items.isEmpty() && !loading) {
            loadData()
            NativeAdManager.load(requireActivity())
        }
        if (visible) {
            // Runs on every show, so state changes saved elsewhere reach the rows already on
            // screen.
            viewModel.syncState(items)
        }
    }
}
