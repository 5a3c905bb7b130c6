package welderex.hub;

/**
 * Arguments and result are untyped Object, so callers cast them themselves.
 */
public interface BinaryOperation extends Marker {
    Object invoke(Object first, Object second);
}
