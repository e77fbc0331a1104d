package event

/**
 * Wraps a value sent through a flow or LiveData so that it is handled once: getContentIfNotHandled
 * gives it the first time only, getContent always.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first call marks the event handled and returns the content. Later calls return null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun getContent(): T = content
}
