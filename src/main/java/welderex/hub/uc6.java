package welderex.hub;

/** Wraps a message, the base of SourceWrapper. */
public class uc6 {

    public final vc6 message;

    public uc6(vc6 message) {
        this.message = message;
    }
}
