/*
 * Groups hwid, domainHash and an optional fcmToken into one value.
 */
package app.telrovik

data class RegisterArgs(
    val hwid: String,
    val domainHash: String,
    val fcmToken: String?
)
