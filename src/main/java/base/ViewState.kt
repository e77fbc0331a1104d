package base

/**
 * A state a screen renders; each view model holds one at a time.
 */
interface ViewState
