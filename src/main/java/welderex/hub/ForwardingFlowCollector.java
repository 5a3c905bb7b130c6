/*
 * A FlowCollector wrapper that passes each emitted value to the downstream collector. Whatever the
 * mode, a suspension marker from downstream is returned unchanged so the caller suspends. Any
 * other result is replaced with Unit.
 */
package welderex.hub;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingFlowCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int mode;

    public ForwardingFlowCollector(FlowCollector flowCollector, int mode) {
        this.mode = mode;
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object emit = this.downstream.emit(obj, continuation);
                // Returning COROUTINE_SUSPENDED as it is lets the coroutine machinery resume the
                // caller later.
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
                return Unit.INSTANCE;
            default:
                Object emit2 = this.downstream.emit(obj, continuation);
                if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit2;
                }
                return Unit.INSTANCE;
        }
    }
}
