package app.keys

/** The app's version and the User-Agent it sends to subscription servers. */
data class AppInfo(
    val appVersion: String,
    private val agent: String
) {
    fun userAgent(): String = agent
}
