/*
 * Creates a java.util.logging Logger named after a class on the first getLogger call and caches it
 * in a volatile field. Later calls return the cached value without locking. Concurrent first calls
 * are serialized on a private lock and check the field again, so only one Logger is stored.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbc;

import java.util.logging.Logger;

public final class LazyLogger {
    public final zzbc lock;
    public final String loggerName;
    public volatile Logger cachedLogger;

    public LazyLogger(Class loggerClass) {
        this.lock = new zzbc();
        this.loggerName = loggerClass.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.cachedLogger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            logger = this.cachedLogger;
            if (logger == null) {
                logger = Logger.getLogger(this.loggerName);
                this.cachedLogger = logger;
            }
            return logger;
        }
    }
}
