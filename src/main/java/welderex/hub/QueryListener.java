/*
 * Callback with one method that receives a query string.
 */
package welderex.hub;

public interface QueryListener {
    void onQuery(String str);
}
