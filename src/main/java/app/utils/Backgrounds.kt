package app.utils

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.mexican.flower.style.R

/** Shows the default wallpaper, cropped, behind a page. */
fun loadBackground(activity: Activity, view: ImageView) {
    Glide.with(activity).load(R.drawable.default_wallpaper).centerCrop().into(view)
}
