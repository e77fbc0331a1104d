package updatemanager

import androidx.lifecycle.LiveData
import com.alrofen.common.updater.mvp.domain.UpdateOptions

/**
 * Gives the update options the screen shows.
 */
interface UpdateInfoProvider {
    /**
     * Observers get the latest options and each later one, and nothing until a value is set.
     */
    fun getUpdateOptions(): LiveData<UpdateOptions>
}
