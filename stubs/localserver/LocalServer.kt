// Replacement servers for runs and tests: they stand in for the remote endpoints the app calls
// (OpenWeatherMap, the updater's JSON host, the link-subscription function, the photo host, the
// Mapbox Directions API) and listen on
// 127.0.0.1 only, answering from the data files they are given.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/** Listens on 127.0.0.1:port (0 = any free port) and answers every request with [answer]. */
abstract class LocalServer(port: Int, protected val dataDir: File) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val (code, body) = synchronized(this@LocalServer) { answer(exchange) }
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8081/. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    protected open val contentType = "application/json"

    protected abstract fun answer(exchange: HttpExchange): Pair<Int, ByteArray>

    protected fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    protected fun file(name: String): Pair<Int, ByteArray> =
        File(dataDir, name).let { if (it.isFile) 200 to it.readBytes() else 404 to "{\"message\":\"not found\"}".toByteArray() }

    override fun close() = server.stop(0)
}

/** Keeps a server of [create] running until the process is stopped; args: port dataDir. */
internal fun serve(args: Array<String>, create: (Int, File) -> LocalServer) {
    val server = create(args.getOrElse(0) { "0" }.toInt(), File(args.getOrElse(1) { "." }))
    println("Listening on ${server.url}")
    Thread.currentThread().join()
}
