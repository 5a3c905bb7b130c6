/*
 * Precondition helpers: a no-op, and a null check whose failure message comes from a supplier.
 */
package welderex.hub;

import java.util.Objects;

public final class Preconditions2 {
    public static void noOp() {
    }

    public static void requireNonNullWith(Object obj, StringSupplier createInitFile) {
        Objects.requireNonNull(obj, createInitFile);
    }
}
