/*
 * Callback receiving a single String result through onResult.
 */
package welderex.hub;

public interface StringCallback {
    void onResult(String key);
}
