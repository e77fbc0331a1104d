package app.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import androidx.collection.SimpleArrayMap
import app.imageload.ImageRequestListener
import app.util.isMainThread
import coil.memory.ViewTargetRequestDelegate
import kotlinx.coroutines.Job
import java.util.UUID

@SuppressLint("StaticFieldLeak")
internal class ViewAttachmentTracker : View.OnAttachStateChangeListener {

    private var delegate: ViewTargetRequestDelegate? = null

    // We create a new UUID every time the request is started to guarantee there is only one
    // active request delegate for a given id.
    @Volatile
    private var requestId: UUID? = null

    // The job for the current request.
    @Volatile
    private var job: Job? = null

    // Job that is cancelled when a new delegate is bound outside of a restart.
    @Volatile
    private var pendingJob: Job? = null

    private var isRestarting = false // 是否在重启中

    // Ignore the next call to onViewAttachedToWindow() as this view has not been detached.
    private var ignoreNextAttach = true

    private val bitmapTable = SimpleArrayMap<Any, Bitmap>()

    /**
     * Generate a random UUID. If this call is triggered when the view is restarted within
     * the same frame, reuse the previous ID.
     *
     * 生成一个随机的UUID，如果这个UUID用在view的局部刷新里，则保留下来
     */
    private fun newRequestId(): UUID {
        val requestId = requestId
        // The current id is reused only during a restart on the main thread. Any other call gets a
        // fresh UUID, so only one delegate holds the active id.
        return if (requestId != null && isRestarting && isMainThread()) requestId else UUID.randomUUID()
    }

    fun setBitmap(
        tag: Any,
        bitmap: Bitmap?,
    ): Bitmap? {
        // A null bitmap removes the tag's entry instead of storing null.
        return if (bitmap != null) {
            bitmapTable.put(tag, bitmap)
        } else {
            bitmapTable.remove(tag)
        }
    }

    /** Bind the delegate to this view. */
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        // A restart consumes the flag and keeps pendingJob. Any other bind cancels pendingJob.
        if (isRestarting) {
            isRestarting = false
        } else {
            pendingJob?.cancel()
            pendingJob = null
        }

        // Dispose the previous delegate.
        this.delegate?.dispose()
        this.delegate = delegate

        // The view is already attached when a delegate binds, so the next attach callback is not a
        // real reattach.
        ignoreNextAttach = true
    }

    /** Register the job associated with the current generation of the view. */
    fun registerJob(job: Job): UUID {
        val requestId = newRequestId()
        this.requestId = requestId
        this.job = job
        return requestId
    }

    override fun onViewAttachedToWindow(view: View) {
        // The first attach after binding is skipped; only an attach that follows a detach restarts
        // the delegate.
        if (ignoreNextAttach) {
            ignoreNextAttach = false
            return
        }

        // view的onViewAttachedToWindow是主线程
        val delegate = delegate
        if (delegate != null) {
            // Set before restart() so that a registerJob call during the restart reuses the current id.
            isRestarting = true
            delegate.restart()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // After a detach, the next attach is a real reattach and must restart the delegate.
        ignoreNextAttach = false

        delegate?.dispose() // Don't clear the field as we need to retain the view's request id.
    }

    fun onTransition(transition: ImageRequestListener.Transition?) {
    }
}
