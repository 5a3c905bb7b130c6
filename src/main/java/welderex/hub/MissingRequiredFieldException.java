/*
 * An unchecked exception with a fixed message for a message whose required fields were not all
 * set.
 */
package welderex.hub;

public final class MissingRequiredFieldException extends RuntimeException {
    public MissingRequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
