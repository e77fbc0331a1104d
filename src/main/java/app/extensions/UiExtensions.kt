/*
 * Small UI helpers: a dp-to-pixel conversion, a short toast, and location labels for beaches and
 * ports that prefer the given town's name and province, resolved to a localized string through
 * getStringByName, and otherwise fall back to the entity's own text fields.
 */
package app.extensions

import android.content.Context
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2

/**
 * toInt truncates toward zero, so a result of 1.5 px becomes 1.
 */
fun AppCompatActivity.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

fun Context.buildBeachLabel(beach: Beach2, town: Town2?): String {
    val municipioName = town?.nombre ?: beach.municipio
    // The town's province id maps to a Province whose codeName is a string resource name; with no
    // town, the beach's stored province text is used.
    val provinceName = town?.let { getStringByName(Province.getProvinceFromId(it.idProvincia).codeName) } ?: beach.provincia

    // An island id of 0 means the beach is not on an island
    val island = when (val beachIsland = beach.idIsla) {
        null, 0 -> null
        else -> beachIsland
    }

     // Example output with a nonzero island id: "Town / Province (Island)".
     return if (island != null) {
        "$municipioName / $provinceName" + " ("+getStringByName(Island.getIslandFromId(beach.idIsla!!).codeName)+")"
    } else {
        "$municipioName / $provinceName"
    }
}

fun Context.buildPortLabel(port: Port2, town: Town2?): String {
    val portName = port.name
    val provinceName = town?.let { getStringByName(Province.getProvinceFromId(it.idProvincia).codeName) } ?: port.name
    return "$portName / $provinceName"
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
