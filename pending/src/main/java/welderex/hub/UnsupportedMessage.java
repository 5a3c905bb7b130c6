/*
 * Abstract ge6 base in which every overridden member, including clone and writing to an ec6 sink,
 * executes throw null. Each therefore throws NullPointerException, and since all are final,
 * subclasses cannot replace them.
 */
package welderex.hub;

import java.io.IOException;

public abstract class UnsupportedMessage implements ge6 {

    @Override
    public final ge6 G() {
        throw null;
    }

    @Override
    public final void a(ec6 sink) throws IOException {
        throw null;
    }

    @Override
    public final ac6 b() {
        throw null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw null;
    }

    @Override
    public final ae6 f() {
        throw null;
    }

    @Override
    public final ae6 g() {
        throw null;
    }
}
