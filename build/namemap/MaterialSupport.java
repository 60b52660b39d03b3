package namemap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

/**
 * Adapters of the material part for Compose resources, lifecycle and Koin: the real calls behind made-up
 * members whose shape differs (R8 dropped parameters whose value never varied).
 */
public final class MaterialSupport {
    private MaterialSupport() {
    }

    // ------------------------------------------------------------------ resources

    /** stringResource(id), its parameters swapped; R8 dropped the $changed it ignores. */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs); R8 dropped the $changed it ignores. */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** pluralStringResource(id, count, formatArgs); R8 dropped the $changed it ignores. */
    public static String pluralStringResource(int id, int count, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }

    // ------------------------------------------------------------------ view models (Koin)

    /** LocalViewModelStoreOwner.current; R8 dropped the $changed it ignores. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    /**
     * Koin's resolveViewModel as koinViewModel() inlines it; R8 dropped key, qualifier and parameters
     * (always null).
     */
    public static ViewModel resolveViewModel(KClass viewModelClass, ViewModelStore store, CreationExtras extras,
            Scope scope) {
        return GetViewModelKt.resolveViewModel(viewModelClass, store, null, extras, null, scope, null);
    }

    // ------------------------------------------------------------------ library members R8 moved to app.misc / oa

    /** Drawable.toBitmap$default; R8 dropped the config (always default). */
    public static android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable drawable, int width, int height,
            int mask) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap$default(drawable, width, height, null, mask, null);
    }

    /**
     * QRCodeWriter.encode as a static (R8 made the stateless writer's method static and dropped the format,
     * always QR_CODE).
     */
    public static com.google.zxing.common.BitMatrix encodeQr(String contents, int width, int height,
            java.util.Map hints) throws com.google.zxing.WriterException {
        return new com.google.zxing.qrcode.QRCodeWriter().encode(contents, com.google.zxing.BarcodeFormat.QR_CODE,
                width, height, hints);
    }

    /**
     * LazyColumn; R8 dropped reverseLayout (always default).
     */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
            Composer composer, int changed, int mask) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, mask);
    }

    /**
     * HorizontalPager as R8 left it: parameters regrouped (float, ints, references, boolean), beyondViewportPageCount
     * (always 0), one of userScrollEnabled/reverseLayout, one reference parameter and $changed1 dropped. Every
     * dropped or null reference argument is at its default (the mask's bits 2..13 say so for all callers).
     */
    public static void horizontalPager(float pageSpacing, int changed, int mask, Object unused3,
            androidx.compose.ui.Modifier modifier, Object unused5, Object unused6, Object unused7, Object unused8,
            Composer composer, Object unused10, androidx.compose.foundation.pager.PagerState state, Object unused12,
            kotlin.jvm.functions.Function4 pageContent, boolean userScrollEnabled) {
        androidx.compose.foundation.pager.PagerKt.HorizontalPager__8jOkeI(state, modifier, null, null, 0, pageSpacing,
                null, null, userScrollEnabled, false, null, null, null, null, pageContent, composer, changed, 0, mask);
    }

    // ------------------------------------------------------------------ dialogs

    /**
     * DialogProperties(usePlatformDefaultWidth = false): R8 made a constructor of the mask alone (the three flags
     * never varied; dismissOnBackPress/dismissOnClickOutside default by the mask, 3).
     */
    public static androidx.compose.ui.window.DialogProperties dialogProperties(int mask) {
        return new androidx.compose.ui.window.DialogProperties(false, false, false, mask, null);
    }

    /** Dialog; R8 dropped the mask (properties always given). */
    public static void dialog(kotlin.jvm.functions.Function0 onDismissRequest,
            androidx.compose.ui.window.DialogProperties properties, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer,
                changed, 0);
    }
}
