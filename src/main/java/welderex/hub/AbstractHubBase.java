/*
 * Declares an empty abstract base type with no members.
 */
package welderex.hub;

public abstract class AbstractHubBase {
}
