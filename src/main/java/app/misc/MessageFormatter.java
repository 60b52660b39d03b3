/*
 * Lenient string templating. Each argument is first turned into text, then placed in order into
 * successive %s markers of the template. Surplus arguments are appended as a bracketed list. An
 * argument whose toString throws is logged at WARNING and replaced by a marker, so one bad
 * argument does not break formatting. The caller's argument array is overwritten in place with the
 * resulting strings.
 */
package app.misc;

import java.util.logging.Level;
import java.util.logging.Logger;

import f2.TextConcat;
import u.StringFormatter;

public abstract class MessageFormatter {
    public static String format(String str, Object... objArr) {
        int length = objArr.length;
        for (int index = 0; index < length; index++) {
            Object obj = objArr[index];
            String text;
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    // The class@hex-identity-hash form avoids calling the failing toString a
                    // second time.
                    String objectId = TextConcat.join(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectId), e);
                    text = StringFormatter.concat("<", objectId, " threw ", e.getClass().getName(), ">");
                }
            }
            objArr[index] = text;
        }
        // Presized for the template plus about 16 chars per argument.
        StringBuilder sb = new StringBuilder(str.length() + length * 16);
        int argIndex = 0;
        int start = 0;
        // Replace each "%s" in order; leftover arguments are appended in brackets.
        while (argIndex < objArr.length) {
            // Only the template is searched. For "a=%s b=%s" with args 1, 2, 3 the result is "a=1
            // b=2 [3]".
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(objArr[argIndex]);
            argIndex++;
            start = placeholder + 2;
        }
        // Markers left over after the last argument stay as literal %s text.
        sb.append(str, start, str.length());
        if (argIndex < objArr.length) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int rest = argIndex + 1; rest < objArr.length; rest++) {
                sb.append(", ");
                sb.append(objArr[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
