/*
 * Pair of calls for pausing and resuming some ongoing activity.
 */
package welderex.hub;

public interface Pausable {
    void pause2();

    void resume();
}
