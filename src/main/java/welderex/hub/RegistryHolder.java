/*
 * Exposes one static HashMap shared process-wide through this class, which is also Closeable.
 */
package welderex.hub;

import java.io.Closeable;
import java.util.HashMap;

public final class RegistryHolder implements Closeable {

  public static final HashMap registry = new HashMap<>();

  @Override
  public void close() {}
}
