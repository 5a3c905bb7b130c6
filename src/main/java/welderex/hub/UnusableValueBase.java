/*
 * Overrides equals and hashCode so that each call throws a NullPointerException.
 */
package welderex.hub;

import androidx.annotation.Nullable;

public final class UnusableValueBase {
  @Override
  public final boolean equals(@Nullable Object object) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
