package app.animation;

import android.graphics.Color;

import java.util.List;

/**
 * Parses "#RRGGBB" colour tags in text into an annotated string. The tag
 * itself is not shown; the colour is applied to the text that follows it up
 * to the next whitespace.
 */
public abstract class ColorTagParser {

    /**
     * Parses colour tags from {@code text}.
     *
     * @param text raw text
     * @return annotated text with colour spans, or plain text if there are no tags
     */
    public static final m4.g_2 parseColorTags(String text) {
        // Exactly six hex digits are needed. "#FFF" never matches, and "#1234567" matches its
        // first six digits, which leaves "7" as the start of the coloured text.
        lf.k tagRegex = new lf.k("#([0-9A-Fa-f]{6})");
        if (text.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
        }
        i8.k firstMatch = new i8.k(6, tagRegex, text);
        lf.j_2 nextMatch = lf.j_2.c;
        List matches = kf.m_2.j(new kf.j_2(firstMatch, nextMatch));

        // With no tags, the text comes back unchanged as one plain string.
        if (matches.isEmpty()) {
            return new m4.g_2(text);
        }

        m4.d_2 builder = new m4.d_2();
        int cursor = 0;

        for (lf.i_2 match : (List<lf.i_2>) matches) {
            // Add text before this match
            if (match.b().c > cursor) {
                builder.a(text.substring(cursor, match.b().c));
            }

            // Matched hex -> colour (guarded against malformed input)
            j3.u_2 color = null;
            // If parsing fails, color stays null: the tag is still dropped and the text after it stays
            // uncoloured.
            try {
                long colorValue = j3.b0_2.c(Color.parseColor("#" + ((lf.g_2) match.a()).get(1)));
                color = new j3.u_2(colorValue);
            } catch (Exception ignored) {
            }
            // Continue right after the tag; the tag text is dropped
            cursor = 1 + match.b().s;
            // Example: "Hi #FF0000red text" gives plain "Hi ", coloured "red", then plain " text".
            // A tag at the very end of the text produces no span.
            if (color != null && cursor < text.length()) {
                // Find the end of the coloured chunk (the next space / tab / newline)
                int end = lf.r_2.q(text, new char[]{' ', '\t', '\n'}, cursor, false);
                // With no whitespace after the tag, the colour runs to the end of the text.
                if (end < 0) {
                    end = text.length();
                }
                // A later tag inside the chunk ends the chunk where that tag starts.
                for (lf.i_2 next : (List<lf.i_2>) matches) {
                    if (next.b().c >= cursor && next.b().c < end) {
                        end = next.b().c;
                        break;
                    }
                }

                // Apply the colour to the chunk
                int styleIndex = builder.e(new m4.f0_2(color.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534));
                // The span is always closed, even if substring throws, so the style never extends
                // past this chunk.
                try {
                    builder.a(text.substring(cursor, end));
                } finally {
                    builder.d(styleIndex);
                }
                cursor = end;
            }
        }

        // Add the remaining plain text
        if (cursor < text.length()) {
            builder.a(text.substring(cursor));
        }

        return builder.f();
    }
}
