/*
 * Callback that receives one ChipsLayoutBuilder result through onResult.
 */
package welderex.hub;

public interface ResultListener {
    void onResult(ChipsLayoutBuilder fulu);
}
