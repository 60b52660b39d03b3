package app.data

/** One routing profile in a picker: its id, name, and whether it is the one in use. */
data class ProfileEntry(@JvmField val id: String, @JvmField val name: String, @JvmField val selected: Boolean)
