/*
 * Interface supplying highlight data, a maximum highlight distance and a maximum visible count.
 */
package welderex.hub;

public interface HighlightConfig {
    HighlightData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
