package welderex.hub;

import androidx.annotation.Nullable;

/**
 * Both equals and hashCode execute "throw null", so every call throws a NullPointerException.
 */
public final class AbstractEquality {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
