package welderex.hub;

/**
 * Joins strings, as ObjectUtils.ToStringHelper writes a name=value field.
 */
public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
