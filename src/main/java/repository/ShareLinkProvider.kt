package repository

import app.result.Result
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

/**
 * A link to share a beach or port.
 */
interface ShareLinkProvider {
    suspend fun getShareLink(port: IBeachPort2): Result<String, String>
}
