/*
 * Reads theme attributes from a Context, returning null or a given default when an attribute
 * cannot be resolved.
 */
package app.misc;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeUtils {
  public static TypedValue resolveTypedValue(Context context, int attribute) {
      TypedValue value = new TypedValue();
      Resources.Theme theme = context.getTheme();
      // With resolveRefs true, a reference is followed to its final value, and null means the
      // theme lacks the attribute.
      return theme.resolveAttribute(attribute, value, true)?value:null;
  }

  public static boolean getBooleanAttr(Context context, int attribute, boolean defaultValue) {
      TypedValue value = resolveTypedValue(context, attribute);
      if(value != null) {
          int type = value.type;
          // 18 is TypedValue.TYPE_INT_BOOLEAN
          if(type == 18) {
              return value.data != 0;
          }
      }

      return defaultValue;
  }
}
