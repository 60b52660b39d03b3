/*
 * Relays VPN state through broadcasts kept inside the app's package and maintains a rotating text
 * log. broadcastStatus and broadcastStats encode state into intent extras that
 * handleStateBroadcast decodes back into VpnStatusStore and VpnServiceManager, so the keys and
 * sentinels on both sides must stay in step. The log lives in logDir as incy.log with up to four
 * older files, incy_1.log (newest rotated) to incy_4.log. setLogDirectory must run first: every
 * log method quietly does nothing while logDir is null, and write failures are swallowed.
 */
package app.telrovik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.vpn2.ConnectionState;
import app.vpn2.ConnectionStats;
import app.vpn2.TunnelSettings;

public final class IncyLog {

    /**
     * Shared instance; the log methods are synchronized on the instance they are called on, so
     * calls serialize only when callers go through this one.
     */
    public static final IncyLog INSTANCE = new IncyLog();

    /**
     * Directory for all log files; volatile so a directory set by setLogDirectory on one thread is
     * seen by static readers such as currentLogFile on others. Null means logging is off.
     */
    public static volatile File logDir;

    public static final void handleStateBroadcast(Intent intent) {
        // A missing bundle becomes Bundle.EMPTY so each lookup below falls back to its default
        // instead of failing on null.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        String action = intent.getAction();
        // A null action, like any action not listed below, is ignored.
        if (action != null) {
            switch (action) {
                case "llc.itdev.incy.STATE.STATUS":
                    int i = extras.getInt("status", -1);
                    ConnectionState[] values = ConnectionState.values();
                    // status carries an enum ordinal written by broadcastStatus; a missing key
                    // gives -1, and any value outside 0 to values.length-1 maps to null, so the
                    // broadcast is dropped.
                    ConnectionState connectionState = (i < 0 || i >= values.length) ? null : values[i];
                    if (connectionState == null) {
                        return;
                    }
                    String string = extras.getString("serverName");
                    // Server details are rebuilt only when serverName is present; broadcastStatus
                    // adds it only for CONNECTED with non-null settings, so other states pass null
                    // settings here.
                    TunnelSettings tunnelSettings = string != null ? new TunnelSettings(extras.getString("serverId"), string, extras.getString("serverFlag")) : null;
                    VpnStatusStore.setStatus(connectionState, tunnelSettings);
                    return;
                case "llc.itdev.incy.STATE.STATS":
                    // connectedAt uses -1 for unknown: broadcastStats writes -1 for a null start
                    // time, and any negative value read here becomes null. The four counters
                    // default to 0 and keep the order upload, download, total upload, total
                    // download.
                    long j = extras.getLong("connectedAt", -1L);
                    VpnServiceManager.statsMutable.setValue(new ConnectionStats(extras.getLong("sup", 0L), extras.getLong("sdn", 0L), extras.getLong("tup", 0L), extras.getLong("tdn", 0L), j >= 0 ? Long.valueOf(j) : null));
                    return;
                case "llc.itdev.incy.STATE.CONNECTED_SINCE":
                    // Same -1 sentinel as the STATS case: a missing or negative value is passed on
                    // as null.
                    long j2 = extras.getLong("connectedAt", -1L);
                    VpnStatusStore.updateConnectedAt(j2 >= 0 ? Long.valueOf(j2) : null);
                    return;
                case "llc.itdev.incy.STATE.RECONNECT_REQUEST":
                    VpnStatusStore.requestReconnect();
                    return;
                case "llc.itdev.incy.STATE.SOCKS":
                    String string2 = extras.getString("socksAddr");
                    if (string2 == null) {
                        string2 = "127.0.0.1";
                    }
                    int i2 = extras.getInt("socksPort", 0);
                    VpnServiceManager.socksAddrMutable.setValue(string2);
                    VpnServiceManager.socksPortMutable.setValue(Integer.valueOf(i2));
                    return;
                case "llc.itdev.incy.STATE.XRAY_FAILED":
                    String string3 = extras.getString("reason");
                    // A missing reason is reported as an empty string rather than null.
                    VpnStatusStore.reportXrayFailure(string3 != null ? string3 : "");
                    return;
                default:
                    return;
            }
        }
    }

