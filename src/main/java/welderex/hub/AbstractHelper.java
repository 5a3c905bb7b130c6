/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package welderex.hub;

public abstract class AbstractHelper {
}
