package remoteconfig

import com.kk.adpack.config.AdConfig

object RemoteAdConfigLoader {
    /** There is no remote config service here, so there is never a remote config. */
    fun load(): AdConfig? = null
}
