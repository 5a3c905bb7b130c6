/*
 * A deprecated abstract class with no members, usable only as a supertype.
 */
package welderex.hub;

@Deprecated
public abstract class LegacyBase {
}
