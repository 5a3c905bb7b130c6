package welderex.hub;

/**
 * An action without arguments or result.
 */
public interface VoidAction {

    /**
     * Executes the custom logic.
     */
    void execute();
}
