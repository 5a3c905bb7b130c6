package welderex.hub;

/**
 * Empty final class with no members; only its type exists.
 */
public final class EmptyConfig {
}
