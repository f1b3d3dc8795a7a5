package nativeads

import nativeadview.NativeAdViewHolder

/** A loaded native ad that a list or screen binds into one of the card or banner holders. */
interface LoadedNativeAd {
    fun bind(holder: NativeAdViewHolder)
}
