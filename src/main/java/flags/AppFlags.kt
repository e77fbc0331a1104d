/*
 * Compile-time constants, inlined wherever they are read.
 */
package flags

/**
 * Build-wide switches.
 */
object AppFlags {
    const val SHOW_LOGS = true
    const val SHOW_TEST_ADS = false
    const val ADS_ENABLED = true
}
