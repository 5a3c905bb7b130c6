/*
 * Shared singleton um3 whose get returns null on every call.
 */
package welderex.hub;

public final class NullSupplier implements um3 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        return null;
    }
}
