/*
 * Serializable envelope for an encrypted backup; salt, iv and data default to null.
 */
package llc.itdev.incy.service

import kotlinx.serialization.Serializable

@Serializable
data class EncryptedWrapper(
    val incyBackup: Int = 1,
    val mode: String = "key",
    val salt: String? = null,
    val iv: String? = null,
    val data: String? = null,
)
