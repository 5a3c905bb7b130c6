/*
 * Both equals and hashCode throw NullPointerException through throw null.
 */
package welderex.hub;

import androidx.annotation.Nullable;

public final class UnsupportedEquality {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
