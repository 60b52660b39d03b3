/*
 * Runs one of three non-suspending coroutine bodies, chosen by classId, each in a single step.
 * Variants 0 and 1 hold a Context, a CoroutineScope and several states, and run two loaders one
 * after the other: an initial load, then an observer launched in the scope. Variant 2 takes a list
 * of index/value pairs as its argument and writes each adjusted value, keyed by config id, into
 * two maps and a key set. create copies the stored fields into a fresh instance, and invoke runs
 * that copy at once, always returning Unit.
 */
package app.settings;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.vpn.CalreNexBridge;

import coroutines.Boxing;
import coroutines.SuspendLambda;

import functions.SuspendFunction2;

import llc.itdev.incy.domain.model.VLESSConfig;

import runtime.MutableState2;
import runtime.ProgressBar;

import app.ui.settings.ConfigListUi;

import stdlib.ColorStop;
import stdlib.ConnectionInfo;
import stdlib.ResultKt;
import stdlib.Unit;

public final class ProfileSyncContinuation extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the body: 0 and 1 come from the Context constructors, 2 from the collections
     * constructor.
     */
    public final int classId;
    /**
     * Holds the Context for variants 0 and 1; for variant 2 it stays null until create stores the
     * incoming result list here.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object target;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 0 puts the ProgressBar in fourth and the last state in third; create and
     * invokeSuspend read the slots back in that same order.
     */
    public ProfileSyncContinuation(Context context, MutableState2 mutableState2, ProgressBar progressBar, CoroutineScope coroutineScope, MutableState2 mutableState22, MutableState2 mutableState23, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.receiver = context;
        this.first = mutableState2;
        this.fourth = progressBar;
        this.target = coroutineScope;
        this.second = mutableState22;
        this.third = mutableState23;
    }

    /**
     * Variant 1 keeps its four states in first, second, third and fourth, in argument order.
     */
    public ProfileSyncContinuation(Context context, MutableState2 mutableState2, MutableState2 mutableState22, CoroutineScope coroutineScope, MutableState2 mutableState23, MutableState2 mutableState24, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.receiver = context;
        this.first = mutableState2;
        this.second = mutableState22;
        this.target = coroutineScope;
        this.third = mutableState23;
        this.fourth = mutableState24;
    }

    /**
     * Variant 2: first is the config list, second the string passed to the adjuster, third and
     * fourth the result maps, target the id set.
     */
    public ProfileSyncContinuation(List list, String str, Map map, ConcurrentHashMap concurrentHashMap, ConcurrentHashMap.KeySetView keySetView, Continuation continuation) {
        super(2, continuation);
        this.classId = 2;
        this.first = list;
        this.second = str;
        this.third = map;
        this.fourth = concurrentHashMap;
        this.target = keySetView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Object obj2 = this.target;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        // Each branch passes the slots to the constructor of its own variant, so the copy runs the
        // same body with the new continuation.
        switch (i) {
            case 0:
                return new ProfileSyncContinuation((Context) this.receiver, (MutableState2) obj6, (ProgressBar) obj3, (CoroutineScope) obj2, (MutableState2) obj5, (MutableState2) obj4, continuation);
            case 1:
                return new ProfileSyncContinuation((Context) this.receiver, (MutableState2) obj6, (MutableState2) obj5, (CoroutineScope) obj2, (MutableState2) obj4, (MutableState2) obj3, continuation);
            default:
                ProfileSyncContinuation profileSyncContinuation = new ProfileSyncContinuation((List) obj6, (String) obj5, (Map) obj4, (ConcurrentHashMap) obj3, (ConcurrentHashMap.KeySetView) obj2, continuation);
                // The incoming argument becomes the list of results processed in invokeSuspend
                profileSyncContinuation.receiver = obj;
                return profileSyncContinuation;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh copy, so every call starts from clean state; invokeSuspend's
        // return value is dropped.
        switch (this.classId) {
            case 0:
                ProfileSyncContinuation profileSyncContinuation = (ProfileSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                profileSyncContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                ProfileSyncContinuation profileSyncContinuation2 = (ProfileSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                profileSyncContinuation2.invokeSuspend(unit2);
                return unit2;
            default:
                ProfileSyncContinuation profileSyncContinuation3 = (ProfileSyncContinuation) create((List) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                profileSyncContinuation3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Rethrows if the resume value carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                // The initial load comes first, so the observer started next in the scope sees
                // states that are already filled.
                ComposeUtils.loadInitial((Context) this.receiver, (MutableState2) obj6, (ProgressBar) obj3);
                ComposeUtils.observeSelection((CoroutineScope) obj2, (MutableState2) obj6, (ProgressBar) obj3, (MutableState2) obj5, (MutableState2) obj4);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Same order as variant 0: the files are loaded before the selected-log loader
                // starts.
                ConfigListUi.loadLogFiles((Context) this.receiver, (MutableState2) obj6, (MutableState2) obj5);
                ConfigListUi.loadSelectedLog((CoroutineScope) obj2, (MutableState2) obj6, (MutableState2) obj5, (MutableState2) obj4, (MutableState2) obj3);
                return unit;
            default:
                List list = (List) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Each entry pairs an index into the config list with its measured value
                for (ColorStop colorStop : (List<ColorStop>) list) {
                    // The index must be within the config list held in first, or get throws.
                    int iIntValue = ((Number) colorStop.index).intValue();
                    Integer num = (Integer) colorStop.value;
                    VLESSConfig vLESSConfig = (VLESSConfig) ((ConnectionInfo) ((List) obj6).get(iIntValue)).config;
                    CalreNexBridge calreNexBridge = CalreNexBridge.INSTANCE;
                    // May return null; for example, a null adjusted value is stored as null in the
                    // plain map and as -1 in the concurrent map, because ConcurrentHashMap does
                    // not accept null values.
                    Integer numAdjustIncyValue = calreNexBridge.adjustIncyValue((String) obj5, num);
                    Map map = (Map) obj4;
                    String id = vLESSConfig.getId();
                    // A later entry with the same config id overwrites the earlier value.
                    map.put(id, numAdjustIncyValue);
                    ((ConcurrentHashMap) obj3).put(id, Boxing.boxInt(numAdjustIncyValue != null ? numAdjustIncyValue.intValue() : -1));
                    ((ConcurrentHashMap.KeySetView) obj2).add(id);
                }
                return unit;
        }
    }
}
