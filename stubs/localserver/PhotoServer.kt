// Stands in for the beaches' photo host (the S3 bucket of DataRepository2.loadPhotoUrls, setting
// `photos.url`): answers GET /<path> with the bytes of dataDir/<path>, 404 when there is no such file.
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File

class PhotoServer(port: Int, dataDir: File) : LocalServer(port, dataDir) {
    /**
     * Always JPEG, unlike S3.
     */
    override val contentType = "image/jpeg"

    override fun answer(exchange: HttpExchange): Pair<Int, ByteArray> =
        file(exchange.requestURI.path.trimStart('/').replace("..", ""))
}

fun main(args: Array<String>) = serve(args, ::PhotoServer)
