/*
 * Holds two booleans, strict and lenient, that may not both be true; every constructor call
 * enforces this.
 */
package app.flags;

import app.util.Logger2;

public class Flags {
    public static final ExtendedFlags DEFAULT = new ExtendedFlags(-1, false, false);
    public final boolean strict;
    public final boolean lenient;

    static {
        // Each of these three instances sets at most one boolean, so none trips the check.
        new Flags(-1, true, false);
        new Flags(76, false, true);
        new Flags(64, false, true);
    }

    public Flags(int flags, boolean strict, boolean lenient) {
        this.strict = strict;
        this.lenient = lenient;
        // Both true calls Logger2.fail and then throw null, which raises a NullPointerException.
        if (strict && lenient) {
            Logger2.fail("Failed requirement.");
            throw null;
        }
    }
}
