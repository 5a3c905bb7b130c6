package welderex.hub;

/** Thrown when protocol data can't be read, the base of InvalidWireTypeException. */
public class InvalidProtocolDataException extends java.io.IOException {

    public InvalidProtocolDataException(String message) {
        super(message);
    }
}
