/*
 * Groups background executors into one process-wide INSTANCE created at class load: a
 * ThreadPoolExecutor sized from ExecutorConfig, a MainExecutor built with 2, and the default pool
 * taken from ExecutorConfig.DEFAULT.
 */
package welderex.hub;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {

    public final MainExecutor defaultPool;
    public final MainExecutor workerPool;
    public final ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        ExecutorConfig config = ExecutorConfig.DEFAULT;
        // With an unbounded queue, tasks beyond the running core threads wait in the queue rather
        // than pushing the thread count toward maximumPoolSize.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(ExecutorConfig.corePoolSize, ExecutorConfig.maximumPoolSize, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue());
        // Core threads also exit after one idle second, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.workerPool = new MainExecutor(2);
        this.defaultPool = ExecutorConfig.DEFAULT.pool;
    }
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
}
