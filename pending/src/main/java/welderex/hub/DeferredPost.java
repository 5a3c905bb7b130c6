/*
 * When run, wraps the stored host and long value in a TimedDispatcherTask and posts it to the
 * host's handler for later execution.
 */
package welderex.hub;

public final class DeferredPost implements
  Runnable {

  public final TimedDispatcher host;
  public final long value;

  public DeferredPost(
    TimedDispatcher host, long value) {
    this.host = host;
    this.value = value;
  }

  @Override
  public final void run() {
    TimedDispatcher dispatcher = this.host;
    TimedDispatcherTask task = new TimedDispatcherTask(dispatcher, this.value);
    dispatcher.handler.post(task);
  }
}
