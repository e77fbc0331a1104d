package services

/**
 * Starts the outside SDKs the app uses.
 */
interface SdkInitializer
