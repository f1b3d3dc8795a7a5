package strategy

import android.os.Handler
import android.os.Looper
import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit

/** One unit after another; a unit that has not answered within timeout ms is passed over and its late ad dropped. */
class TimeoutLoadStrategy(private val timeout: Long) : LoadStrategy {
    override fun load(groups: List<List<AdUnit>>, loadUnit: (AdUnit, (LoadedAd?, String?) -> Unit) -> Unit, done: (LoadedAd?, String) -> Unit) {
        val units = groups.flatten()
        val handler = Handler(Looper.getMainLooper())
        fun next(i: Int, error: String) {
            if (i == units.size) return done(null, error)
            var answered = false
            val expire = Runnable { answered = true; next(i + 1, "timeout") }
            handler.postDelayed(expire, timeout)
            loadUnit(units[i]) { ad, e ->
                if (answered) return@loadUnit run { ad?.destroy() }
                answered = true
                handler.removeCallbacks(expire)
                if (ad != null) done(ad, "") else next(i + 1, e ?: "no fill")
            }
        }
        next(0, "no units")
    }
}
