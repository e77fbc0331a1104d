// Stands in for the OpenWeatherMap 2.5 API (api.openweathermap.org/data/2.5/): answers
// /weather and /forecast for lat/lon from dataDir/{weather,forecast}_<lat>_<lon>.json, the
// coordinates rounded to two decimals; 404 for a place with no file, 401 without an APPID.
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.Locale

class WeatherServer(port: Int, dataDir: File) : LocalServer(port, dataDir) {
    override fun answer(exchange: HttpExchange): Pair<Int, ByteArray> {
        val q = query(exchange)
        if (q["APPID"].isNullOrEmpty()) return 401 to "{\"cod\":401,\"message\":\"Invalid API key\"}".toByteArray()
        val lat = q["lat"]?.toDoubleOrNull() ?: return 400 to "{\"cod\":400,\"message\":\"wrong latitude\"}".toByteArray()
        val lon = q["lon"]?.toDoubleOrNull() ?: return 400 to "{\"cod\":400,\"message\":\"wrong longitude\"}".toByteArray()
        val kind = exchange.requestURI.path.substringAfterLast('/')
        // The real API answers any coordinates; this stub answers only places with a file.
        return file(String.format(Locale.ROOT, "%s_%.2f_%.2f.json", kind, lat, lon))
    }
}

fun main(args: Array<String>) = serve(args, ::WeatherServer)
