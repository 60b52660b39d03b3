package app.settings;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * The tunnel logs screen's refresh button (AppScreensKt.6): lists the log files again (the
 * selection falls back to the first when the list got shorter) and loads the selected file's
 * lines, as the screen's first load does.
 */
public final class RefreshLogsAction implements Function0<Object> {
    public final Context context;
    public final MutableState logFiles;
    public final MutableIntState selectedFile;
    public final CoroutineScope scope;
    public final MutableState loadJob;
    public final MutableState logLines;

    public RefreshLogsAction(Context context, MutableState logFiles, MutableIntState selectedFile, CoroutineScope scope,
                             MutableState loadJob, MutableState logLines) {
        this.context = context;
        this.logFiles = logFiles;
        this.selectedFile = selectedFile;
        this.scope = scope;
        this.loadJob = loadJob;
        this.logLines = logLines;
    }

    @Override
    public Object invoke() {
        ComposeUtils.refreshLogFiles(this.context, (o2.z0_2) this.logFiles, (o2.f1_2) this.selectedFile);
        ComposeUtils.shareSelectedLog(this.scope, (o2.z0_2) this.logFiles, (o2.f1_2) this.selectedFile, (o2.z0_2) this.loadJob,
                (o2.z0_2) this.logLines);
        return Unit.INSTANCE;
    }
}
