/*
 * Closed set of link outcomes, each a singleton carrying a string id equal to its name.
 * Lookup.fromId turns a stored or received id back into that same singleton.
 */
package app.link.state

sealed class LinkState(val id : String) {
    object LinkSuccess : LinkState("LinkSuccess")
    object AlreadyLinked : LinkState("AlreadyLinked")
    object AppWithoutBenefitsProvider : LinkState("AppWithoutBenefitsProvider")
    object SubscriptionNotFound : LinkState("SubscriptionNotFound")

    companion object Lookup {
        /**
         * Matching is exact and case-sensitive: "LinkSuccess" yields LinkSuccess, while
         * "linksuccess" throws IllegalArgumentException.
         */
        fun fromId(id: String): LinkState {
            return when (id) {
                AlreadyLinked.id -> AlreadyLinked
                AppWithoutBenefitsProvider.id -> AppWithoutBenefitsProvider
                LinkSuccess.id -> LinkSuccess
                SubscriptionNotFound.id -> SubscriptionNotFound
                else -> throw IllegalArgumentException("Not a valid id: $id")
            }
        }
    }
}