    public static File currentLogFile() {
        File dir = logDir;
        if (dir != null) {
            return new File(dir, "incy.log");
        }
        return null;
    }

    /**
     * Limits delivery to this app's own package and requires receivers to hold the
     * internal-broadcast permission, so only receivers in this package holding it get state
     * intents.
     */
    public static void sendInternalBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
        intent.getAction();
        android.os.Process.myPid();
    }

    /**
     * Writes the four byte counters under the short keys read back by handleStateBroadcast, and
     * encodes a null connection start as -1 because a primitive long extra cannot be null.
     */
    public static void broadcastStats(Context context, ConnectionStats connectionStats) {
        Intent intent = new Intent("llc.itdev.incy.STATE.STATS");
        intent.putExtra("sup", connectionStats.getUploadBytes());
        intent.putExtra("sdn", connectionStats.getDownloadBytes());
        intent.putExtra("tup", connectionStats.getTotalUploadBytes());
        intent.putExtra("tdn", connectionStats.getTotalDownloadBytes());
        Long connectedSince = connectionStats.getConnectedSince();
        intent.putExtra("connectedAt", connectedSince != null ? connectedSince.longValue() : -1L);
        sendInternalBroadcast(context, intent);
    }

    public static void broadcastStatus(Context context, ConnectionState connectionState, TunnelSettings tunnelSettings) {
        Intent intent = new Intent("llc.itdev.incy.STATE.STATUS");
        intent.putExtra("status", connectionState.ordinal());
        // Server extras are attached only for CONNECTED with non-null settings; for any other
        // state the receiver finds no serverName and builds no settings.
        if (connectionState == ConnectionState.CONNECTED && tunnelSettings != null) {
            intent.putExtra("serverId", tunnelSettings.serverId);
            intent.putExtra("serverName", tunnelSettings.serverName);
            intent.putExtra("serverFlag", tunnelSettings.serverFlag);
        }
        sendInternalBroadcast(context, intent);
    }

    /**
     * Lists existing log files as pairs of a display label and the File, in the order incy.log,
     * then incy_1.log up to incy_4.log; with no logDir it returns pe.v_2.c without touching the
     * disk.
     */
    public static List readLogFiles() {
        File file = logDir;
        if (file == null) {
            return pe.v_2.c;
        }
        // Labels use the device's default locale, unlike the US-locale timestamps inside entries.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        List listOf = kotlin.collections.CollectionsKt.listOf(new File(file, "incy.log"));
        // IntRange(1, 4) includes both ends, giving exactly the four rotated names incy_1.log to
        // incy_4.log.
        kotlin.ranges.IntProgression intRange = new kotlin.ranges.IntRange(1, 4);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            arrayList.add(new File(file, "incy_" + ((kotlin.collections.IntIterator) it).nextInt() + ".log"));
        }
        List allFiles = kotlin.collections.CollectionsKt.plus((java.util.Collection) listOf, (Iterable) arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object file2 : allFiles) {
            // isFile skips names that do not exist or are directories, so before any rotation the
            // list holds only incy.log, which setLogDirectory creates.
            if (((File) file2).isFile()) {
                arrayList2.add(file2);
            }
        }
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            File file3 = (File) it2.next();
            // Label is the file name, a middle dot and the last-modified time as yyyy-MM-dd
            // HH:mm:ss, e.g. incy_2.log · followed by that time.
            arrayList3.add(new kotlin.Pair(file3.getName() + " · " + simpleDateFormat.format(new Date(file3.lastModified())), file3));
        }
        return arrayList3;
    }

    /**
     * Appends one entry in which every line of the message gets the same timestamp and tag; e.g.
     * tag VPN and message a\nb write two lines, T [VPN] a and T [VPN] b, where T is the shared
     * millisecond timestamp. An empty message still writes one line, T [VPN] followed by a space.
     */
    public final synchronized void appendEntry(String str, String str2) {
        File fileCurrentLogFile = currentLogFile();
        if (fileCurrentLogFile == null) {
            return;
        }
        try {
            // Runs the size check first (null disables age checks), so an oversized incy.log is
            // cut and marked before this entry is added; the nested synchronized call reenters the
            // same lock.
            trimExpiredLogs(null);
            // Locale.US keeps the digits and format of every entry the same regardless of device
            // language.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // Joins the lines of the message, each passed through a formatter that holds the timestamp and tag.
            kotlin.jvm.functions.Function1<Object, CharSequence> lineFormatter = line -> timestamp + " [" + str + "] " + line;
            StringBuilder builder = new StringBuilder();
            Iterator lines = kotlin.text.StringsKt.lineSequence(str2).iterator();
            int count = 0;
            while (lines.hasNext()) {
                Object line = lines.next();
                // A newline goes before every line but the first, so the joined entry has no
                // trailing separator until the one added at write time.
                if (++count > 1) {
                    builder.append("\n");
                }
                kotlin.text.StringsKt.appendElement(builder, line, lineFormatter);
            }
            String entry = builder.toString();
            // Opens in append mode so earlier entries stay; try-with-resources closes the stream
            // even if write throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(fileCurrentLogFile, true)) {
                // The single trailing newline ends the entry, so the next append starts on a fresh
                // line.
                byte[] bytes = entry.concat("\n").getBytes(kotlin.text.Charsets.UTF_8);
                fileOutputStream.write(bytes);
            }
        } catch (Throwable th) {
            // Logging failures are ignored.
        }
    }

    /**
     * Starts a new session: when incy.log has content it is shifted into the rotated set as
     * incy_1.log, then incy.log is emptied and a SESSION entry with the given text is written. An
     * empty incy.log skips rotation, so a session that logged nothing leaves no rotated file.
     */
    public final synchronized void rotateAndStartSession(String str) {
        File fileCurrentLogFile = currentLogFile();
        if (fileCurrentLogFile == null) {
            return;
        }
        try {
            if (fileCurrentLogFile.length() > 0) {
                File parentFile = fileCurrentLogFile.getParentFile();
                // Deleting incy_4.log first frees its name, so the oldest rotated file falls off
                // and at most four remain.
                new File(parentFile, "incy_4.log").delete();
                // Renames run from 3 down to 1 so each target name has just been vacated: 3
                // becomes 4, then 2 becomes 3, then 1 becomes 2.
                for (int i = 3; i > 0; i--) {
                    File parentFile2 = fileCurrentLogFile.getParentFile();
                    File file = new File(parentFile2, "incy_" + i + ".log");
                    if (file.exists()) {
                        File parentFile3 = fileCurrentLogFile.getParentFile();
                        file.renameTo(new File(parentFile3, "incy_" + (i + 1) + ".log"));
                    }
                }
                // incy.log is copied, not renamed, and emptied afterwards, so the file at its path
                // stays in place.
                try (FileInputStream fileInputStream = new FileInputStream(fileCurrentLogFile)) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(new File(fileCurrentLogFile.getParentFile(), "incy_1.log"))) {
                        byte[] bArr = new byte[8192];
                        // Copy is capped at 8388608 bytes (8 MiB), the same limit trimExpiredLogs
                        // enforces; for a 20 MiB file only the first 8 MiB reach incy_1.log.
                        long jMin = Math.min(fileCurrentLogFile.length(), 8388608L);
                        while (jMin > 0) {
                            // Each read asks for at most 8192 bytes and no more than the bytes
                            // still allowed; end of file (-1) stops the loop early if the file is
                            // shorter than measured.
                            int i2 = fileInputStream.read(bArr, 0, (int) Math.min(8192L, jMin));
                            if (i2 < 0) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, i2);
                            jMin -= i2;
                        }
                    }
                }
            }
            // Runs whether or not rotation happened, so on the normal path the new session starts
            // from an empty incy.log.
            truncateLog();
            appendEntry("SESSION", str);
        } catch (Throwable th4) {
            // Logging failures are ignored.
        }
    }

    /**
     * Empties incy.log in place; mode rw creates the file when missing, so the path exists
     * afterwards rather than being removed.
     */
    public final synchronized void truncateLog() {
        File fileCurrentLogFile = currentLogFile();
        if (fileCurrentLogFile == null) {
            return;
        }
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(fileCurrentLogFile, "rw")) {
            randomAccessFile.setLength(0L);
        } catch (Throwable th2) {
            // Logging failures are ignored.
        }
    }

    /**
     * Clears the current log by emptying it, not deleting it, then deletes incy_1.log to
     * incy_4.log; truncateLog does its own null check before logDir is tested here.
     */
    public final synchronized void deleteAllLogs() {
        truncateLog();
        File file = logDir;
        if (file == null) {
            return;
        }
        Iterator it = new kotlin.ranges.IntRange(1, 4).iterator();
        while (it.hasNext()) {
            new File(file, "incy_" + ((kotlin.collections.IntIterator) it).nextInt() + ".log").delete();
        }
    }

    /**
     * Must be called before any logging: it assigns logDir first, creates the directory and an
     * empty incy.log if absent, then applies the 8 MiB cap to an existing log. logDir stays
     * assigned even when createNewFile throws IOException to the caller.
     */
    public final synchronized void setLogDirectory(File file) throws IOException {
        logDir = file;
        file.mkdirs();
        File fileCurrentLogFile = currentLogFile();
        if (fileCurrentLogFile != null) {
            fileCurrentLogFile.createNewFile();
        }
        trimExpiredLogs(null);
    }

    /**
     * Enforces the log limits. l is a maximum age in milliseconds, or null to skip every age
     * check. With l set, rotated files last modified before now minus l are deleted; incy.log is
     * then emptied and given a one-line notice when it exceeds 8388608 bytes or, with l set, is
     * older than l.
     */
    public final synchronized void trimExpiredLogs(Long l) {
        File fileCurrentLogFile = currentLogFile();
        if (fileCurrentLogFile == null) {
            return;
        }
        try {
            if (l != null) {
                // Cutoff time: with l = 3600000 (one hour), a rotated file last modified 90
                // minutes ago is deleted and one modified 30 minutes ago is kept.
                long jCurrentTimeMillis = System.currentTimeMillis() - l.longValue();
                kotlin.ranges.IntProgression intRange = new kotlin.ranges.IntRange(1, 4);
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange, 10));
                Iterator it = intRange.iterator();
                while (it.hasNext()) {
                    int iNextInt = ((kotlin.collections.IntIterator) it).nextInt();
                    arrayList.add(new File(fileCurrentLogFile.getParentFile(), "incy_" + iNextInt + ".log"));
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    File file = (File) obj;
                    if (file.isFile() && file.lastModified() < jCurrentTimeMillis) {
                        arrayList2.add(obj);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ((File) it2.next()).delete();
                }
            }
            long jLength = fileCurrentLogFile.length();
            // Keeps incy.log when it is at most 8 MiB and, if an age limit is given, modified
            // within it; a file of exactly 8388608 bytes still passes.
            if (jLength <= 8388608L && (l == null || System.currentTimeMillis() - fileCurrentLogFile.lastModified() <= l.longValue())) {
                return;
            }
            // Truncates then appends, so afterwards the file holds only the notice line, whose
            // write also updates the modification time and restarts the age window.
            truncateLog();
            try (FileOutputStream fileOutputStream2 = new FileOutputStream(fileCurrentLogFile, true)) {
                byte[] bytes = "[INCY] Previous log window expired or reached the 8 MiB limit.\n".getBytes(kotlin.text.Charsets.UTF_8);
                fileOutputStream2.write(bytes);
            }
        } catch (Throwable th2) {
            // Logging failures are ignored.
        }
    }
}
