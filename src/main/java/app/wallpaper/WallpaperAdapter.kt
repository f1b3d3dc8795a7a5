/*
 * Turns a fixed list of items into rows. getItemViewType maps each item's kind to a layout id, and
 * onCreateViewHolder inflates that id directly. onBindViewHolder then fills the row by the same
 * kind. The internal tile and loading row are matched by equality, the other kinds by type.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.detail.WallpaperDetailActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.mexican.flower.style.R
import ads.CardNativeAdHolderA
import databinding.NativeAdCardBindingA
import tortaren.crop.ActionClickListener

/** A wallpaper list (the tab's or the result screen's, the host): the internal tile, titles, wallpapers, the loading row and ad slots. */
@Suppress("UNUSED_PARAMETER")
class WallpaperAdapter(host: LifecycleOwner, val items: List<Item>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Layout ids double as view types, so rows of one kind share recycled holders. An item of any
     * other class gets the ad layout and is filled only if it is a NativeAdItem.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        InternalWallpaperItem -> R.layout.wallpaper_internal_item
        is TitleItem -> R.layout.wallpaper_title_item
        is WallpaperItem -> R.layout.wallpaper_item
        LoadingItem -> R.layout.wallpaper_loading_item
        else -> R.layout.wallpaper_ad_item
    }

    /**
     * A bare holder; each bind looks up the child views again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // The loading row has no branch and is shown as inflated.
        when (val item = items[position]) {
            InternalWallpaperItem -> view.setOnClickListener(ActionClickListener(view.context, 3))
            is TitleItem -> (view as TextView).text = item.title
            is WallpaperItem -> {
                val wallpaper = item.wallpaper
                // The !! throws if the layout lacks previewIV. Loading into a recycled ImageView
                // replaces any earlier Glide request for it.
                Glide.with(view).load(wallpaper.content.imageUrl).into(view.findViewById<ImageView>(R.id.previewIV)!!)
                // Visibility is set both ways because a recycled row may come from a locked
                // wallpaper.
                view.findViewById<View>(R.id.lockTV)!!.visibility = if (wallpaper.state.locked) View.VISIBLE else View.GONE
                // The listener captures this bind's wallpaper, so rebinding the row replaces it.
                view.setOnClickListener { WallpaperDetailActivity.start(it.context, "wallpaper", wallpaper) }
            }
            is NativeAdItem -> {
                (view as ViewGroup).removeAllViews()
                // The container was emptied just before, so each bind attaches exactly one fresh
                // card for the ad to fill.
                item.ad.bind(CardNativeAdHolderA(NativeAdCardBindingA.inflate(LayoutInflater.from(view.context), view, true)))
            }
        }
    }
}
