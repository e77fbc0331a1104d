package services

/**
 * Whether the device can run the app's services (Google Play Services).
 */
interface Compatibility {
    suspend fun currentStateAsync(): Availability

    /**
     * UserResolvable is the case the user can fix, for example by updating Play Services.
     */
    enum class Availability { Available, UserResolvable, Unavailable }
}
