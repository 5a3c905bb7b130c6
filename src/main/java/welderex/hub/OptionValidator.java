package welderex.hub;

/**
 * Tells whether an int option is supported (missing from the tree; its implementors give the member).
 */
public interface OptionValidator {
    boolean isSupportedOption(int option);
}
