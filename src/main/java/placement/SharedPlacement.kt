package placement

import ads.AdPlacement

/** Another oid for an already configured placement: it loads and shows that placement's ads. */
class SharedPlacement(oid: String, @JvmField val target: AdPlacement, isFullscreen: Boolean) : AdPlacement(oid, isFullscreen) {
    override fun placement() = target
}
