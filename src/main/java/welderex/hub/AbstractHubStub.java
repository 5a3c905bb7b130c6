/*
 * Declares an empty abstract type with no members or behavior.
 */
package welderex.hub;

public abstract class AbstractHubStub {
}
