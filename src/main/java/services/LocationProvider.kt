package services

/**
 * The device location source.
 */
interface LocationProvider
