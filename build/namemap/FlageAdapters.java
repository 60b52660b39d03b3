package namemap;

import java.util.Collection;

import kotlin.text.StringsKt;

/** Adapters of app/dispatch2/FlagEContinuation.kt's made-up members (part flage). */
public final class FlageAdapters {
    private FlageAdapters() {
    }

    /** R8's outline of one step of {@code lines.map { it.trim().toString() }}: the trimmed line is added. */
    public static void addTrimmed(Object line, Collection<Object> destination) {
        destination.add(StringsKt.trim((CharSequence) line).toString());
    }
}
