// Replacement servers for runs and tests: they stand in for the remote endpoints the app calls
// (OpenWeatherMap, the updater's JSON host, the link-subscription function) and listen on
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
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8081/. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    protected abstract fun answer(exchange: HttpExchange): Pair<Int, String>

    protected fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    protected fun file(name: String): Pair<Int, String> =
        File(dataDir, name).let { if (it.isFile) 200 to it.readText() else 404 to "{\"message\":\"not found\"}" }

    override fun close() = server.stop(0)
}

/** Keeps a server of [create] running until the process is stopped; args: port dataDir. */
internal fun serve(args: Array<String>, create: (Int, File) -> LocalServer) {
    val server = create(args.getOrElse(0) { "0" }.toInt(), File(args.getOrElse(1) { "." }))
    println("Listening on ${server.url}")
    Thread.currentThread().join()
}
