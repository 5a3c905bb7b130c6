/*
 * Pairs a request key with an executor for lookups. Equality and hash use the key alone, so two
 * entries with the same key but different executors count as equal, for example when one is
 * removed from a list.
 */
package welderex.hub;

import com.bumptech.glide.request.a_2;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final a_2 key;
    public final Executor executor;

    public ExecutorKey(a_2 key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            ExecutorKey other = (ExecutorKey) obj;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
