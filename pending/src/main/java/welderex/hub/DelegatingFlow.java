/*
 * Exposes a state flow to callers as a plain Flow; all collection is delegated, and the class
 * keeps no state beyond the upstream reference.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.home.vm.CollectorWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 一个轻量的 Flow 委托包装器：收集时将下游收集器包装后交给上游 {@link MutableStateFlow} 收集。
 */
public final class DelegatingFlow implements Flow {
    public final Flow upstream;

    public DelegatingFlow(MutableStateFlow upstream) {
        this.upstream = upstream;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other result
        // means collection finished and is reported as Unit.
        Object collect = this.upstream.collect(new CollectorWrapper(flowCollector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
