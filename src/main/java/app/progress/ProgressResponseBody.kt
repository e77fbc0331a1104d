/*
 * Wraps an OkHttp ResponseBody so that reading it reports cumulative progress to a listener, while
 * the length and content type come straight from the wrapped body. source() wraps the underlying
 * source in a counting ForwardingSource and buffers it the first time it is called. Every read,
 * including the final one that returns -1, calls onProgress with the running total, the declared
 * length and a done flag.
 */
package app.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, private val progressListener:ProgressResponseBody.ProgressListener): ResponseBody() {
    interface ProgressListener {
        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    }

    companion object

    /**
     * This is cached so that repeated source() calls share one wrapper and one running total; it
     * is created on the first call.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source()).buffer()
        }
        return bufferedSource as BufferedSource
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var totalBytesRead = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                // An unknown length is passed on as whatever contentLength() returns, which OkHttp
                // reports as -1.
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
