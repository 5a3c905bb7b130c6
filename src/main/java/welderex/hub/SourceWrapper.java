/*
 * Subclass of uc6 that adds nothing; it passes the given vc6 message straight to the superclass
 * constructor.
 */
package welderex.hub;

public final class SourceWrapper extends uc6 {
    public SourceWrapper(vc6 message) {
        super(message);
    }
}
