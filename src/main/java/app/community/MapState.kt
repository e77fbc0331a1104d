/*
 * Map screen states: a reset, or whether location permission is granted.
 */
package app.community

sealed class MapState {
    object MapReset : MapState()

    data class MapPermissionState(val isLocationPermissionGranted: Boolean) : MapState()
}
