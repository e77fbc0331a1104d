// Stands in for the Mapbox Directions API v5 (api.mapbox.com, setting `directions.url`): answers
// GET /directions/v5/<user>/<profile>/<lng,lat;lng,lat> from dataDir/<profile>_<lat>_<lng>_<lat>_<lng>.json,
// origin then destination, the coordinates rounded to two decimals; 404 for a route with no file,
// 401 without an access_token.
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.Locale

class DirectionsServer(port: Int, dataDir: File) : LocalServer(port, dataDir) {
    override fun answer(exchange: HttpExchange): Pair<Int, ByteArray> {
        if (query(exchange)["access_token"].isNullOrEmpty()) return 401 to "{\"message\":\"Not Authorized - No Token\"}".toByteArray()
        val path = exchange.requestURI.path.split('/')
        val points = path.last().split(';').map { it.split(',').map(String::toDouble) }
        val name = points.joinToString("_", "${path[path.size - 2]}_", ".json") {
            String.format(Locale.ROOT, "%.2f_%.2f", it[1], it[0])
        }
        return file(name)
    }
}

fun main(args: Array<String>) = serve(args, ::DirectionsServer)
