package loading

import strategy.LoadStrategy

object LoadStrategies {
    /** One unit after another, group by group, until one fills. */
    val serial = LoadStrategy { groups, loadUnit, done ->
        val units = groups.flatten()
        fun next(i: Int, error: String) {
            if (i == units.size) return done(null, error)
            loadUnit(units[i]) { ad, e -> if (ad != null) done(ad, "") else next(i + 1, e ?: "no fill") }
        }
        next(0, "no units")
    }
}
