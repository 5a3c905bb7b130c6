/*
 * Callbacks for a position becoming selected and for the previous selection being cleared.
 */
package welderex.hub;

public interface SelectionListener {

    void onSelected(int position);

    void onCleared(int previousPosition);
}
