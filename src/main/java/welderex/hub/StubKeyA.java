package welderex.hub;

import androidx.annotation.Nullable;

/** Placeholder type whose equality methods must never be called. */
public final class StubKeyA {

  @Override
  public final boolean equals(@Nullable Object object) {
    // throw null raises NullPointerException, so any equality or hashing use fails at once.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
