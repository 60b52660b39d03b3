package util.id;

import java.security.SecureRandom;

// - SecureRandomHolder
// -------------------------------------------------------------------------------------------

/** Holds a shared [SecureRandom] instance. */
public abstract class SecureRandomHolder {

    // - Attributes
    // ---------------------------------------------------------------------------------------

    public static final SecureRandom SECURE_RANDOM = new SecureRandom();
}
