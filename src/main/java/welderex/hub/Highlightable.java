/*
 * Contract exposing highlight data plus limits on highlight distance and visible count.
 */
package welderex.hub;

public interface Highlightable {
    HighlightData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
