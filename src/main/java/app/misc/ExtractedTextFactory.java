/*
 * Builds an ExtractedText that reports an editor's whole buffer together with its selection.
 */
package app.misc;

import android.view.inputmethod.ExtractedText;
import app.editor.EditorState;
import app.storage.query.TextRange;
import app.text.StringUtils;

public abstract class ExtractedTextFactory {
    public static final ExtractedText toExtractedText(EditorState state) {
        ExtractedText extracted = new ExtractedText();
        extracted.text = state.buffer.content;
        extracted.startOffset = 0;
        extracted.partialEndOffset = state.buffer.content.length();
        // -1 marks a full-text report, so partialEndOffset is not used.
        extracted.partialStartOffset = -1;

        long sel = state.selection;
        extracted.selectionStart = TextRange.startOf(sel);
        extracted.selectionEnd   = TextRange.endOf(sel);
        // Single-line only when there is no newline: "ab" gets FLAG_SINGLE_LINE, "a\nb" gets 0.
        extracted.flags = !StringUtils.contains(state.buffer.content, '\n')
                ? ExtractedText.FLAG_SINGLE_LINE : 0;
        return extracted;
    }
}
