package repository

import ad.manager.ThemeCardStyle
import rewards.RewardCardStyle

/** The theme screens' shared settings. */
object ThemeRepository {
    /** The look of the native ad cards in theme lists. */
    val cardStyle: ThemeCardStyle = RewardCardStyle.DEFAULT
}
