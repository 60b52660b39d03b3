/*
 * Reads the platform emoji consistency set by reflection. It returns the set only when every entry
 * is an int array. A null result, any failed lookup or call, or a wrong element type yields the
 * immutable empty set.
 */
package app.misc;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

public abstract class EmojiConsistencySets {
    public static Set loadEmojiConsistencySet() {
        try {
            // Looking the class up by name lets this load where the class does not exist; the
            // resulting exception is caught below.
            Class<?> cls = Class.forName("android.text.EmojiConsistency");
            Method method = cls.getMethod("getEmojiConsistencySet", null);
            Object invoke = method.invoke(null, null);
            if (invoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) invoke;
            // Only accept the set when every entry is a code point array.
            for (Object element : set) {
                if (!(element instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }
}
