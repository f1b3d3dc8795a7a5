package app.dispatch

/** Holder the feature callbacks touch when the feature manager answers. */
object FeatureFlags
