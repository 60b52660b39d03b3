package namemap;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Adapters of part config: calls whose made-up shape differs from the real one. */
public final class ConfigAdapters {
    private ConfigAdapters() {}

    /** The scanner's `future.addListener(executor, listener)`: Guava's order is (listener, executor). */
    public static void addListener(ListenableFuture future, Executor executor, Runnable listener) {
        future.addListener(listener, executor);
    }

    /** The config viewer's error icon: Icons.Filled.Error. */
    public static ImageVector errorIcon() {
        return androidx.compose.material.icons.filled.ErrorKt.getError(Icons.Filled.INSTANCE);
    }

    /**
     * Button with a content padding (the made-up 8th argument; typed Object so that callers passing
     * null keep MaterialAdapters.button); interactionSource, which R8 dropped, is the default.
     */
    public static void paddedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, Object contentPadding, Function3 content, Composer composer,
            int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, (PaddingValues) contentPadding, null,
                content, composer, changed, mask);
    }
}
