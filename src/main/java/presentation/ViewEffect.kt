package presentation

/**
 * A one-shot effect a view model sends to its screen (navigation, a message).
 */
interface ViewEffect
