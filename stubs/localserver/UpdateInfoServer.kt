// Stands in for the static host of the updater's JSON (UpdaterModule's url + fileName): answers
// GET /<path> with dataDir/<path>, 404 when there is no such file.
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File

class UpdateInfoServer(port: Int, dataDir: File) : LocalServer(port, dataDir) {
    override fun answer(exchange: HttpExchange): Pair<Int, ByteArray> =
        file(exchange.requestURI.path.trimStart('/').replace("..", ""))
}

fun main(args: Array<String>) = serve(args, ::UpdateInfoServer)
