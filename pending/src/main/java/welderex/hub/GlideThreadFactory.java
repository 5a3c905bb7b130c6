/*
 * Makes named worker threads for a thread pool, naming each from the factory's name and a running
 * count.
 */
package welderex.hub;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {

    public final ThreadSpawner handler;
    public final UncaughtErrorStrategy policy;
    public final String name;
    public final AtomicInteger threadCount = new AtomicInteger();
    public final boolean daemon;

    public GlideThreadFactory(ThreadSpawner handler,
                              String name, boolean daemon) {
        this.handler = handler;
        this.name = name;
        this.policy = UncaughtErrorStrategy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result = new WorkerThread(new IndexedRunnable(5, this, runnable));
        // getAndIncrement keeps numbers unique even when threads call at once. For name "source",
        // the first two threads are glide-source-thread-0 and glide-source-thread-1.
        result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
