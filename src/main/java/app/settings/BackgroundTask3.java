/*
 * Runs one of six background jobs chosen by kind, with input holding the object that job works on:
 * saving a log level, pinging a host, building seven weekday labels, collecting entry codes from a
 * protobuf-encoded file, republishing a NetworkMonitor's state, or calling complete() on a
 * FlingCompletion. invoke builds a copy through create and runs that copy's invokeSuspend, which
 * does the actual work. Kinds outside 0 to 5 throw IllegalStateException in all three methods.
 */
package app.settings;

import android.content.SharedPreferences;
import android.util.Log;

import app.layout2.FlingCompletion;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.logging.LogLevel;
import app.telrovik.TunnelLog;
import app.dispatch3.ServiceFacade;
import app.subscription.DashboardViewModel;
import app.keys.NetworkMonitor;
import app.keys.NetworkState;
import app.keys.ProtoWireReader;
import app.stats.DayStat;
import app.network.Pinger;

public final class BackgroundTask3 extends ue.l_2 implements df.o_2 {
    /**
     * Selects the job in create, invoke and invokeSuspend, and only 0 to 5 are handled.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind: LogLevel, ServiceFacade, DashboardViewModel, File,
     * NetworkMonitor and FlingCompletion for kinds 0 to 5. A wrong type fails with
     * ClassCastException when create or invokeSuspend runs.
     */
    public final Object input;

    public BackgroundTask3(Object input, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
    }

