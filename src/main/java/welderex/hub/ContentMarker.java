/*
 * A marker interface with no methods; implementing it only tags a type.
 */
package welderex.hub;

public interface ContentMarker {
}
