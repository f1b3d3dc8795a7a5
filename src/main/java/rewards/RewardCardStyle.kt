package rewards

import ad.manager.ThemeCardStyle

/**
 * The one card style, DEFAULT, that ThemeRepository gives theme lists.
 */
enum class RewardCardStyle : ThemeCardStyle {
    DEFAULT
}
