/*
 * Refreshes geo data files, or records a refresh time, as one of two coroutine bodies picked by
 * the constructor used. classId 0 downloads each (file name, URL) pair from CalreNex.getGeoSources
 * into a ".tmp" file in the geo directory, requiring HTTP 200 and at least 1,000,000 bytes. Only
 * when every download has passed does it rename the temp files over their targets and store
 * refreshedAt under "bundled_geo_refreshed_at" in SharedPreferences. classId 1 stores refreshedAt
 * in a MutablePreferences under the repository's last-subscription-refresh key. invoke runs create
 * and then invokeSuspend, and returns Unit in both variants.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.io.ByteStreamsKt;
import app.settings2.SettingsRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.core.CalreNex;

public final class GeoDataRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    /**
     * Holds the Context in variant 0. In variant 1 it holds the receiver given to create, which
     * invoke supplies as MutablePreferences.
     */
    public Object L$0;
    public final long $refreshedAt;
    /**
     * Holds the SharedPreferences in variant 0 and the SettingsRepository in variant 1. The casts
     * in create and invokeSuspend rely on classId matching the constructor used.
     */
    public final Object $this_ensureGeoDataFresh;

    public GeoDataRefresher(Context context, SharedPreferences sharedPreferences, long j, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.L$0 = context;
        this.$this_ensureGeoDataFresh = sharedPreferences;
        this.$refreshedAt = j;
    }

    public GeoDataRefresher(SettingsRepository settingsRepository, long j, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.$this_ensureGeoDataFresh = settingsRepository;
        this.$refreshedAt = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new GeoDataRefresher((Context) this.L$0, (SharedPreferences) this.$this_ensureGeoDataFresh, this.$refreshedAt, continuation);
            default:
                GeoDataRefresher geoDataRefresher = new GeoDataRefresher((SettingsRepository) this.$this_ensureGeoDataFresh, this.$refreshedAt, continuation);
                // Only variant 1 keeps the create argument, because it writes into that
                // preferences object.
                geoDataRefresher.L$0 = obj;
                return geoDataRefresher;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                GeoDataRefresher refresher = (GeoDataRefresher) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                refresher.invokeSuspend(unit);
                return unit;
            }
            default: {
                GeoDataRefresher refresher = (GeoDataRefresher) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                refresher.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                File dir = CalreNex.INSTANCE.getGeoDir((Context) this.L$0);
                // Collects (temp file, target file) pairs for downloads that passed every check.
                // They are installed only after the source list is exhausted.
                ArrayList arrayList = new ArrayList();
                Iterator it = CalreNex.INSTANCE.getGeoSources().iterator();
                // Any failed download aborts the refresh; files are only installed when all succeeded
                loop1:
                while (true) {
                    if (!it.hasNext()) {
                        Iterator it2 = arrayList.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                ((SharedPreferences) this.$this_ensureGeoDataFresh).edit().putLong("bundled_geo_refreshed_at", this.$refreshedAt).apply();
                                break loop1;
                            }
                            Pair pair = (Pair) it2.next();
                            File tmp = (File) pair.getFirst();
                            File target = (File) pair.getSecond();
                            // A failed rename stops the loop with the earlier targets already
                            // replaced and the timestamp not written.
                            if (!tmp.renameTo(target)) {
                                Log.w("CalreNex", "geo refresh: could not install " + target.getName());
                                break loop1;
                            }
                        }
                    } else {
                        Pair pair2 = (Pair) it.next();
                        String filename = (String) pair2.getFirst();
                        String url = (String) pair2.getSecond();
                        // The temp file sits next to its target, for example "geoip.dat.tmp"
                        // beside "geoip.dat", so renameTo stays within one directory.
                        File tmp2 = new File(dir, filename + ".tmp");
                        try {
                            URLConnection uRLConnectionOpenConnection = new URL(url).openConnection();
                            HttpURLConnection connection = (HttpURLConnection) uRLConnectionOpenConnection;
                            // The timeouts are in milliseconds: 30 s to connect and 120 s between
                            // reads.
                            connection.setConnectTimeout(30000);
                            connection.setReadTimeout(120000);
                            connection.setInstanceFollowRedirects(true);
                            // Any status other than 200 ends the refresh before a temp file is
                            // written for this source.
                            if (connection.getResponseCode() != 200) {
                                Log.w("CalreNex", "geo refresh: " + filename + " returned HTTP " + connection.getResponseCode());
                                connection.disconnect();
                                break loop1;
                            }
                            InputStream inputStream = connection.getInputStream();
                            try {
                                FileOutputStream stream = new FileOutputStream(tmp2);
                                try {
                                    // Copies with an 8192-byte buffer. closeFinally closes each
                                    // stream and keeps the copy's exception as the one thrown.
                                    ByteStreamsKt.copyTo(inputStream, stream, 8192);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(stream, e);
                                    throw e;
                                }
                                stream.close();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(inputStream, e);
                                throw e;
                            }
                            inputStream.close();
                            connection.disconnect();
                            // Small downloads are rejected. For example, 850,000 bytes is below
                            // 1,000,000, so the temp file is deleted, the refresh stops and the
                            // current files stay.
                            if (tmp2.length() < 1000000L) {
                                Log.w("CalreNex", "geo refresh: " + filename + " too small (" + tmp2.length() + " bytes), keeping current");
                                tmp2.delete();
                                break loop1;
                            }
                            arrayList.add(new Pair(tmp2, new File(dir, filename)));
                        } catch (Exception e) {
                            Log.w("CalreNex", "geo refresh: " + filename + " failed: " + e.getMessage());
                            tmp2.delete();
                            break loop1;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                MutablePreferences preferences = (MutablePreferences) this.L$0;
                ResultKt.throwOnFailure(obj);
                // The timestamp is boxed as a Long and stored under the repository's key.
                preferences.set(((SettingsRepository) this.$this_ensureGeoDataFresh).getLastSubscriptionRefreshKey(), Boxing.boxLong(this.$refreshedAt));
                return Unit.INSTANCE;
        }
    }
}
