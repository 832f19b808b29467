package ui.favorites

/**
 * The screens' navigation directions (one instance per screen, told apart by kind).
 */
class ConfigEntry(@JvmField val kind: Int, @JvmField val flags: Int)
