package namemap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupProperties;

/**
 * sweep part: adapters for made-up library members (names no other part owns) whose shape differs
 * from the real one. Each makes the real call with the values R8 dropped put back.
 */
public final class SweepAdapters {
    private SweepAdapters() {}

    /** {@code new c5.d0_2(focusable, mask)}: PopupProperties(focusable) through the 4-argument constructor's $default (mask 14: the rest default). */
    public static PopupProperties popupProperties(boolean focusable, int mask) {
        return new PopupProperties(focusable, false, false, false, mask, null);
    }

    /** {@code u3.a_2.d}: Key.DirectionUp, a Companion getter read as a static field. */
    public static long keyDirectionUp() {
        return Key.Companion.getDirectionUp_EK5gGoQ();
    }

    /** {@code u3.a_2.e}: Key.DirectionDown, a Companion getter read as a static field. */
    public static long keyDirectionDown() {
        return Key.Companion.getDirectionDown_EK5gGoQ();
    }

    /**
     * {@code m8.k.a(model, modifier, composer, changed)}: coil's singleton AsyncImage(model, contentDescription = null,
     * modifier, contentScale = ContentScale.Crop) with R8's constant arguments put back; the caller's changed bits
     * (params 1 and 6 static) are passed on, every other parameter takes its default (mask 1976).
     */
    public static void asyncImage(Object model, Modifier modifier, Composer composer, int changed) {
        coil3.compose.SingletonAsyncImageKt.AsyncImage_10Xjiaw(model, null, modifier, null, null, null,
                ContentScale.Companion.getCrop(), 0f, null, 0, false, composer, changed, 0, 1976);
    }

    // ---- NotificationCompat.Builder (g5.k): R8 inlined its setters into writes of its package-private fields

    /** {@code builder.e = title}: setContentTitle (which applies limitCharSequenceLength itself). */
    public static void setContentTitle(androidx.core.app.NotificationCompat.Builder builder, CharSequence title) {
        builder.setContentTitle(title);
    }

    /** {@code builder.f = text}: setContentText (which applies limitCharSequenceLength itself). */
    public static void setContentText(androidx.core.app.NotificationCompat.Builder builder, CharSequence text) {
        builder.setContentText(text);
    }

    /** {@code builder.g = intent}: setContentIntent. */
    public static void setContentIntent(androidx.core.app.NotificationCompat.Builder builder, android.app.PendingIntent intent) {
        builder.setContentIntent(intent);
    }

    /** {@code builder.j = priority}: setPriority. */
    public static void setPriority(androidx.core.app.NotificationCompat.Builder builder, int priority) {
        builder.setPriority(priority);
    }

    /**
     * {@code g5.k.c(text)}: the protected static limitCharSequenceLength; every made-up caller hands its result to a
     * setter above, and the real setters apply that limit themselves, so the text passes through unchanged here.
     */
    public static CharSequence limitLength(CharSequence text) {
        return text;
    }

    /**
     * {@code builder.d(flag, value)}: the private setFlag(flag, value); the first commit sets only
     * Notification.FLAG_AUTO_CANCEL (16), whose public setter is setAutoCancel.
     */
    public static void setFlag(androidx.core.app.NotificationCompat.Builder builder, int flag, boolean value) {
        if (flag != android.app.Notification.FLAG_AUTO_CANCEL) {
            throw new UnsupportedOperationException("NotificationCompat.Builder flag " + flag);
        }
        builder.setAutoCancel(value);
    }

    // ---- app classes under made-up names

    /**
     * {@code common.LabeledActions.labeledAction(title, subtitle, onDismiss, content, composer, changed)}: the app's
     * ExportUtils.ExportSheet (ArgsLambda kind 8 is its restart lambda, built at ExportUtils.java:192). The caller
     * types the content as ComposableLambda while ExportSheet takes its implementation (w2.d_2, whose build view is
     * named here), so the content is cast back to the class ExportSheet was given.
     */
    public static void exportSheet(String title, String subtitle, kotlin.jvm.functions.Function0 onDismiss,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        app.animation.ExportUtils.ExportSheet(title, subtitle, onDismiss,
                (namemap.v.androidx_compose_runtime_internal_ComposableLambdaImpl) content, composer, changed);
    }
}
