/*
 * Finds the Unsafe instance by scanning that class's declared fields through reflection, running
 * as a privileged action. Returns null when no field holds one.
 */
package welderex.hub;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
  @Override
  public final Object run() throws Exception {
    for (Field f : Unsafe.class.getDeclaredFields()) {
      f.setAccessible(true);
      Object x = f.get(null);
      if (Unsafe.class.isInstance(x)) {
        return Unsafe.class.cast(x);
      }
    }
    return null;
  }
}
