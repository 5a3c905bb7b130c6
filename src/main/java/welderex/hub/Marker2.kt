package welderex.hub

/**
 * Declares no members, so implementing it adds no behavior.
 */
interface Marker2
