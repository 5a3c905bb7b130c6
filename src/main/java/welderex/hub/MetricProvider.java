/*
 * Declares four int getters: level, count, total and index.
 */
package welderex.hub;

public interface MetricProvider {
    int getLevel();

    int getCount();

    int getTotal();

    int getIndex();
}
