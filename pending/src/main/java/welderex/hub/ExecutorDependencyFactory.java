/*
 * Builds a new ExecutorScheduler on each get call from five injected providers: executor,
 * dispatcher, clock, scheduler and event store. The constructor only stores the providers, taking
 * the clock as a CachedProvider, so no dependency is resolved until get runs.
 */
package welderex.hub;

import java.util.concurrent.Executor;

public final class ExecutorDependencyFactory implements DependencyFactory {
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<TaskDispatcher> dispatcherProvider;

    public final InstanceProvider<TimeSource> clockProvider;

    public final InstanceProvider<TaskScheduler> schedulerProvider;

    public final InstanceProvider<EventStore> storeProvider;

    public ExecutorDependencyFactory(InstanceProvider executorProvider, InstanceProvider dispatcherProvider,
                                     CachedProvider clockProvider, InstanceProvider schedulerProvider,
                                     InstanceProvider storeProvider) {
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, so instance sharing across schedulers depends on
        // those providers; the argument order must match ExecutorScheduler's constructor.
        return new ExecutorScheduler(
                this.executorProvider.get(),
                this.dispatcherProvider.get(),
                this.clockProvider.get(),
                this.schedulerProvider.get(),
                this.storeProvider.get());
    }
}
