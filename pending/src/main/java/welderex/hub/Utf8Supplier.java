/*
 * Supplier that returns the result of Utf8Old.a() on every call.
 */
package welderex.hub;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8Supplier implements java.util.function.Supplier {
    @Override
    public final Object get() {
        return Utf8Old.a();
    }
}
