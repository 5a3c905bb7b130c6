/*
 * Tries a list of decode paths in order until one returns a result, and collects the d22 errors
 * thrown by the paths that fail. The constructor rejects an empty list and builds a failure
 * message from three class names. load borrows an error list from a shared pool, gives every path
 * the same size, options and arguments, and returns the first non-null result; otherwise it throws
 * d22 with a copy of the collected errors.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath<Data, ResourceType, Transcode>
{
    public final List<? extends l41<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final Pools.Pool<List<Throwable>> listPool;

    public LoadPath(final Class clazz, final Class clazz2, final Class clazz3, final List decodePaths, final mm1.c listPool) {
        this.listPool = listPool;
        // An empty list could never yield a result, so it is refused when the object is built.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = (List) decodePaths;
        // For example, classes named A, B and C give "Failed LoadPath{A->B->C}".
        this.failureMessage = "Failed LoadPath{" + clazz.getSimpleName() + "->" + clazz2.getSimpleName() + "->" + clazz3.getSimpleName() + "}";
    }

    public final e04 load(final int width, final int height, @NonNull final DecodeOptions decodeOptions, final com.bumptech.glide.load.data.a a, final k41.b b) throws d22 {
        final Pools.Pool<List<Throwable>> listPool = this.listPool;
        // Borrowed from the pool and always released in finally, whether load returns or throws.
        final List list = listPool.acquire();
        jp0.b(list);
        try {
            final List<? extends l41<Data, ResourceType, Transcode>> decodePaths = this.decodePaths;
            final int size = decodePaths.size();
            e04 load = null;
            for (int i = 0; i < size; ++i) {
                final l41<Data, ResourceType, Transcode> decodePath = decodePaths.get(i);
                try {
                    load = decodePath.a(width, height, decodeOptions, a, b);
                }
                catch (d22 d22) {
                    // A failing path does not end the search; its error is kept and the next path
                    // is tried.
                    list.add(d22);
                    continue;
                }
                // A path that returns null without throwing adds no error and does not stop the
                // loop.
                if (load != null) {
                    break;
                }
            }
            if (load == null) {
                // The errors are copied because the pooled list goes back to the pool in finally
                // and can be reused.
                throw new d22(this.failureMessage, new ArrayList(list));
            }
            return load;
        }
        finally {
            listPool.release(list);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
    }
}
