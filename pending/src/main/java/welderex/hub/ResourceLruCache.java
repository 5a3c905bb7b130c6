/*
 * Sizes cached values by their fetcher's own size, and trims itself when told a memory level,
 * emptying or halving itself depending on that level.
 */
package welderex.hub;

public final class ResourceLruCache extends SizedLruCache {
    public com.bumptech.glide.load.engine.c engine;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int sizeOf(Object obj) {
        DataFetcher dataFetcher = (DataFetcher) obj;
        if (dataFetcher == null) {
            return 1;
        }
        return dataFetcher.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        Digestible digestible = (Digestible) key;
        DataFetcher dataFetcher = (DataFetcher) value;
        com.bumptech.glide.load.engine.c engine = this.engine;
        // Nothing is passed on when no engine has been set or the removed value is null.
        if (engine == null || dataFetcher == null) {
            return;
        }
        engine.e.b(dataFetcher, true);
    }

    public final void trimMemory(int level) {
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = this.maxSize;
            }
            trimToSize(maxSize / 2);
        }
    }
}
