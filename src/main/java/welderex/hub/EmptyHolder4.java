/*
 * A final class with no fields or methods beyond the default constructor.
 */
package welderex.hub;

public final class EmptyHolder4 {
}
