/*
 * A Flow that passes the values of one RefreshStateFlow through a MappingCollector whose mode
 * comes from caseIndex. collect wraps the downstream collector, starts collecting the source with
 * the caller's continuation, and reports suspension.
 */
package app.subscription;

import app.actions.MappingCollector;
import kotlin.coroutines.Continuation;
import rf.Flow;
import rf.FlowCollector;
import rf.RefreshStateFlow;
import te.CoroutineSingletons;

public final class StepProducer implements Flow {
    /**
     * Maps to the MappingCollector index: 0 to 6 give 3 to 9, and any other value gives 11. For
     * example, caseIndex 4 uses 7, and caseIndex 9 uses 11.
     */
    public final int caseIndex;
    public final RefreshStateFlow source;

    /**
     * There is no range check: any int is accepted, and values outside 0 to 6 take the default
     * branch.
     */
    public StepProducer(RefreshStateFlow source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
                // Every branch drops the value returned by source.collect and returns
                // COROUTINE_SUSPENDED instead, so the caller treats collect as suspended and waits
                // on its continuation for the outcome.
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 4);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 5);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 6);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 7);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 8);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 9);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Negative indices and any index above 6 land here and use index 11.
            default: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 11);
                source.collect(mappingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
