package namemap;

/** Adapters of the fix round (part fix1): made-up members whose shape differs from the real one. */
public final class Fix1Adapters {
    private Fix1Adapters() {
    }

    /**
     * {@code m4.m0_2.c} (app/settings/RoutingScreensKt.java, the cursor line of the rules field): the
     * int that R8 reads from TextRange before the TextRange.end it inlined there (its class-init
     * flag); the code doesn't use the value. Reading it loads TextRange, as the read did.
     */
    public static int textRangeInitRead() {
        androidx.compose.ui.text.TextRange.Companion.getClass();
        return 0;
    }
}
