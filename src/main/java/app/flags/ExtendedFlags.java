/*
 * Subclass adding nothing to Flags; its constructor forwards all three arguments unchanged.
 */
package app.flags;

public final class ExtendedFlags extends Flags {
    public ExtendedFlags(int flags, boolean strict, boolean lenient) {
        super(flags, strict, lenient);
    }
}
