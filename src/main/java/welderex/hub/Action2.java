/*
 * Single-method callback interface whose run takes no arguments and returns nothing.
 */
package welderex.hub;

public interface Action2 {
    void run();
}
