package app.dependencies

/**
 * The device NFC adapter.
 */
interface NfcSource
