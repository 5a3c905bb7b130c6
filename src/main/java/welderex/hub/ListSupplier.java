/*
 * Supplies a new, empty ArrayList on every call to get.
 */
package welderex.hub;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier {
  @Override
  public final Object get() {
    return new ArrayList();
  }
}
