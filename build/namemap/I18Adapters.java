package namemap;

import kotlinx.serialization.json.internal.StringOpsKt;

/** i18's adapters: made-up members whose shape differs from the real one. */
public final class I18Adapters {
    private I18Adapters() {}

    /** format.StringQuoter.appendEscaped(str, sb) is printQuoted(sb, str) with its arguments swapped. */
    public static void appendEscaped(String str, StringBuilder sb) {
        StringOpsKt.printQuoted(sb, str);
    }
}
