package ad.manager

/** The look of the ad cards on a theme screen. */
interface ThemeCardStyle
