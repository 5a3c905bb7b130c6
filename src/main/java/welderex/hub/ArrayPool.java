/*
 * Declares operations to set a mode, reset, read, store and snapshot values.
 */
package welderex.hub;

public interface ArrayPool {
    void setMode(int mode);

    void reset();

    <T> T getAs(int index, Class<T> clazz);

    <T> void store(T value);

    Object snapshot();
}
