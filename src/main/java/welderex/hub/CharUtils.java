/*
 * Character helpers: a radix range check, decimal digit value, case-insensitive char comparison, a
 * broad whitespace test, and conversion of text into a list of chars.
 */
package welderex.hub;

public abstract class CharUtils {
    public static void checkRadix(int radix) {
        if (2 <= radix && radix <= 36) {
            return;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
    }

    public static int digitValue(char c) {
        // Character.digit accepts any Unicode decimal digit, so Arabic-Indic '٣' gives 3 just as
        // '3' does.
        int digit = Character.digit((int) c, 10);
        if (digit >= 0) {
            return digit;
        }
        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }

    public static final boolean equalsIgnoreCaseChar(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // With ignoreCase, chars match when their uppercase forms match or when the lowercase
        // forms of those uppercase forms do; 'a' and 'A' match on the first test.
        char uppercaseC = Character.toUpperCase(c);
        char uppercaseOther = Character.toUpperCase(other);
        return uppercaseC == uppercaseOther || Character.toLowerCase(uppercaseC) == Character.toLowerCase(uppercaseOther);
    }

    public static boolean isWhitespaceOrSpace(char c) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** The chars of text in order, one per list entry (the stroke loaders make one entity per char). */
    public static java.util.List<Character> toCharList(CharSequence text) {
        java.util.ArrayList<Character> chars = new java.util.ArrayList<>(text.length());
        for (int i = 0; i < text.length(); i++) {
            chars.add(text.charAt(i));
        }
        return chars;
    }
}
