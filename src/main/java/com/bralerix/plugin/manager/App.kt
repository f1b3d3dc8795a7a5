package com.bralerix.plugin.manager

import android.app.Application
import android.content.Context
import ad.manager.AdManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The application: holds the context every helper reads and starts the ad SDKs. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        MainScope().launch { AdManager.init(this@App) }
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun getContext(): Context = context!!

        /** Sets the context when no App has started yet. */
        @JvmStatic
        fun init(context: Context) {
            if (this.context == null) this.context = context.applicationContext
        }
    }
}
