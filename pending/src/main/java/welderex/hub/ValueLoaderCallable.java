/*
 * When called, loads a value for a BarcodeModuleLoader's key through ValueLoader, so the load can
 * be handed to an executor.
 */
package welderex.hub;

import java.util.concurrent.Callable;

public final class ValueLoaderCallable implements Callable {
    public final BarcodeModuleLoader source;

    public ValueLoaderCallable(BarcodeModuleLoader barcodeModuleLoader) {
        this.source = barcodeModuleLoader;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BarcodeModuleLoader barcodeModuleLoader = this.source;
        // getClass() dereferences source, so a null loader throws NullPointerException before any
        // load starts.
        barcodeModuleLoader.getClass();
        return ValueLoader.INSTANCE.load(barcodeModuleLoader.key);
    }
}
