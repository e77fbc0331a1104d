package base

import androidx.lifecycle.ViewModel
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import presentation.ViewEffect

/**
 * Holds a screen's state, its one-shot events and its loading flag.
 */
abstract class BaseViewModel<S : ViewState, E : ViewEffect> : ViewModel() {

    /**
     * Null until the first updateState, so collectors first see null.
     */
    private val mutableState = MutableStateFlow<S?>(null)
    /**
     * A StateFlow keeps its last value, so a new collector also receives the most recent event.
     */
    private val mutableEvents = MutableStateFlow<Event<E>?>(null)
    /**
     * Starts hidden, and in this class only resetStateFlags turns it on.
     */
    private val mutableProgressVisible = MutableStateFlow(false)

    val stateFlow: StateFlow<S?> = mutableState.asStateFlow()
    val progressVisible: StateFlow<Boolean> = mutableProgressVisible.asStateFlow()

    protected val state: S?
        get() = mutableState.value

    fun events(): StateFlow<Event<E>?> = mutableEvents.asStateFlow()

    protected fun updateState(state: S) {
        mutableState.value = state
    }

    protected fun emitEvent(event: E) {
        mutableEvents.value = Event(event)
    }

    /**
     * Back to the flags of a new load: the loading indicator shows until hideLoading.
     */
    protected fun resetStateFlags() {
        mutableProgressVisible.value = true
    }

    protected fun hideLoading() {
        mutableProgressVisible.value = false
    }
}
