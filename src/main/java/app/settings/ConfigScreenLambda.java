/*
 * Supplies two one-argument lambdas, chosen by mode. Given a LazyListScope, it appends three
 * composable items (an AddContentItem header, a ScreenLambda and a SettingsScreenContent) and
 * returns Unit. Given a Context, it builds a CameraPreview, wires it to an ML Kit barcode scanner
 * through a ScannerBinding, and returns the preview. The two constructors put different types into
 * the same Object fields, and invoke casts them back according to the mode.
 */
package app.settings;

import android.content.Context;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

import app.camera.ListItem;
import app.common.ScannerBinding;
import app.compose.ComposableLambda;
import app.core.Unit;
import app.dispatch.Launcher;
import app.functions.Function0;
import app.ui.theme.ThemeColors;
import app.lazy.LazyListScope;
import app.preview.CameraPreview;
import app.runtime.MutableState;
import app.runtime.MutableState2;
import app.ui.ScreenLambda;
import app.ui.SettingsScreenContent;
import app.subscription.AddContentViewModel;
import app.util.ContextUtils;

// Shared body of several screen lambdas; mode picks the one that runs.
public final class ConfigScreenLambda implements Function1 {
    /**
     * Set by the constructor: 0 builds the backup list, 2 the scanner preview (1, a grouped server
     * list, is gone: README). The Object fields hold different types per mode, and config is the only
     * field every mode reads.
     */
    public final int mode;
    /**
     * The field names do not describe the contents. items holds the view model or the future, host
     * holds the theme or the executor, and extra holds the context or the lifecycle owner.
     * callback, label and store hold the remaining states, the launcher or the result callback, as
     * each constructor assigns them.
     */
    public final Object items;
    public final Object host;
    public final Object extra;
    public final Object label;
    public final Object callback;
    public final Object store;
    /**
     * Both modes read this field: mode 0 gives it to the header item and mode 2 gives it to the
     * scanner binding.
     */
    public final MutableState2 config;

    @Override
    public final Object invoke(Object var1) {
        // Only mode 0 has its own branch. Every other value takes the scanner path, including the
        // 2 set by the camera constructor.
        switch (this.mode) {
            case 0: {
                ThemeColors theme = (ThemeColors) this.host;
                AddContentViewModel viewModel = (AddContentViewModel) this.items;
                Context context = (Context) this.extra;
                // The object passed as state1 is declared as MutableState2 but is read here as
                // MutableState, so it must be both for this cast to succeed.
                MutableState state = (MutableState) this.callback;
                MutableState2 state2 = (MutableState2) this.label;
                Launcher launcher = (Launcher) this.store;
                LazyListScope scope = (LazyListScope) var1;
                AddContentItem header = new AddContentItem(theme, viewModel, context, this.config, state, state2);
                // Each item wraps its content in a ComposableLambda with true and a fixed key. The
                // items are added in this order: header, then ScreenLambda, then
                // SettingsScreenContent.
                LazyListScope.item(scope, null, new ComposableLambda(header, true, -1364032716), 3);
                ScreenLambda screen = new ScreenLambda(3, theme, launcher);
                LazyListScope.item(scope, null, new ComposableLambda(screen, true, -1784547555), 3);
                SettingsScreenContent settings = new SettingsScreenContent(theme, 5);
                LazyListScope.item(scope, null, new ComposableLambda(settings, true, -613338884), 3);
                return Unit.INSTANCE;
            }
            default: {
                ExecutorService executor = (ExecutorService) this.host;
                ListItem future = (ListItem) this.items;
                androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) this.extra;
                Function1 onResult = (Function1) this.callback;
                MutableState2 state = (MutableState2) this.label;
                MutableState2 state2 = (MutableState2) this.store;
                Context context = (Context) var1;
                CameraPreview preview = new CameraPreview(context);
                // Every call creates a new preview and a new scanner client. Both go into the
                // binding, and the preview is also the value this lambda returns.
                BarcodeScanner client = BarcodeScanning.getClient();
                ScannerBinding binding = new ScannerBinding(future, this.config, executor, owner, preview, client,
                        onResult, state, state2);
                // The binding is handed to future.addListener together with the executor that
                // ContextUtils.mainExecutor returns for this context. invoke returns the preview
                // right after registering it.
                future.addListener(ContextUtils.mainExecutor(context), binding);
                return preview;
            }
        }
    }

    public ConfigScreenLambda(ExecutorService executor, ListItem future, MutableState2 state,
            androidx.lifecycle.u_2 owner, Function1 onResult, MutableState2 state1, MutableState2 state2) {
        this.mode = 2;
        this.host = executor;
        this.items = future;
        this.config = state;
        this.extra = owner;
        this.callback = onResult;
        this.label = state1;
        this.store = state2;
    }

    public ConfigScreenLambda(ThemeColors theme, AddContentViewModel viewModel, Context context, MutableState2 state,
            MutableState2 state1, MutableState2 state2, Launcher launcher) {
        this.mode = 0;
        this.host = theme;
        this.items = viewModel;
        this.extra = context;
        this.config = state;
        this.callback = state1;
        this.label = state2;
        this.store = launcher;
    }
}
