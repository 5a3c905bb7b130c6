package welderex.hub;

/**
 * Empty final class with no members; it provides only its type.
 */
public final class NoOpHolder {
}
