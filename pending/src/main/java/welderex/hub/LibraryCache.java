/*
 * Returns LibraryLogger instances for a library name through one class-wide InstanceCache keyed by
 * LibraryOptions. The cache is created on first use. Both methods lock the class, so creating the
 * cache and looking up in it cannot race.
 */
package welderex.hub;

public abstract class LibraryCache {

    public static InstanceCache cache = null;

    /**
     * Creates the shared cache on the first call. The result is whatever the cache yields for
     * these options, cast to LibraryLogger.
     */
    public static synchronized LibraryLogger lookup(LibraryOptions builder) {
        if (cache == null) {
            cache = new InstanceCache(2);
        }
        return (LibraryLogger) cache.get(builder);
    }

    public static synchronized LibraryLogger getLibrary(String libName) {
        // A null name fails fast with NullPointerException before any options are built.
        if (libName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            byte flags = ((byte) (1 | 2));
            if (flags == 3) {
                LibraryOptions builder = new LibraryOptions(libName);
                return LibraryCache.lookup(builder);
            } else {
                StringBuilder sb = new StringBuilder();
                if ((flags & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                String strfinal = sb.toString();
                String a = "Missing required properties:" + strfinal;
                throw new IllegalStateException(a);
            }
        }
    }

}
