package compatibility

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import services.Compatibility

/**
 * Asks the compatibility source once per check and calls the branch that fits its answer; cancel
 * stops a check still running.
 */
class CompatibilityManager(private val compatibility: Compatibility) {

    private var job: Job? = null

    suspend fun check(
        onCompatible: () -> Unit,
        onResolvable: suspend () -> Unit,
        onIncompatible: suspend () -> Unit,
    ) = coroutineScope {
        // coroutineScope waits for this child, so check returns only after a branch has run or the
        // job was cancelled. Each call replaces the job that cancel reaches.
        job = launch {
            when (compatibility.currentStateAsync()) {
                Compatibility.Availability.Available -> onCompatible()
                Compatibility.Availability.UserResolvable -> onResolvable()
                Compatibility.Availability.Unavailable -> onIncompatible()
            }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
