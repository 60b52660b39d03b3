package app.keys;

import android.content.ClipboardManager;
import android.content.Context;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.subscription2.ConfigParser;

/**
 * A Koin singleton of the app module (MainActivity can ask for it). Its constructor builds a
 * main-thread scope, a ConfigParser, the clipboard manager, an event flow and a false state flow;
 * the compiled class keeps none of them in a field, and no caller reads a member.
 */
public class AppServiceRegistry {

    public AppServiceRegistry(Context context) {
        final CompletableJob job = SupervisorKt.SupervisorJob(null);
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        new ConfigParser();
        final Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        final ClipboardManager clipboardManager = (ClipboardManager) systemService;
        SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
