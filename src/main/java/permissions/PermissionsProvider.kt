package permissions

/**
 * Checks and requests the runtime permissions the app uses.
 */
interface PermissionsProvider {
    /**
     * Only reads the current state. request is the suspending call that asks the user.
     */
    fun isGranted(permission: Permission): Boolean
    suspend fun request(permission: Permission): RequestResult

    enum class Permission { Camera, Location }
    enum class RequestResult { Granted, Denied }
}
