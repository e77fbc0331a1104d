/*
 * Holds the admin screen's sign-in state and its UI events as two state flows. On creation it
 * collects the authenticator's user flow for the life of viewModelScope, turning each non-null
 * user into SignedOut or UserSignedIn. The press and lifecycle handlers write a new Event into the
 * events flow. Sign-in sets Loading first; on success the signed-in state comes later through the
 * user flow, and on failure it goes back to SignedOut and posts an error event.
 */
package app.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import services.Authenticator
import com.alrofen.transit.shared.mvp.domain.entities.User
import event.Event
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success

class AdminViewModel(private val authenticator: Authenticator) : ViewModel() {

    sealed class AuthState {
        object Loading : AuthState()
        object SignedOut : AuthState()
        data class UserSignedIn(val user: User) : AuthState()
    }

    sealed class AdminEvent {
        object ShowSignInError : AdminEvent()
        object ShowLoadingEvent : AdminEvent()
        object ShowForgotPassword : AdminEvent()
        object ClearEvent : AdminEvent()
        object ShowDashboard : AdminEvent()
        object NavigateToSignUp : AdminEvent()
    }

    /**
     * Starts as Loading and stays there until the user flow emits a non-null user or a sign-in
     * fails.
     */
    private val state = MutableStateFlow<AuthState>(AuthState.Loading)

    /**
     * Null until a handler runs; back, resume and stop post ClearEvent so a stale event is
     * replaced.
     */
    private val events = MutableStateFlow<Event<AdminEvent>?>(null)

    // A null user leaves the current state untouched.
    inner class UserSessionCollector : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            value?.let { user ->
                if (user.isAnonymous) {
                    Logger.log("User is anonymous")
                    state.value = AuthState.SignedOut
                } else {
                    Logger.log("User is ${user.email}")
                    state.value = AuthState.UserSignedIn(user)
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // collect suspends for as long as viewModelScope is active, so the collector keeps
            // running until the view model is cleared.
            authenticator.userFlow().collect(UserSessionCollector())
        }
    }

    /**
     * Exposes the flow only as a read-only StateFlow so that the screen cannot write events.
     */
    fun getEvents(): StateFlow<Event<AdminEvent>?> = events

    fun getState(): StateFlow<AuthState> = state

    fun onBackPressed() {
        events.value = Event(AdminEvent.ClearEvent)
    }

    fun onRegisterPressed() {
        events.value = Event(AdminEvent.ShowDashboard)
    }

    fun onResumed() {
        events.value = Event(AdminEvent.ClearEvent)
    }

    fun onHelpPressed() {
        events.value = Event(AdminEvent.NavigateToSignUp)
    }

    fun onStopped() {
        events.value = Event(AdminEvent.ClearEvent)
    }

    fun onSignInPressed() {
        viewModelScope.launch {
            state.value = AuthState.Loading
            when(val result = authenticator.signIn()) {
                is Success -> {
                    // Success changes no state here; UserSignedIn is set only when the
                    // authenticator's user flow emits the signed-in user.
                    Logger.log("Successfully signed in as ${result.value.email}")
                }
                is Failure -> {
                    Logger.log(result.value)
                    state.value = AuthState.SignedOut
                    events.value = Event(AdminEvent.ShowSignInError)
                }
            }
        }
    }

    fun onSignUpPressed() {
        events.value = Event(AdminEvent.ShowLoadingEvent)
    }

    fun onSignOutPressed() {
        events.value = Event(AdminEvent.ShowForgotPassword)
    }
}
