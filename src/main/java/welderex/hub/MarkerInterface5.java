package welderex.hub;

/**
 * Has no members, so implementing it adds no obligations.
 */
public interface MarkerInterface5 {
}
