package data

import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's favourite beaches and ports and the last one seen, kept per uid in the Realtime
 * Database.
 */
interface RealTimeDataBase {
    val favoritesFlow: StateFlow<List<IBeachPort2>>
    suspend fun getLastSeen(): IBeachPort2?
    suspend fun saveLastSeen(port: IBeachPort2)
    fun addFavorite(beachPort: IBeachPort2)
    fun removeFavorite(beachPort: IBeachPort2)

    /**
     * currentUserId is put in as text, so a null one gives the literal segment "null". Pass the
     * signed-in uid.
     */
    fun favoritesPath(currentUserId: String?): String = "users/$currentUserId/favorites"
    fun lastSeenPath(currentUserId: String?): String = "users/$currentUserId/lastSeen"
}
