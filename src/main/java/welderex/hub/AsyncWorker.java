/*
 * Offers two ways to run work off the caller's thread. SerialExecutor feeds queued tasks to the
 * shared pool one at a time, and post sends runnables to a single handler thread started on first
 * use.
 */
package welderex.hub;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncWorker {

  // Runs submitted tasks one after another on the shared pool.
  public static final class SerialExecutor implements Executor {

    public final LinkedList tasks = new LinkedList<>();
    /**
     * Null means no task is running, so the next execute call starts the chain.
     */
    public Runnable active;

    public final synchronized void scheduleNext() {
      Runnable r = (Runnable) this.tasks.poll();
      this.active = r;
      if (r != null) {
        ThreadPoolExecutor threadPool = AsyncWorker.pool;
        threadPool.execute(r);
      }
    }

    @Override
    public final synchronized void execute(Runnable r) {
      this.tasks.offer(new Runnable() {
        @Override
        public final void run() {
          try {
            r.run();
          } finally {
            // Running scheduleNext in finally keeps the queue moving even when a task throws.
            SerialExecutor.this.scheduleNext();
          }
        }
      });
      if (this.active == null) {
        this.scheduleNext();
      }
    }
  }

  /**
   * Idle pool threads end after 10 seconds, since the core size is 0.
   */
  public static final ThreadPoolExecutor pool =
      new ThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
  public static volatile Handler handler;
  public static HandlerThread handlerThread;

  public static void post(Runnable r) {
    // Double-checked locking on the volatile handler makes sure only one handler thread is ever
    // created.
    if (AsyncWorker.handler == null) {
      synchronized (AsyncWorker.class) {
        if (AsyncWorker.handler == null) {
          HandlerThread thread = new HandlerThread("SDK_SUB");
          AsyncWorker.handlerThread = thread;
          thread.start();
          AsyncWorker.handler = new Handler(AsyncWorker.handlerThread.getLooper());
        }
      }
    }

    AsyncWorker.handler.post(r);
  }
}
