/*
 * Adapts an upstream Flow. Its collect method wraps the downstream collector in an emitter, built
 * from the repository and a number chosen by caseIndex, and makes upstream deliver its values to
 * that emitter instead of the collector. All three fields are fixed at construction, so a given
 * MappedFlow always builds the same kind of emitter with the same number. Each collect call still
 * builds a fresh emitter around its own collector.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import oe.Unit;
import rf.Flow;
import rf.FlowCollector;
import te.CoroutineSingletons;

/** Flow that collects its upstream through an emitter chosen by caseIndex. */
public final class MappedFlow implements Flow {
    /**
     * repository is passed unchanged to every emitter this flow builds, whichever case is taken.
     */
    public final Flow upstream; public final SettingsRepository repository; public final int caseIndex;
    public MappedFlow(Flow u, SettingsRepository r, int i) { caseIndex = i; upstream=u; repository=r; }
    @Override
    public final Object collect(FlowCollector cc, Continuation c) {
        // Indices 0 to 3 and 5 to 11 give a SettingEmitter numbered caseIndex + 1, so 7 gives 8.
        // Index 4 alone gives a SettingsEmitter2 numbered 24. Any other index, such as 12 or -1,
        // falls to default and gets 5, the number that index 4 skips.
        switch(caseIndex) {
            // If upstream.collect returns the suspension marker, that marker is passed straight up
            // so the caller suspends too. Any other return value is discarded, and Unit.INSTANCE
            // is returned to signal that collection finished.
            case 0: { SettingEmitter e0 = new SettingEmitter(cc, repository, 1); Object r0 = upstream.collect(e0, c); return r0 == CoroutineSingletons.COROUTINE_SUSPENDED ? r0 : Unit.INSTANCE; }
            case 1: { SettingEmitter e1 = new SettingEmitter(cc, repository, 2); Object r1 = upstream.collect(e1, c); return r1 == CoroutineSingletons.COROUTINE_SUSPENDED ? r1 : Unit.INSTANCE; }
            case 2: { SettingEmitter e2 = new SettingEmitter(cc, repository, 3); Object r2 = upstream.collect(e2, c); return r2 == CoroutineSingletons.COROUTINE_SUSPENDED ? r2 : Unit.INSTANCE; }
            case 3: { SettingEmitter e3 = new SettingEmitter(cc, repository, 4); Object r3 = upstream.collect(e3, c); return r3 == CoroutineSingletons.COROUTINE_SUSPENDED ? r3 : Unit.INSTANCE; }
            case 4: { SettingsEmitter2 e4 = new SettingsEmitter2(cc, repository, 24); Object r4 = upstream.collect(e4, c); return r4 == CoroutineSingletons.COROUTINE_SUSPENDED ? r4 : Unit.INSTANCE; }
            case 5: { SettingEmitter e5 = new SettingEmitter(cc, repository, 6); Object r5 = upstream.collect(e5, c); return r5 == CoroutineSingletons.COROUTINE_SUSPENDED ? r5 : Unit.INSTANCE; }
            case 6: { SettingEmitter e6 = new SettingEmitter(cc, repository, 7); Object r6 = upstream.collect(e6, c); return r6 == CoroutineSingletons.COROUTINE_SUSPENDED ? r6 : Unit.INSTANCE; }
            case 7: { SettingEmitter e7 = new SettingEmitter(cc, repository, 8); Object r7 = upstream.collect(e7, c); return r7 == CoroutineSingletons.COROUTINE_SUSPENDED ? r7 : Unit.INSTANCE; }
            case 8: { SettingEmitter e8 = new SettingEmitter(cc, repository, 9); Object r8 = upstream.collect(e8, c); return r8 == CoroutineSingletons.COROUTINE_SUSPENDED ? r8 : Unit.INSTANCE; }
            case 9: { SettingEmitter e9 = new SettingEmitter(cc, repository, 10); Object r9 = upstream.collect(e9, c); return r9 == CoroutineSingletons.COROUTINE_SUSPENDED ? r9 : Unit.INSTANCE; }
            case 10: { SettingEmitter e10 = new SettingEmitter(cc, repository, 11); Object r10 = upstream.collect(e10, c); return r10 == CoroutineSingletons.COROUTINE_SUSPENDED ? r10 : Unit.INSTANCE; }
            case 11: { SettingEmitter e11 = new SettingEmitter(cc, repository, 12); Object r11 = upstream.collect(e11, c); return r11 == CoroutineSingletons.COROUTINE_SUSPENDED ? r11 : Unit.INSTANCE; }
            default: { SettingEmitter e12 = new SettingEmitter(cc, repository, 5); Object r12 = upstream.collect(e12, c); return r12 == CoroutineSingletons.COROUTINE_SUSPENDED ? r12 : Unit.INSTANCE; }
        }
    }
}
