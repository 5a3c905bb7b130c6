package welderex.hub;

/**
 * Empty interface with no methods.
 */
public interface Marker {
}
