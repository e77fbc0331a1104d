package events

import androidx.lifecycle.Observer
import event.Event

/**
 * Hands each [Event]'s content to [onEventUnhandledContent] once: an event already handled, for
 * example one delivered again after the observer's activity is recreated, is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // A null result means an earlier delivery or another observer already took the content.
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
