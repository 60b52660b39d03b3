package app.keys;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.CamcorderProfile;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.y0_2;

import b0.ConnectingState;
import b0.SessionManager;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KClass;

import na.FlagBoolContinuation;

import app.misc.ByteArrays;

import app.dispatch4.CoroutineLauncher;
import app.dispatch4.JobHandle;

import app.subscription2.ConfigParser;

import rf.FlowUtils;

public class AppServiceRegistry
        implements a1_2, se.ContextKey, ec.ProviderFactory, ja.ModuleSelector, k9.EffectBlock, q4.IndexedCallback, r9.DhHelper, u.ProfileSource, yc.DhHelper, z6.EffectBlock {

    public static AppServiceRegistry instance;

    public final int variant;

    public AppServiceRegistry(Context context) {
        this.variant = 0;
        final JobHandle job = CoroutineLauncher.newSupervisorJob();
        final vf.BackgroundScheduler defaultDispatcher = of.l0_2.a;
        CoroutineLauncher.newScope(pa.j_2.d(tf.MainDispatcherHolder.dispatcher, job));
        new ConfigParser();
        final Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        final ClipboardManager clipboardManager = (ClipboardManager) systemService;
        FlowUtils.sharedFlow(0, 7, null);
        FlowUtils.stateFlow(Boolean.FALSE);
    }

    @Override
    public CamcorderProfile getProfile(final int n, final int n2) {
        return CamcorderProfile.get(n, n2);
    }

    @Override
    public y0_2 b(final Class clazz) {
        clazz.getClass();
        return app.coroutines.FilterResult.instantiate(clazz);
    }

    @Override
    public Object createInstance(final String s, final Provider provider) throws NoSuchAlgorithmException {
        return (provider != null) ? KeyPairGenerator.getInstance(s, provider) : KeyPairGenerator.getInstance(s);
    }

    @Override
    public ja.StateContainer selectModule(final Context context, final String s, final ja.RetryContinuation used) {
        final ja.StateContainer stateContainer = new ja.StateContainer();
        stateContainer.remoteVersion = used.getRemoteVersion(context, s, true);
        if (stateContainer.remoteVersion != 0) {
            stateContainer.selection = 1;
            return stateContainer;
        }
        stateContainer.localVersion = used.getLocalVersion(context, s);
        if (stateContainer.localVersion != 0) {
            stateContainer.selection = -1;
        }
        return stateContainer;
    }

    @Override
    public y0_2 e(final KClass kClass, final s6.RetryContinuation retryContinuation) {
        kClass.getClass();
        return j(FlagBoolContinuation.javaClassOf(kClass), retryContinuation);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void notifyItem(final int value, final Object value2) {
    }

    @Override
    public Object get() {
        final AppServiceRegistry clock = new AppServiceRegistry(19);
        final HashMap hashMap = new HashMap<>();
        final Set set = Collections.EMPTY_SET;
        if (set == null) {
            com.google.gson.internal.c_2.s("Null flags");
            return null;
        }
        final o9.EffectBlock value = new o9.EffectBlock(30000L, 86400000L, set);
        hashMap.put(f9.StateContainer.DEFAULT, value);
        if (set == null) {
            com.google.gson.internal.c_2.s("Null flags");
            return null;
        }
        final o9.EffectBlock value2 = new o9.EffectBlock(1000L, 86400000L, set);
        hashMap.put(f9.StateContainer.HIGHEST, value2);
        if (set == null) {
            com.google.gson.internal.c_2.s("Null flags");
            return null;
        }
        final o9.RetryContinuation[] flagArray = {o9.RetryContinuation.DEVICE_IDLE};
        final Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagArray)));
        if (flags == null) {
            com.google.gson.internal.c_2.s("Null flags");
            return null;
        }
        final o9.EffectBlock value3 = new o9.EffectBlock(86400000L, 86400000L, flags);
        hashMap.put(f9.StateContainer.VERY_LOW, value3);
        if (hashMap.keySet().size() < f9.StateContainer.values().length) {
            v.Logger2.throwIllegalState("Not all priorities have been configured");
            return null;
        }
        new HashMap<>();
        return new o9.DhHelper(clock, hashMap);
    }

    @Override
    public boolean hasProfile(final int n, final int n2) {
        return CamcorderProfile.hasProfile(n, n2);
    }

    @Override
    public StackTraceElement[] trimStackTrace(final StackTraceElement[] original) {
        final int length = original.length;
        final int n = 1024;
        if (length <= n) {
            return original;
        }
        final StackTraceElement[] destination = new StackTraceElement[n];
        System.arraycopy(original, 0, destination, 0, 512);
        System.arraycopy(original, original.length - 512, destination, 512, 512);
        return destination;
    }

    @Override
    public y0_2 j(final Class clazz, final s6.RetryContinuation retryContinuation) {
        clazz.getClass();
        return b(clazz);
    }

    public Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    public void onSessionUpdate(final c5.BackoffEntry backoffEntry, final int n, final int n2) {
    }

    @Override
    public String toString() {
        switch (this.variant) {
            default: {
                return super.toString();
            }
            case 3: {
                return "CompositionErrorContext";
            }
        }
    }

    public static final void scheduleTimeout(final app.fs.WatchedTimeout timeout) {
        final c7.TimeoutHeap queue = app.fs.WatchedTimeout.queue;
        if (app.fs.WatchedTimeout.head == null) {
            app.fs.WatchedTimeout.head = new app.fs.WatchedTimeout();
            final Thread thread = new app.fs.Watchdog("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        final long nanoTime = System.nanoTime();
        final long c = timeout.timeoutNanos;
        final boolean a = timeout.hasDeadline;
        if (c != 0L && a) {
            timeout.timeoutAt = Math.min(c, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
        }
        else if (c != 0L) {
            timeout.timeoutAt = nanoTime + c;
        }
        else {
            if (!a) {
                throw new AssertionError();
            }
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        // append at the next free slot, doubling the backing array when it is full
        final c7.TimeoutHeap h = app.fs.WatchedTimeout.queue;
        final int size = h.size + 1;
        h.size = size;
        final app.fs.WatchedTimeout[] items = (app.fs.WatchedTimeout[]) h.items;
        if (size == items.length) {
            final app.fs.WatchedTimeout[] expanded = new app.fs.WatchedTimeout[size * 2];
            ByteArrays.copyArray(items, expanded, 0, 0, 14);
            h.items = expanded;
        }
        h.set(size, timeout);
        if (timeout.index == 1) {
            app.fs.WatchedTimeout.condition.signal();
        }
    }

    public static app.fs.WatchedTimeout awaitTimeout() throws InterruptedException {
        final c7.TimeoutHeap h = app.fs.WatchedTimeout.queue;
        final app.fs.WatchedTimeout first = ((app.fs.WatchedTimeout[]) h.items)[1];
        if (first == null) {
            final long nanoTime = System.nanoTime();
            app.fs.WatchedTimeout.condition.await(app.fs.WatchedTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            if (((app.fs.WatchedTimeout[]) h.items)[1] == null && System.nanoTime() - nanoTime >= app.fs.WatchedTimeout.idleTimeoutNanos) {
                return app.fs.WatchedTimeout.head;
            }
            return null;
        }
        final long nanoTime = System.nanoTime();
        final long n = first.timeoutAt - nanoTime;
        if (n > 0L) {
            app.fs.WatchedTimeout.condition.await(n, TimeUnit.NANOSECONDS);
            return null;
        }
        h.remove(first);
        first.state = 2;
        return first;
    }

    public static d0.RetryContinuation resolveFeatureGroup(final ConnectingState connectingState, final h0.LiveDataItem liveDataItem) {
        final app.wrapper.ObjectWrapper objectWrapper = new app.wrapper.ObjectWrapper(liveDataItem, 22);
        final Set required = (Set) connectingState.requiredFeatures;
        liveDataItem.describe();
        na.DebugLog.debug("ResolvedFeatureGroup");
        final List preferred = (List) connectingState.preferredFeatures;
        if (required.isEmpty() && preferred.isEmpty()) {
            return null;
        }
        final List useCases = (List) connectingState.useCases;
        if (((Collection) required).isEmpty() && preferred.isEmpty()) {
            v.Logger2.throwIllegalArgument("Must have at least one required or preferred feature");
            return null;
        }
        final Iterator iterator = useCases.iterator();
        Object resolveFeatureGroup;
        search:
        while (true) {
            if (!iterator.hasNext()) {
                final Iterator requiredIterator = ((Iterable) required).iterator();
                f0.StateContainer missing;
                do {
                    if (!requiredIterator.hasNext()) {
                        final ArrayList list = new ArrayList<>();
                        final Iterator preferredIterator = preferred.iterator();
                        while (preferredIterator.hasNext()) {
                            final Object next = preferredIterator.next();
                            f0.StateContainer stateContainer = app.wrapper.ObjectWrapper.validateUseCases((c0.DhHelper) next, useCases);
                            if (stateContainer != null) {
                                stateContainer.toString();
                                na.DebugLog.debug("DefaultFeatureGroupResolver");
                            } else {
                                stateContainer = null;
                            }
                            if (stateContainer == null) {
                                list.add(next);
                            }
                        }
                        list.toString();
                        na.DebugLog.debug("DefaultFeatureGroupResolver");
                        resolveFeatureGroup = objectWrapper.resolveFeatureGroup(connectingState, list, 0, pe.v_2.c);
                        break search;
                    }
                    missing = app.wrapper.ObjectWrapper.validateUseCases((c0.DhHelper) requiredIterator.next(), useCases);
                } while (missing == null);
                resolveFeatureGroup = missing;
                break;
            }
            final SessionManager useCase = (SessionManager) iterator.next();
            d0.StateContainer.Companion.getClass();
            if (kb.UseCaseTypes.typeOf(useCase) == d0.StateContainer.UNDEFINED) {
                resolveFeatureGroup = new f0.RetryContinuation(useCase);
                break;
            }
        }
        if (resolveFeatureGroup instanceof f0.DhHelper) {
            final d0.RetryContinuation a = ((f0.DhHelper) resolveFeatureGroup).group;
            a.toString();
            na.DebugLog.debug("ResolvedFeatureGroup");
            return a;
        }
        if (resolveFeatureGroup instanceof f0.EffectBlock) {
            v.Logger2.throwIllegalArgument("Feature group is not supported");
            return null;
        }
        if (resolveFeatureGroup instanceof f0.RetryContinuation) {
            throw new IllegalArgumentException(((f0.RetryContinuation) resolveFeatureGroup).useCase + " is not supported");
        }
        if (resolveFeatureGroup instanceof f0.StateContainer) {
            final f0.StateContainer stateContainer2 = (f0.StateContainer) resolveFeatureGroup;
            com.google.gson.internal.c_2.f(stateContainer2.requiredFeature, " must be added for ", stateContainer2.dependentFeature);
            return null;
        }
        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
        return null;
    }

    public AppServiceRegistry(final int variant) {
        this.variant = variant;
    }

    public AppServiceRegistry(final app.network.QuirkSet quirkSet) {
        this.variant = 24;
        quirkSet.find(UseTorchAsFlashQuirk.class);
    }
}
