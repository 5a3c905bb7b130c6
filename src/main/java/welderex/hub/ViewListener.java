/*
 * Listener told of text through onMessage and of closing through onClose.
 */
package welderex.hub;

public interface ViewListener {

    void onMessage(String message);

    void onClose();

}
