package namemap;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapters of the tv part's map entries (tv.map): the calls whose made-up shape differs from the real one.
 */
public final class TvAdapters {
    private TvAdapters() {
    }

    /** The TV icon (R8 inlined the material icon getter into its holder). */
    public static ImageVector tvIcon() {
        return androidx.compose.material.icons.filled.TvKt.getTv(Icons.Filled.INSTANCE);
    }

    /** R8's string-concat outline of {@code host + sep + port}. */
    public static String hostPort(String host, int port, String sep) {
        return host + sep + port;
    }

    /** Animatable(initialValue) with visibilityThreshold at its default. */
    public static Animatable animatable(float initialValue) {
        return AnimatableKt.Animatable$default(initialValue, 0f, 2, null);
    }

    /** Modifier.offset { ... } on the empty modifier (R8 dropped the Modifier.Companion receiver). */
    public static Modifier offset(Function1 offset) {
        return OffsetKt.offset(Modifier.Companion, offset);
    }

    /**
     * The callbacks of an inlined detectHorizontalDragGestures, in the order R8's gesture lambda takes them
     * (onDragStart, onHorizontalDrag, onDragEnd, onDragCancel); {@link #detectHorizontalDragGestures} makes the
     * call.
     */
    public static Object[] horizontalDragCallbacks(Function1 onDragStart, Function2 onHorizontalDrag, Function0 onDragEnd,
            Function0 onDragCancel, Continuation unused) {
        return new Object[] {onDragStart, onHorizontalDrag, onDragEnd, onDragCancel};
    }

    /** awaitEachGesture over R8's inlined horizontal drag detector: the real detectHorizontalDragGestures. */
    public static Object detectHorizontalDragGestures(PointerInputScope scope, Object callbacks, Continuation continuation) {
        Object[] c = (Object[]) callbacks;
        return DragGestureDetectorKt.detectHorizontalDragGestures(scope, (Function1) c[0], (Function0) c[2], (Function0) c[3],
                (Function2) c[1], continuation);
    }

    /** Placeable.PlacementScope.place(placeable, x, y) with zIndex at its default. */
    public static void place(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable,
            int x, int y) {
        scope.place(placeable, x, y, 0f);
    }

    /** AlertDialogKt's DialogMinWidth (a private constant R8 let its lambda read). */
    public static float alertDialogMinWidth() {
        return alertDialogConstant("DialogMinWidth");
    }

    /** AlertDialogKt's ButtonsMainAxisSpacing (a private constant R8 let its lambda read). */
    public static float alertDialogButtonsMainAxisSpacing() {
        return alertDialogConstant("ButtonsMainAxisSpacing");
    }

    private static float alertDialogConstant(String name) {
        try {
            java.lang.reflect.Field field = Class.forName("androidx.compose.material3.AlertDialogKt").getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
