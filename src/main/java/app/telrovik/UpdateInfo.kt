/*
 * Holds the version, download URL and release name of an update.
 */
package app.telrovik

data class UpdateInfo(
    val version: String,
    val downloadUrl: String,
    val releaseName: String,
)
