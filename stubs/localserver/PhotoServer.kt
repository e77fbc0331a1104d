// Stands in for the beaches' photo host (the S3 bucket of DataRepository2.loadPhotoUrls, setting
// `photos.url`): answers GET /<path> with the bytes of dataDir/<path>, 404 when there is no such file.
package localserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class PhotoServer(port: Int, private val dataDir: File) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val file = File(dataDir, exchange.requestURI.path.trimStart('/').replace("..", ""))
            val bytes = if (file.isFile) file.readBytes() else ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "image/jpeg")
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8084/. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}

fun main(args: Array<String>) {
    val server = PhotoServer(args.getOrElse(0) { "0" }.toInt(), File(args.getOrElse(1) { "." }))
    println("Listening on ${server.url}")
    Thread.currentThread().join()
}
