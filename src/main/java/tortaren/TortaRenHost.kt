package tortaren

/** Gives the picker tiles' click listeners their fragment. */
class TortaRenHost(val fragment: TortaRenFragment)
