/*
 * Flow that forwards collection to a ServerFlow, placing a MappingCollector between that source
 * and the downstream collector. The adapter's mode picks the code the MappingCollector is built
 * with, so one class serves five mappings of the same source. Each collect call builds a fresh
 * MappingCollector, and the result is either the coroutine suspension marker or Unit.
 */
package app.work;

import app.actions.MappingCollector;

import app.vpn.tasks.ServerFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectAdapter implements Flow {

    /**
     * Selects the MappingCollector code: 0 gives 13, 1 gives 16, 2 gives 17, 3 gives 18, and any
     * other value, negatives included, gives 19.
     */
    public final int mode;
    public final ServerFlow source;

    public FlowCollectAdapter(ServerFlow source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MappingCollector mappingCollector =
                        new MappingCollector(flowCollector, 13);
                Object collect = this.source.collect(mappingCollector, continuation);
                // The suspension marker is returned as is, so the caller suspends as well; any
                // other result from the source is replaced by Unit, the normal completion value.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 =
                        new MappingCollector(flowCollector, 16);
                Object collect2 = this.source.collect(mappingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                MappingCollector mappingCollector3 =
                        new MappingCollector(flowCollector, 17);
                Object collect3 = this.source.collect(mappingCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                MappingCollector mappingCollector4 =
                        new MappingCollector(flowCollector, 18);
                Object collect4 = this.source.collect(mappingCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            // Reached for mode 4 and above and for negative modes; for example, mode 7 builds a
            // collector with code 19.
            default:
                MappingCollector mappingCollector5 =
                        new MappingCollector(flowCollector, 19);
                Object collect5 = this.source.collect(mappingCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
