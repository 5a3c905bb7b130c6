/*
 * Wraps an executor so that a failure to hand off a task is routed either to a fallback or to an
 * error target before being rethrown. Only exceptions thrown synchronously by delegate.execute are
 * caught, not ones raised later inside the task.
 */
package welderex.hub;

import java.util.concurrent.Executor;

public final class GuardedExecutor implements Executor {
   public final Executor delegate;
   public final CacheHolder policy;
   public final FallbackAction fallback;
   public final Subscription errorReporter;

   public GuardedExecutor(Executor delegate, CacheHolder policy, FallbackAction fallback, Subscription errorReporter) {
      this.delegate = delegate;
      this.policy = policy;
      this.fallback = fallback;
      this.errorReporter = errorReporter;
   }

   @Override
   public final void execute(Runnable runnable) {
      Executor delegate = this.delegate;

      try {
         delegate.execute(runnable);
      } catch (RuntimeException e) {
         // A cancelled cache runs the fallback instead of reporting; either way the caller still
         // receives the exception.
         if (this.policy.cache.isCancelled()) {
            this.fallback.run();
         } else {
            this.errorReporter.target.fail(e);
         }

         throw e;
      }
   }
}
