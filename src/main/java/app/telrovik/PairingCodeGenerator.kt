package app.telrovik

import java.security.SecureRandom

/** Randomness for the TV pairing codes shown on the TV (TelroVikViewModel.startAdvertising). */
object PairingCodeGenerator {
    @JvmField
    val random = SecureRandom()
}
