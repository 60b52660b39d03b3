/*
 * Runs one edit on a MutablePreferences object, with caseIndex choosing which edit. The edits
 * remove single repository keys, reset the traffic and time counters to zero, pass the object to
 * repository helpers, or set a boolean flag to true. invoke follows the two-step suspend-lambda
 * path: create copies the lambda and stores the preferences argument in value, and then
 * invokeSuspend on that copy checks the incoming result and applies the edit for its caseIndex.
 * Every edit returns Unit and never suspends.
 */
package app.settings2;

import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Preference edit lambdas that reset or set entries of the repository; caseIndex selects which. */
public final class StateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * value is null on a lambda built by the constructor and is set only through create.
     * invokeSuspend casts it to MutablePreferences, so on an instance that did not come from
     * create, p is null.
     */
    public final SettingsRepository repository; public final int caseIndex; public Object value;
    /**
     * The 2 passed to SuspendLambda is its arity, which matches the two arguments of invoke.
     */
    public StateSuspendLambda(SettingsRepository repository, Continuation c, int i) { super(2, c); caseIndex = i; this.repository=repository; }
    @Override
    public final Continuation create(Object v, Continuation c) { StateSuspendLambda x=new StateSuspendLambda(repository,c,caseIndex); x.value=v; return x; }
    @Override
    public final Object invoke(Object p, Object c) {
        Continuation cc = (Continuation)c;
        // Every branch does the same thing. It builds a copy through create, runs that copy's
        // invokeSuspend with Unit as the resume value so throwOnFailure passes, and returns Unit
        // whatever invokeSuspend returned.
        switch(caseIndex) {
            case 0: { StateSuspendLambda c0 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c0.invokeSuspend(u); return u; }
            case 1: { StateSuspendLambda c1 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c1.invokeSuspend(u); return u; }
            case 2: { StateSuspendLambda c2 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c2.invokeSuspend(u); return u; }
            case 3: { StateSuspendLambda c3 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c3.invokeSuspend(u); return u; }
            case 4: { StateSuspendLambda c4 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c4.invokeSuspend(u); return u; }
            case 5: { StateSuspendLambda c5 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c5.invokeSuspend(u); return u; }
            case 6: { StateSuspendLambda c6 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c6.invokeSuspend(u); return u; }
            case 7: { StateSuspendLambda c7 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c7.invokeSuspend(u); return u; }
            case 8: { StateSuspendLambda c8 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c8.invokeSuspend(u); return u; }
            default: { StateSuspendLambda c9 = (StateSuspendLambda) create(p, cc); Unit u = Unit.INSTANCE; c9.invokeSuspend(u); return u; }
        }
    }
    @Override
    public final Object invokeSuspend(Object r) {
        // r is the resume value. Each case calls throwOnFailure on it first, so a failure result
        // is rethrown before any preference is changed.
        Unit u = Unit.INSTANCE; SettingsRepository repo = repository;
        switch(caseIndex) {
            case 0: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.remove(repo.getPingProtocolUserOverrideKey()); return u; }
            case 1: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.remove(repo.getServerSortOrderUserOverrideKey()); return u; }
            // Writes zero to seven counters. The connections count is the only one boxed as an
            // Int; the other six receive a Long zero.
            case 2: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.set(repo.getTotalUploadBytesKey(), Boxing.boxLong(0L)); p.set(repo.getTotalDownloadBytesKey(), Boxing.boxLong(0L)); p.set(repo.getTotalConnectionTimeKey(), Boxing.boxLong(0L)); p.set(repo.getConnectionsCountKey(), Boxing.boxInt(0)); p.set(repo.getTodayUploadBytesKey(), Boxing.boxLong(0L)); p.set(repo.getTodayDownloadBytesKey(), Boxing.boxLong(0L)); p.set(repo.getTodayConnectionTimeKey(), Boxing.boxLong(0L)); return u; }
            case 3: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); repo.addNetworkKeys(p); return u; }
            // Does the work of case 3, then case 6, then the four theme-key removals of case 5, in
            // that order.
            case 4: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); repo.addNetworkKeys(p); repo.addFeatureKeys(p); p.remove(repo.getAppThemeKey()); p.remove(repo.getActiveThemeIdKey()); p.remove(repo.getMonetEnabledKey()); p.remove(repo.getAmoledEnabledKey()); return u; }
            case 5: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.remove(repo.getAppThemeKey()); p.remove(repo.getActiveThemeIdKey()); p.remove(repo.getMonetEnabledKey()); p.remove(repo.getAmoledEnabledKey()); return u; }
            case 6: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); repo.addFeatureKeys(p); return u; }
            case 7: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.set(repo.getBatteryOptDeclinedKey(), Boxing.boxBoolean(true)); return u; }
            case 8: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.remove(repo.getConnectedSinceKey()); return u; }
            // Reached for caseIndex 9 and for any index outside 0 to 8.
            default: { MutablePreferences p = (MutablePreferences)value; ResultKt.throwOnFailure(r); p.set(repo.getHasLaunchedBeforeKey(), Boxing.boxBoolean(true)); return u; }
        }
    }
}
