package app.dependencies

/**
 * The device location through Play Services.
 */
interface LocationSource
