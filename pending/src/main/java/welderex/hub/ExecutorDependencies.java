/*
 * Groups an executor, a dispatcher config, a repository and a task logger into one injected
 * holder, each exposed as a public final field.
 */
package welderex.hub;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class ExecutorDependencies {
    public final TaskLogger logger;
    public final DataRepository repository;
    public final DispatcherConfig dispatcherConfig;
    public final Executor executor;

    /**
     * The injector builds it through this constructor; the four fields are set once here and never
     * change.
     */
    @Inject
    public ExecutorDependencies(Executor executor, DispatcherConfig dispatcherConfig, DataRepository repository, TaskLogger logger) {
        this.executor = executor;
        this.dispatcherConfig = dispatcherConfig;
        this.repository = repository;
        this.logger = logger;
    }
}
