package welderex.hub;

import java.util.concurrent.locks.StampedLock;

/**
 * Returns a fresh, unlocked StampedLock on every call; nothing is shared between calls.
 */
public final class StampedLockFactory {
   public static StampedLock create() {
      return new StampedLock();
   }
}
