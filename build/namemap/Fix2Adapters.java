package namemap;

import kotlin.enums.EnumEntries;

/** Adapters of part fix2. */
public final class Fix2Adapters {
    private Fix2Adapters() {
    }

    /** {@code entries.b()} (ve.b_2, kotlin's EnumEntries): the number of entries (List.size). */
    public static int entryCount(EnumEntries<?> entries) {
        return entries.size();
    }
}