    /**
     * Copies input and kind into a new task bound to completion and ignores value. The casts here
     * check input against the type expected for its kind.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new BackgroundTask3((LogLevel) this.input, completion, 0);
            case 1:
                return new BackgroundTask3((ServiceFacade) this.input, completion, 1);
            case 2:
                return new BackgroundTask3((DashboardViewModel) this.input, completion, 2);
            case 3:
                return new BackgroundTask3((File) this.input, completion, 3);
            case 4:
                return new BackgroundTask3((NetworkMonitor) this.input, completion, 4);
            case 5:
                return new BackgroundTask3((FlingCompletion) this.input, completion, 5);
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Each call runs a fresh copy from create rather than this instance. Kinds 1 and 3 hand back
     * invokeSuspend's value (the ping result or the code list), while kinds 0, 2, 4 and 5 drop it
     * and return oe.c0_2.a.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0: {
                BackgroundTask3 task = (BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion);
                oe.c0_2 unit = oe.c0_2.a;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(oe.c0_2.a);
            case 2: {
                BackgroundTask3 task = (BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion);
                oe.c0_2 unit = oe.c0_2.a;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(oe.c0_2.a);
            case 4: {
                BackgroundTask3 task = (BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion);
                oe.c0_2 unit = oe.c0_2.a;
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                BackgroundTask3 task = (BackgroundTask3) create((CoroutineScope) scope, (Continuation) completion);
                oe.c0_2 unit = oe.c0_2.a;
                task.invokeSuspend(unit);
                return unit;
            }
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                oe.a_2.e(result);
                TunnelLog tunnelLog = TunnelLog.INSTANCE;
                LogLevel logLevel = (LogLevel) this.input;
                logLevel.getClass();
                // Nothing is saved while TunnelLog.prefs is null. apply updates the in-memory
                // value at once and writes the enum name to disk asynchronously.
                SharedPreferences sharedPreferences = TunnelLog.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putString = editor.putString("log_level", logLevel.name());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                return oe.c0_2.a;
            }
            case 1: {
                oe.a_2.e(result);
                ServiceFacade checkerScreen = (ServiceFacade) this.input;
                // The result, null or not, replaces checkerScreen.result before it is returned, so
                // the facade keeps the last ping.
                Integer ping = Pinger.ping(checkerScreen.host, checkerScreen.port);
                checkerScreen.result = ping;
                return ping;
            }
            case 2: {
                oe.a_2.e(result);
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("EE", Locale.forLanguageTag("ru"));
                ArrayList days = new ArrayList();
                // Short weekday labels for the last seven days, oldest first
                for (int i = 0; i < 7; i++) {
                    // Field 6 is Calendar.DAY_OF_YEAR. The first pass adds 0, so today is
                    // labelled, and each later pass steps one day back, while inserting at index 0
                    // puts today last. If today is Wednesday, the list runs Thursday through
                    // Wednesday.
                    calendar.add(6, i != 0 ? -1 : 0);
                    String label = format.format(calendar.getTime());
                    label.getClass();
                    String label2 = label.toUpperCase(Locale.ROOT);
                    label2.getClass();
                    days.add(0, new DayStat(label2));
                }
                DashboardViewModel dashboardScreen = (DashboardViewModel) this.input;
                rf.l1_2 status = dashboardScreen.history;
                status.getClass();
                status.setValue(days);
                return oe.c0_2.a;
            }
            case 3: {
                oe.a_2.e(result);
                File datFile = (File) this.input;
                // A missing or empty file returns pe.v_2.c without being opened.
                if (!datFile.exists() || datFile.length() == 0) {
                    return pe.v_2.c;
                }
                // A set keeps each code once, and since codes are upper-cased first, case variants
                // also merge.
                HashSet hashSet = new HashSet(2048);
                try {
                    RandomAccessFile raf = new RandomAccessFile(datFile, "r");
                    try {
                        long fileSize = raf.length();
                        while (raf.getFilePointer() < fileSize) {
                            long tag = ProtoWireReader.readVarint(raf);
                            // tag & 7 is the wire type and tag >>> 3 the field number, so a tag
                            // byte of 10 gives field 1, wire type 2.
                            int wireType = (int) (tag & 7);
                            // Top-level field 1, length-delimited: one entry whose field 1 holds its code
                            if (((int) (tag >>> 3)) == 1 && wireType == 2) {
                                long messageLength = ProtoWireReader.readVarint(raf);
                                long messageEnd = raf.getFilePointer() + messageLength;
                                // An entry whose declared length runs past the end of the file
                                // stops the whole scan, keeping the codes gathered so far.
                                if (messageEnd <= fileSize) {
                                    String str = null;
                                    while (true) {
                                        if (raf.getFilePointer() >= messageEnd) {
                                            break;
                                        }
                                        long tag2 = ProtoWireReader.readVarint(raf);
                                        int wt2 = (int) (tag2 & 7);
                                        // Sub-fields other than a length-delimited field 1 are
                                        // skipped. The first field 1 ends the search, whether or
                                        // not its string was read.
                                        if (((int) (tag2 >>> 3)) != 1 || wt2 != 2) {
                                            ProtoWireReader.skipField(raf, wt2);
                                        } else {
                                            int strLen = (int) ProtoWireReader.readVarint(raf);
                                            // A string that would overrun the entry is left
                                            // unread, so str stays null and nothing is added.
                                            if (raf.getFilePointer() + strLen <= messageEnd) {
                                                byte[] strBytes = new byte[strLen];
                                                raf.readFully(strBytes);
                                                str = new String(strBytes, lf.a_2.a);
                                            }
                                            break;
                                        }
                                    }
                                    if (str != null) {
                                        String upperCaseCountry = str.toUpperCase(Locale.ROOT);
                                        upperCaseCountry.getClass();
                                        hashSet.add(upperCaseCountry);
                                    }
                                    // Seeking to messageEnd jumps over any fields after the code,
                                    // and it stays correct even when the inner loop stopped early.
                                    raf.seek(messageEnd);
                                } else {
                                    break;
                                }
                            } else {
                                ProtoWireReader.skipField(raf, wireType);
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            pa.n7_2.a(raf, th);
                        }
                    }
                    raf.close();
                } catch (Exception e) {
                    // Any exception during reading is only logged, and the codes collected before
                    // it are still returned.
                    Log.w("GeoFileParser", "Failed to parse " + datFile.getName() + ": " + e.getMessage());
                }
                return pe.s_2.e0(pe.s_2.k0(hashSet));
            }
            case 4: {
                oe.a_2.e(result);
                NetworkMonitor monitor = (NetworkMonitor) this.input;
                rf.l1_2 isOnline = monitor.networkState;
                // The state is read from the monitor now and pushed into its own networkState, so
                // observers of that value see the fresh reading.
                NetworkState networkState = monitor.getNetworkState();
                isOnline.getClass();
                isOnline.setValue(networkState);
                return oe.c0_2.a;
            }
            case 5:
                oe.a_2.e(result);
                ((FlingCompletion) this.input).complete();
                return oe.c0_2.a;
            default:
                throw new IllegalStateException();
        }
    }
}
