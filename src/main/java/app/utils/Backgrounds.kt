package app.utils

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.mexican.flower.style.R

/** Shows the pages' background image behind a page. */
fun loadBackground(activity: Activity, view: ImageView) {
    Glide.with(activity).load(R.drawable.wallpaper_page_bg).centerCrop().into(view)
}
