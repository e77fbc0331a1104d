package app.extensions

import android.net.Uri

fun Uri.parseDeepLink(): Pair<String, String>? {
    val params = queryParameterNames

    // Verificar si la URL tiene al menos los parámetros `type` y `id`
    if (!params.contains("type") || !params.contains("id")) {
        return null // Si no tiene el mínimo, no devolvemos nada
    }

    // Obtener el `type` y el `id` de la URI
    val type = getQueryParameter("type")
    // Safe to assert because both names were checked as present above.
    val id = getQueryParameter("id")!!

    // Validar que los tipos soportados sean "beach" o "port"
    return if (type == "beach" || type == "port") {
        Pair(type, id) // Devolvemos el par con tipo e id
    } else {
        null // Tipo no soportado
    }
}
