/*
 * Single-method callback that receives one string value.
 */
package welderex.hub;

public interface StringCallback2 {
    void deliver(String value);
}
