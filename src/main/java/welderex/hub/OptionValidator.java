package welderex.hub;

/**
 * Tells whether an int option is supported (its implementors give the member).
 */
public interface OptionValidator {
    boolean isSupportedOption(int option);
}
