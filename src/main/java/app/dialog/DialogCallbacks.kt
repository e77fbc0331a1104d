package app.dialog

import d4.BeachRecord

/**
 * Calls each callback in list order with the same dialog; an exception stops the rest.
 */
internal fun List<(BeachRecord) -> Unit>.invokeAll(dialog: BeachRecord) {
    forEach { callback ->
        callback(dialog)
    }
}
