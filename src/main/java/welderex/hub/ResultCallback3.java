/*
 * Callback that receives a result as an int code and an untyped parameter.
 */
package welderex.hub;

public interface ResultCallback3 {

    void onResult2(int code, Object param);
}
