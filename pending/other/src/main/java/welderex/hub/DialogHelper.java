/*
 * Empty abstract class that declares no fields, methods or constructors of its own.
 */
package welderex.hub;

public abstract class DialogHelper {
}
