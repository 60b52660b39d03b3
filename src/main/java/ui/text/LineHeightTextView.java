/*
 * Text view that, after applying a text appearance, also applies that appearance's line height,
 * unless the theme attribute textAppearanceLineHeightEnabled is false. The line height is taken
 * from the first of two styleable indices that yields a dimension, where a value that refers to a
 * theme attribute is resolved through the theme.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.misc.ThemeUtils;

import llc.itdev.incy.R;

import styles.TextStyleables;

import widget.ServerFlowMapper;

/**
 * [LineHeightTextView] is a text view that applies the line height of its text appearance
 * when [R.attr.textAppearanceLineHeightEnabled] is enabled in the theme.
 */
public final class LineHeightTextView extends ServerFlowMapper {

    // - Helpers
    // -------------------------------------------------------------------------------------------

    /** Returns the first dimension found at the given indices, resolving theme attributes; -1 if none. */
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        // -1 marks "nothing found"; the loop keeps trying indices only while result is negative,
        // so the first non-negative dimension wins.
        int result = -1;

        for(int i = 0; i < indices.length && result < 0; ++i) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            boolean value = typedArray.getValue(index, typedValue);

            if(value && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // A theme attribute reference is resolved by obtaining a one-element array for
                // that attribute, so its value sits at index 0.
                TypedArray anotherTypedArray = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
                result = anotherTypedArray.getDimensionPixelSize( 0, -1 );
                // The temporary TypedArray is recycled right away; the caller recycles the array
                // it passed in.
                anotherTypedArray.recycle();

            } else {
                result = typedArray.getDimensionPixelSize( index, -1 );
            }
        }

        return result;
    }

    // - LineHeightTextView
    // -------------------------------------------------------------------------------------------

    @Override
    public final void setTextAppearance(Context context, int resourceId) {
        super.setTextAppearance(context, resourceId);

        // The default true keeps line heights on when the theme does not define the attribute.
        if(ThemeUtils.getBooleanAttr(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray textAppearanceLineHeightAttr = context.getTheme().obtainStyledAttributes(resourceId, TextStyleables.LINE_HEIGHT_ATTRS);

            // Index 2 of LINE_HEIGHT_ATTRS is tried before index 4; references resolve against the
            // view's own context theme.
            int lineHeight = getFirstDimensionPixelSize(getContext(), textAppearanceLineHeightAttr, 2, 4);

            textAppearanceLineHeightAttr.recycle();

            // A -1 result leaves the current line height unchanged.
            if(lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    // - Constructors
    // -------------------------------------------------------------------------------------------

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
