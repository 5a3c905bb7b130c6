/*
 * Supplies BubbleData for a bubble container through one getter.
 */
package welderex.hub;

public interface BubbleDataProvider extends BubbleContainer {
    BubbleData getBubbleData();
}
