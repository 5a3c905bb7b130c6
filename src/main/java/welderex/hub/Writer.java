/*
 * Callback that receives a LayoutState together with its results as a raw LinkedList.
 */
package welderex.hub;

import java.util.LinkedList;

public interface Writer {

  void onResults(LayoutState state, LinkedList results);

}
