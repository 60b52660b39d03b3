/*
 * Wraps an upstream Flow so that, when collected, every upstream value goes through an emitter
 * built around the downstream collector and a SettingsRepository. The index fixed at construction
 * picks both the emitter class and the integer passed to it, so one class serves many distinct
 * pipelines. collect hands that emitter to the upstream flow's own collect along with the caller's
 * continuation, and passes suspension straight back. Nothing runs until a downstream collector
 * starts collecting, and each collect call builds a fresh emitter.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepCollector implements Flow {

    /**
     * Upstream flow whose values feed the emitter; it is collected anew each time this flow is
     * collected.
     */
    public final Flow $this_filter;
    /**
     * Repository handed unchanged to every emitter built in collect.
     */
    public final SettingsRepository $transform;
    /**
     * Selects the switch branch in collect; any value outside 0 to 28 falls to the default branch.
     */
    public final int index;

    /**
     * Builds the emitter for this index and runs the upstream collect until it completes or
     * suspends. The value returned is either the suspension marker or Unit, never the upstream's
     * own result.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Most branches pass index plus one to SettingsEmitter2, so index 4 gives 5 and index 28
        // gives 29; the exceptions are noted at their cases.
        switch (this.index) {
            case 0:
                // Each collect builds its own emitter, so separate collections of this flow never
                // share an emitter instance.
                SettingsEmitter2 SettingsEmitter2 = new SettingsEmitter2(collector, this.$transform, 1);
                // The caller's continuation is passed straight through, so when a suspended
                // upstream resumes, it completes this collect directly without a frame of its own.
                Object collect = this.$this_filter.collect(SettingsEmitter2, continuation);
                // If the upstream collect suspended, the COROUTINE_SUSPENDED marker is returned so
                // the caller suspends too and is resumed later through the continuation. Otherwise
                // collection finished synchronously and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                // Index 1 passes 2. Every SettingsEmitter2 here gets the same downstream collector
                // and repository, and they differ only in this number.
                SettingsEmitter2 SettingsEmitter22 = new SettingsEmitter2(collector, this.$transform, 2);
                Object collect2 = this.$this_filter.collect(SettingsEmitter22, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                // Index 2 passes 3, the last case in the opening run before index 3's exception.
                SettingsEmitter2 SettingsEmitter23 = new SettingsEmitter2(collector, this.$transform, 3);
                Object collect3 = this.$this_filter.collect(SettingsEmitter23, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            // Index 3 breaks the pattern: it uses SettingsEmitter rather than SettingsEmitter2,
            // with argument 23, so values go through the other emitter class.
            case 3:
                SettingsEmitter SettingsEmitter = new SettingsEmitter(collector, this.$transform, 23);
                Object collect4 = this.$this_filter.collect(SettingsEmitter, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                // From index 4 through 12 the argument is index plus one, so index 8 passes 9.
                SettingsEmitter2 SettingsEmitter24 = new SettingsEmitter2(collector, this.$transform, 5);
                Object collect5 = this.$this_filter.collect(SettingsEmitter24, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                SettingsEmitter2 SettingsEmitter25 = new SettingsEmitter2(collector, this.$transform, 6);
                Object collect6 = this.$this_filter.collect(SettingsEmitter25, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                SettingsEmitter2 SettingsEmitter26 = new SettingsEmitter2(collector, this.$transform, 7);
                Object collect7 = this.$this_filter.collect(SettingsEmitter26, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                SettingsEmitter2 SettingsEmitter27 = new SettingsEmitter2(collector, this.$transform, 8);
                Object collect8 = this.$this_filter.collect(SettingsEmitter27, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                SettingsEmitter2 SettingsEmitter28 = new SettingsEmitter2(collector, this.$transform, 9);
                Object collect9 = this.$this_filter.collect(SettingsEmitter28, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                SettingsEmitter2 SettingsEmitter29 = new SettingsEmitter2(collector, this.$transform, 10);
                Object collect10 = this.$this_filter.collect(SettingsEmitter29, continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                SettingsEmitter2 SettingsEmitter210 = new SettingsEmitter2(collector, this.$transform, 11);
                Object collect11 = this.$this_filter.collect(SettingsEmitter210, continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                SettingsEmitter2 SettingsEmitter211 = new SettingsEmitter2(collector, this.$transform, 12);
                Object collect12 = this.$this_filter.collect(SettingsEmitter211, continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 12:
                SettingsEmitter2 SettingsEmitter212 = new SettingsEmitter2(collector, this.$transform, 13);
                Object collect13 = this.$this_filter.collect(SettingsEmitter212, continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            // Index 13 passes 4 instead of 14. The SettingsEmitter2 argument 4 appears only here,
            // since index 3 takes another emitter.
            case 13:
                SettingsEmitter2 SettingsEmitter213 = new SettingsEmitter2(collector, this.$transform, 4);
                Object collect14 = this.$this_filter.collect(SettingsEmitter213, continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            case 14:
                // From index 14 through 21 the pattern resumes, so index 18 passes 19.
                SettingsEmitter2 SettingsEmitter214 = new SettingsEmitter2(collector, this.$transform, 15);
                Object collect15 = this.$this_filter.collect(SettingsEmitter214, continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            case 15:
                SettingsEmitter2 SettingsEmitter215 = new SettingsEmitter2(collector, this.$transform, 16);
                Object collect16 = this.$this_filter.collect(SettingsEmitter215, continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            case 16:
                SettingsEmitter2 SettingsEmitter216 = new SettingsEmitter2(collector, this.$transform, 17);
                Object collect17 = this.$this_filter.collect(SettingsEmitter216, continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            case 17:
                SettingsEmitter2 SettingsEmitter217 = new SettingsEmitter2(collector, this.$transform, 18);
                Object collect18 = this.$this_filter.collect(SettingsEmitter217, continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            case 18:
                SettingsEmitter2 SettingsEmitter218 = new SettingsEmitter2(collector, this.$transform, 19);
                Object collect19 = this.$this_filter.collect(SettingsEmitter218, continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            case 19:
                SettingsEmitter2 SettingsEmitter219 = new SettingsEmitter2(collector, this.$transform, 20);
                Object collect20 = this.$this_filter.collect(SettingsEmitter219, continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            case 20:
                SettingsEmitter2 SettingsEmitter220 = new SettingsEmitter2(collector, this.$transform, 21);
                Object collect21 = this.$this_filter.collect(SettingsEmitter220, continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            case 21:
                SettingsEmitter2 SettingsEmitter221 = new SettingsEmitter2(collector, this.$transform, 22);
                Object collect22 = this.$this_filter.collect(SettingsEmitter221, continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            // Index 22 passes 23 to SettingsEmitter2, the same number index 3 gives
            // SettingsEmitter; the two emitter classes receive it separately.
            case 22:
                SettingsEmitter2 SettingsEmitter222 = new SettingsEmitter2(collector, this.$transform, 23);
                Object collect23 = this.$this_filter.collect(SettingsEmitter222, continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            // Index 23 passes 14 instead of 24, the value skipped by index 13; no branch passes 24
            // to SettingsEmitter2.
            case 23:
                SettingsEmitter2 SettingsEmitter223 = new SettingsEmitter2(collector, this.$transform, 14);
                Object collect24 = this.$this_filter.collect(SettingsEmitter223, continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
            // From index 24 through 28 the argument is again index plus one, ending with 29.
            case 24:
                SettingsEmitter2 SettingsEmitter224 = new SettingsEmitter2(collector, this.$transform, 25);
                Object collect25 = this.$this_filter.collect(SettingsEmitter224, continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : Unit.INSTANCE;
            case 25:
                SettingsEmitter2 SettingsEmitter225 = new SettingsEmitter2(collector, this.$transform, 26);
                Object collect26 = this.$this_filter.collect(SettingsEmitter225, continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : Unit.INSTANCE;
            case 26:
                SettingsEmitter2 SettingsEmitter226 = new SettingsEmitter2(collector, this.$transform, 27);
                Object collect27 = this.$this_filter.collect(SettingsEmitter226, continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : Unit.INSTANCE;
            case 27:
                SettingsEmitter2 SettingsEmitter227 = new SettingsEmitter2(collector, this.$transform, 28);
                Object collect28 = this.$this_filter.collect(SettingsEmitter227, continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : Unit.INSTANCE;
            case 28:
                SettingsEmitter2 SettingsEmitter228 = new SettingsEmitter2(collector, this.$transform, 29);
                Object collect29 = this.$this_filter.collect(SettingsEmitter228, continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : Unit.INSTANCE;
            // Every index not matched above, including negative values and values over 28, lands
            // here.
            default:
                // SettingEmitter is a third emitter class, built with argument 0 and the same
                // collector and repository.
                SettingEmitter settingEmitter = new SettingEmitter(collector, this.$transform, 0);
                Object collect30 = this.$this_filter.collect(settingEmitter, continuation);
                return collect30 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect30 : Unit.INSTANCE;
        }
    }

    /**
     * Stores the upstream flow, the repository and the branch index; no work happens until collect
     * is called.
     */
    public StepCollector(Flow $this$filter, SettingsRepository transform, int i) {
        this.index = i;
        this.$this_filter = $this$filter;
        this.$transform = transform;
    }
}
