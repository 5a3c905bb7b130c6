/*
 * Integer validators chosen by a mode code. Each shared constant wraps one code, and isValid
 * accepts only the values listed for that code. Most codes allow a small range starting at 0. Code
 * 7 allows 0–4 plus the powers of two from 8 to 128. Code 8 and every unrecognized code allow only
 * 0 and 1.
 */
package welderex.hub;

public final class AllowedValueFilter implements IntValueVerifier {
    public static final AllowedValueFilter ALLOW_0_TO_3 = new AllowedValueFilter(0);
    public static final AllowedValueFilter ALLOW_0_1 = new AllowedValueFilter(1);
    public static final AllowedValueFilter ALLOW_0_TO_3_ALT = new AllowedValueFilter(2);
    public static final AllowedValueFilter ALLOW_0_TO_2 = new AllowedValueFilter(3);
    public static final AllowedValueFilter ALLOW_0_TO_4 = new AllowedValueFilter(4);
    public static final AllowedValueFilter ALLOW_0_TO_3_SET = new AllowedValueFilter(5);
    public static final AllowedValueFilter ALLOW_0_TO_3_SET2 = new AllowedValueFilter(6);
    public static final AllowedValueFilter ALLOW_FLAGS = new AllowedValueFilter(7);
    public static final AllowedValueFilter ALLOW_DEFAULT = new AllowedValueFilter(8);

    public final int value;

    /**
     * Any int is accepted here; a code outside 0–8 behaves like code 8.
     */
    public AllowedValueFilter(int value) {
        this.value = value;
    }

    @Override
    public final boolean isValid(int condition) {
        switch (value) {
            case 0:
                return condition == 0 || condition == 1 || condition == 2 || condition == 3;
            case 1:
                return condition == 0 || condition == 1;
            case 2:
                return condition == 0 || condition == 1 || condition == 2 || condition == 3;
            case 3:
                return condition == 0 || condition == 1 || condition == 2;
            case 4:
                return condition == 0 || condition == 1 || condition == 2
                        || condition == 3 || condition == 4;
            case 5:
                return condition == 0 || condition == 1 || condition == 2 || condition == 3;
            case 6:
                return condition == 0 || condition == 1 || condition == 2 || condition == 3;
            case 7:
                return condition == 0 || condition == 1 || condition == 2 || condition == 3
                        || condition == 4 || condition == 8 || condition == 16
                        || condition == 32 || condition == 64 || condition == 128;
            case 8:
            default:
                return condition == 0 || condition == 1;
        }
    }
}
