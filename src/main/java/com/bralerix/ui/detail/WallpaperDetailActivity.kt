/*
 * Shows one wallpaper and leads it from locked to set. A locked wallpaper shows the unlock action,
 * whose tap sets rewardClick; showAd shows WallpaperAdManager's ad, and loading toggles a spinner.
 * Once unlocked turns true, the wallpaper is saved unlocked and the set-as fragment appears.
 * Choosing a set-as option opens the result screen and closes this one.
 */
package com.bralerix.ui.detail

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.observers.ContentUpdateObserver
import app.ui.observers.ViewStateObserver
import ads.WallpaperAdManager
import com.bralerix.data.WallpaperStore
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.result.WallpaperResultActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.mexican.flower.style.R
import common.AppInfo
import core.Checks
import wallpaper.WallpaperDetailModel
import wallpaper.WallpaperSetAsFragment

/**
 * Shows one wallpaper (the default one when the intent has none). A locked wallpaper offers the
 * reward unlock first; an unlocked one offers "set as".
 */
class WallpaperDetailActivity : AppCompatActivity(), WallpaperSetAsFragment.OnOptionSelectedListener {

    /**
     * Created on first access, which is the first observe call in onCreate, and kept by
     * ViewModelProvider across recreation.
     */
    val viewModel by lazy { ViewModelProvider(this)[WallpaperDetailModel::class.java] }
    val activityViewModel get() = viewModel
    /**
     * A getter, so AppInfo.getInfo runs again on each read.
     */
    val trackExtra get() = AppInfo.getInfo(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallpaper_detail_activity)
        val wallpaper = intent.getParcelableExtra<Wallpaper>("wallpaper")
        val preview = findViewById<ImageView>(R.id.previewIV)!!
        // A null wallpaper shows the default wallpaper resource; otherwise Glide loads the image
        // URL.
        if (wallpaper == null) preview.setImageResource(Checks.defaultWallpaperRes(resources))
        else Glide.with(this).load(wallpaper.content.imageUrl).into(preview)

        val unlock = findViewById<View>(R.id.unlockTV)!!
        unlock.setOnClickListener { viewModel.rewardClick.value = true }
        viewModel.rewardClick.observe(this, ViewStateObserver(this, 5))
        viewModel.adInit.observe(this, ContentUpdateObserver(this, 4))
        viewModel.showAd.observe(this) { WallpaperAdManager.show(this) }
        viewModel.loading.observe(this) { findViewById<View>(R.id.loadingView)!!.visibility = if (it) View.VISIBLE else View.GONE }
        // Only a true value with a wallpaper present acts: the lock is cleared on the object,
        // stored through WallpaperStore, and set-as is shown.
        viewModel.unlocked.observe(this) {
            if (it && wallpaper != null) {
                wallpaper.state.locked = false
                WallpaperStore.save(wallpaper)
                showSetAs(wallpaper)
            }
        }
        // A null wallpaper or null state counts as not locked, so the default wallpaper goes
        // straight to set-as.
        if (wallpaper?.state?.locked == true) unlock.visibility = View.VISIBLE else showSetAs(wallpaper)
        // Set after all observers are registered, so the adInit observer gets it once the activity
        // starts.
        viewModel.adInit.value = true
    }

    private fun showSetAs(wallpaper: Wallpaper?) {
        findViewById<View>(R.id.unlockTV)!!.visibility = View.GONE
        // The check stops a second fragment from being added, since after recreation the fragment
        // manager restores the fragment and a held unlocked value fires again.
        if (supportFragmentManager.findFragmentById(R.id.setAsContainer) == null) {
            val fragment = WallpaperSetAsFragment().apply { arguments = bundleOf("wallpaper" to wallpaper) }
            supportFragmentManager.beginTransaction().replace(R.id.setAsContainer, fragment).commit()
        }
    }

    /** The wallpaper is set: the result screen tells where. Null means both screens. */
    override fun onOptionSelected(setAsOption: Int?) {
        // FLAG_SYSTEM (1) or FLAG_LOCK (2) gives 3, passed on as the option extra.
        val flags = setAsOption ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        startActivity(Intent(this, WallpaperResultActivity::class.java).putExtra("option", flags))
        finish()
    }

    companion object {
        fun start(context: Context, from: String, wallpaper: Wallpaper?) {
            context.startActivity(
                Intent(context, WallpaperDetailActivity::class.java).putExtra("from", from).putExtra("wallpaper", wallpaper)
            )
        }
    }
}
