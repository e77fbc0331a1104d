package flags

/**
 * Build-wide switches.
 */
object AppFlags {
    const val SHOW_LOGS = true
}
