/*
 * Declares a final class with no declared members.
 */
package welderex.hub;

public final class Placeholder10 {
}
