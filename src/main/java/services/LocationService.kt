package services

/**
 * Starts the location updates the app uses.
 */
interface LocationService
