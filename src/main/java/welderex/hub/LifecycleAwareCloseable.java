/*
 * A Closeable whose close, declared without IOException, is marked to run on ON_DESTROY once the
 * object is registered as a lifecycle observer.
 */
package welderex.hub;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleAwareCloseable extends
  Closeable,
  LifecycleObserver,
  FeatureProvider
{

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
