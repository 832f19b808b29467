package mainmenu

/**
 * The build's side-menu setup. Its mode 7 makes the units item open a unit's details; this build
 * uses mode 0, where the units item opens the units list.
 */
object MenuConfig {
    @JvmField
    val entry = Entry(0)

    class Entry(@JvmField val mode: Int)
}
