/*
 * Runs each submitted command at once, on the calling thread.
 */
package welderex.hub;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable command) {
    command.run();
  }

  
}
