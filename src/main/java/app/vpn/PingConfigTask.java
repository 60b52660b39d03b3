/*
 * Service-side ping job run through pingWithDeadline for transaction code 4. It reads the whole
 * UTF-8 config text from the passed descriptor and closes it, then lets CalreNex.preparePingConfig
 * rework the text for the service. It clamps the count and returns the result of
 * Calrenex.pingConfig for the prepared config, the count and both strings. Any exception escapes
 * unchecked, and CoreBridgeStub turns it into -1.
 */
package app.vpn;

import android.os.ParcelFileDescriptor;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import calrenex.Calrenex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.ScheduledExecutorService;

import llc.itdev.incy.core.CalreNex;
import llc.itdev.incy.core.CalreNexService;

public final class PingConfigTask implements Function0 {
    public final ParcelFileDescriptor $configs;
    public final int $count;
    public final String $str;
    public final String $extra;
    public final CalreNexService $this_with;

    public PingConfigTask(ParcelFileDescriptor parcelFileDescriptor, CalreNexService calreNexService, int count, String str, String extra) {
        this.$configs = parcelFileDescriptor;
        this.$this_with = calreNexService;
        this.$count = count;
        this.$str = str;
        this.$extra = extra;
    }

    @Override
    public final Object invoke() {
        try {
            String strPreparePingConfig;
            // AutoCloseInputStream closes the descriptor when the reader closes, so the received
            // file handle is released on success and on failure.
            InputStreamReader inputStreamReader = new InputStreamReader(new ParcelFileDescriptor.AutoCloseInputStream(this.$configs), Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String strReadText;
            try {
                // Reads to end of stream into one string, so the whole config is held in memory.
                strReadText = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, error);
                }
            }
            bufferedReader.close();
            CalreNex calreNex = CalreNex.INSTANCE;
            CalreNexService calreNexService = this.$this_with;
            strPreparePingConfig = calreNex.preparePingConfig(calreNexService, strReadText);
            ScheduledExecutorService scheduledExecutorService = SchedulerHolder.scheduler;
            // clamp to 1..30, defaulting to 3 when not positive
            int iClamp = this.$count;
            if (iClamp <= 0) {
                iClamp = 3;
            } else if (iClamp > 30) {
                iClamp = 30;
            }
            return Calrenex.pingConfig(strPreparePingConfig, iClamp, this.$str, this.$extra);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
