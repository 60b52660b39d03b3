/*
 * Runs one of three user-triggered exports, chosen by mode, on the value held in a MutableState.
 * Mode 0 copies the per-app set to the clipboard, sorted. Mode 1 merges a list of named log files
 * into one cache file and offers it through a share chooser. Any other mode copies a JSON string
 * to the clipboard. Each path reports its outcome with a Toast or AppLog and returns kotlin's
 * Unit.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import llc.itdev.incy.R;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import app.animation.AppLog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.io.CloseableKt;
import androidx.compose.runtime.MutableState;
import kotlin.io.TextStreamsKt;

// Clipboard and file export actions; mode picks which one runs.
public final class ExportAction implements Function0 {
    /**
     * 0 copies the per-app list, 1 shares collected logs, any other value copies the JSON string.
     * source must hold a Set, a List of Pair or a String to match.
     */
    public final int mode;
    /**
     * Supplies the string resources, Toasts, the clipboard service, the cache directory and the
     * activity start for the chooser.
     */
    public final Context context;
    public final MutableState source;

    public ExportAction(Context context, MutableState source, int mode) {
        this.mode = mode;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.source;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // An empty set copies nothing and only shows the short Toast; duration 0 is
                // Toast.LENGTH_SHORT.
                if (((Set) state.getValue()).isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.per_app_proxy_export_empty), 0).show();
                } else {
                    // The set is sorted and then joined with newlines only. Mask 62 leaves prefix,
                    // postfix, limit, truncated and transform at their defaults, so {"b","a"}
                    // becomes the text "a\nb".
                    String text = CollectionsKt.joinToString$default(CollectionsKt.sorted((Iterable) (Set) state.getValue()), "\n", null, null,
                            0, null, null, 62, null);
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE, and the clip is
                    // labelled per_app_proxy.
                    Object clipboard = context.getSystemService("clipboard");
                    ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("per_app_proxy", text));
                    // The count in the confirmation is read from the state again; it is not taken
                    // from the joined text.
                    Toast.makeText(context,
                            context.getString(R.string.per_app_proxy_exported,
                                    Integer.valueOf(((Set) state.getValue()).size())),
                            0).show();
                }
                return unit;
            case 1:
                try {
                    // The name includes the current time in milliseconds, so each export writes
                    // its own file in the cache directory.
                    File file = new File(context.getCacheDir(), "incy_logs_" + System.currentTimeMillis() + ".txt");
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8), 8192);
                    try {
                        // Each entry is a Pair of a display name and a log File. A missing or
                        // zero-length file is skipped entirely, header included.
                        Iterator iterator = ((List) state.getValue()).iterator();
                        while (iterator.hasNext()) {
                            Pair entry = (Pair) iterator.next();
                            String name = (String) entry.getFirst();
                            File log = (File) entry.getSecond();
                            if (!log.exists() || log.length() == 0L) {
                                continue;
                            }
                            // Each section is the header line, then every log line ended with '\n'
                            // (so CRLF endings become LF), then two more newlines. A log named x
                            // with lines l1 and l2 gives "=== x ===\nl1\nl2\n\n\n".
                            writer.append("=== " + name + " ===").append('\n');
                            BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(new FileInputStream(log), Charsets.UTF_8), 8192);
                            try {
                                for (Iterator lines = TextStreamsKt.lineSequence(reader).iterator(); lines
                                        .hasNext();) {
                                    String line = (String) lines.next();
                                    writer.append(line).append('\n');
                                }
                            } catch (Throwable e) {
                                // closeFinally closes the reader and attaches any close failure to
                                // e, and then e is rethrown.
                                CloseableKt.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();
                            writer.append('\n');
                            writer.append('\n');
                        }
                    } catch (Throwable e) {
                        // The writer is closed the same way. The rethrown error reaches the catch
                        // below if it is an Exception.
                        CloseableKt.closeFinally(writer, e);
                        throw e;
                    }
                    writer.close();
                    // Headers are written only for non-empty logs, so length 0 means no log had
                    // content. The file is then deleted and nothing is shared or shown.
                    if (file.length() == 0L) {
                        file.delete();
                        return unit;
                    }
                    // The authority is the package name plus ".fileprovider" and must match a
                    // FileProvider the app declares. Otherwise getUriForFile throws and the
                    // failure Toast is shown.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the shared URI.
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, "Logs"));
                } catch (Exception e) {
                    // Any Exception from creating, writing, sharing or starting the chooser ends
                    // up here. Duration 1 is Toast.LENGTH_LONG, and Throwables that are not
                    // Exceptions propagate.
                    Toast.makeText(context, "Export failed: " + e.getMessage(), 1).show();
                }
                return unit;
            default:
                Object clipboard = context.getSystemService("clipboard");
                ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("json", (String) state.getValue()));
                AppLog.logSuccess(R.string.config_viewer_json_copied);
                return unit;
        }
    }
}
