/*
 * Runs one ping through a bound CoreBridge. It takes the config JSON at $index in $configs and,
 * when a log directory is set, points its error log at incy.log. It then wraps the config as a
 * one-element JSON array, writes that to a temp file in the app cache, and passes a read-only
 * descriptor for the file to pingConfigs along with $count and $host. The temp file is deleted and
 * the descriptor closed on every path.
 */
package app.vpn;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.telrovik.IncyLog;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PingConfigRunner implements Function1 {
    public final List $configs;
    public final int $index;
    public final int $count;
    public final String $host;

    public PingConfigRunner(String host, int index, int count, List configs) {
        this.$configs = configs;
        this.$index = index;
        this.$count = count;
        this.$host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            CoreBridge it = (CoreBridge) obj;
            // The element must be a JSON object string; a parse failure or an index out of range
            // is rethrown to the caller.
            JSONObject jSONObject = new JSONObject((String) this.$configs.get(this.$index));
            File fileLogDir = IncyLog.logDir;
            File file = fileLogDir != null ? new File(fileLogDir, "incy.log") : null;
            if (file != null) {
                // put replaces any existing "log" section, so the pinged config logs only warnings
                // and errors, to the app log file, with access logging off.
                jSONObject.put("log", new JSONObject().put("loglevel", "warning").put("access", "none").put("error", file.getAbsolutePath()));
            }
            CalreNexBridge calreNexBridge = CalreNexBridge.INSTANCE;
            String string = new JSONArray().put(jSONObject.toString()).toString();
            Context context = CalreNexBridge.appContext;
            if (context == null) {
                // appContext must be set before any ping; without it this throws before any file
                // is created.
                throw new IllegalStateException("Required value was null.");
            }
            File tempFile = File.createTempFile("ping-", ".json", context.getCacheDir());
            try {
                Charset charset = Charsets.UTF_8;
                FilesKt.writeText(tempFile, string, charset);
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                ParcelFileDescriptor pfdOpen = ParcelFileDescriptor.open(tempFile, 268435456);
                String strPingConfigs;
                try {
                    // Deleting right after open still lets the receiver read through the open
                    // descriptor on Android's file systems; the finally delete covers failures
                    // before this point.
                    tempFile.delete();
                    strPingConfigs = it.pingConfigs(pfdOpen, this.$count, this.$host);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        // closeFinally closes the descriptor and adds any close failure as
                        // suppressed to the original error, which is then rethrown.
                        CloseableKt.closeFinally(pfdOpen, error);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(pfdOpen, null);
                return strPingConfigs;
            } finally {
                tempFile.delete();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
