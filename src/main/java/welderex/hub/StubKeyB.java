package welderex.hub;

import androidx.annotation.Nullable;

/** Placeholder type whose equality methods must never be called. */
public final class StubKeyB {

  @Override
  public final boolean equals(@Nullable Object object) {
    // Same as StubKeyA: throw null makes equals fail with NullPointerException.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
