/*
 * Abstract contract for a source described by an int id, a title and an enabled flag.
 */
package welderex.hub;

public abstract class InfoSource {
    public abstract int id();

    public abstract String title();

    public abstract boolean enabled();
}
