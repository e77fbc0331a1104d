// Stands in for the link-subscription cloud function (functions.example/linkSubscription): links
// the subscription of a uid to the calling app. dataDir/subscriptions.txt lists the uids holding a
// subscription, one a line, and dataDir/providers.txt the app ids that give benefits to others.
// A request needs "Authorization: Bearer <ID token>" (401 otherwise) whose JWT payload's user_id
// is the uid asked for (403 otherwise); the answer
// {"message": LinkState id} is AppWithoutBenefitsProvider for a provider app, SubscriptionNotFound
// for a uid without a subscription, then LinkSuccess the first time and AlreadyLinked after.
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.Base64

class LinkServer(port: Int, dataDir: File) : LocalServer(port, dataDir) {
    private val linked = mutableSetOf<String>()

    private fun lines(name: String) = File(dataDir, name).takeIf { it.isFile }?.readLines()?.map { it.trim() }.orEmpty()

    override fun answer(exchange: HttpExchange): Pair<Int, ByteArray> {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty()) return 401 to "".toByteArray()
        val q = query(exchange)
        val uid = q["uid"] ?: return 400 to "".toByteArray()
        // The ID token is a JWT; its payload must name the uid asked for.
        val tokenUid = runCatching { String(Base64.getUrlDecoder().decode(token.split('.')[1])) }.getOrNull()
            ?.let { Regex("\"user_id\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        if (tokenUid != uid) return 403 to "".toByteArray()
        val state = when {
            q["appId"] in lines("providers.txt") -> "AppWithoutBenefitsProvider"
            uid !in lines("subscriptions.txt") -> "SubscriptionNotFound"
            linked.add("$uid/${q["appId"]}") -> "LinkSuccess"
            else -> "AlreadyLinked"
        }
        return 200 to "{\"message\":\"$state\"}".toByteArray()
    }
}

fun main(args: Array<String>) = serve(args, ::LinkServer)
