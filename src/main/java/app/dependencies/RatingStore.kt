package app.dependencies

/**
 * Keeps whether and when to ask the user for a rating.
 */
interface RatingStore
