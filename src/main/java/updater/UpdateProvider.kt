package updater

import com.alrofen.common.updater.mvp.domain.UpdateOptions

/** Tells whether this app has an update, and how it is to be installed. */
interface UpdateProvider {
    /**
     * Suspends until the options are known. UpdateManager posts the result unchanged.
     */
    suspend fun getUpdateOptionsResult(): UpdateOptions
}
