package welderex.hub;

/** Thrown when protocol data can't be read, the base of InvalidWireTypeException (missing from the tree). */
public class InvalidProtocolDataException extends java.io.IOException {

    public InvalidProtocolDataException(String message) {
        super(message);
    }
}
