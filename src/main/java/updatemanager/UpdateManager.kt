package updatemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alrofen.common.updater.mvp.domain.UpdateOptions
import updater.UpdateProvider

/**
 * Fetches the update options from the provider and keeps the last ones for observers.
 */
class UpdateManager(private val updateProvider: UpdateProvider) : UpdateInfoProvider {

    private val updateOptions = MutableLiveData<UpdateOptions>()

    override fun getUpdateOptions(): LiveData<UpdateOptions> = updateOptions

    suspend fun fetchOptions() {
        // postValue can be called from any thread. Observers receive the value on the main thread,
        // and rapid posts deliver only the last one.
        updateOptions.postValue(updateProvider.getUpdateOptionsResult())
    }
}
