/*
 * Abstract class with no fields or methods, so a subclass inherits nothing from it.
 */
package welderex.hub;

public abstract class AbstractMarker2 {
}
