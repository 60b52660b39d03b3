package app.model

/**
 * One entry of a settings choice list: [key] is the value stored for it (TaskDispatcher kind 7 hands
 * the app language entry's key to the settings writer, which applies the language).
 */
class ListEntry(@JvmField val key: String)
