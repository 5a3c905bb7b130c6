/*
 * Single-method callback that receives a RenderParams result through onResult.
 */
package welderex.hub;

public interface ResultCallback2 {
    void onResult(RenderParams result);
}
