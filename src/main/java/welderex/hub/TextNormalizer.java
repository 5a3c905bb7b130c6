package welderex.hub;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Regex;


public abstract class TextNormalizer {
    /**
     * Each pass removes one level of matching pairs, ASCII or fullwidth, whose body has no closing
     * mark of the same kind.
     */
    public static final Regex BRACKETED = new Regex("\\([^)]*\\)|\\[[^]]*\\]|\\{[^}]*\\}|<[^>]*>|〔[^〕]*〕|【[^】]*】|（[^）]*）|《[^》]*》|「[^」]*」|〈[^〉]*〉");
    public static final Pattern COMBINING_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    public static final Regex HAN_OR_DIGIT = new Regex("[^\\p{Script=Han}0-9]");
    public static final Regex NON_WORD;
    public static final Regex WHITESPACE;

    static {
        new Regex("[^A-Za-z0-9'’ ]+");
        NON_WORD = new Regex("[^A-Za-z0-9'’]+");
        WHITESPACE = new Regex("\\s+");
    }

    /** Runs of white space (made one space before a text is analysed). */
    public static final Regex spaceRegex = WHITESPACE;
    /** Bracketed notes, stripped before a text is analysed (as in stripBrackets). */
    public static final Regex stripRegex = BRACKETED;

    /**
     * Keeps list order and drops items already in the set, including ones added by earlier calls.
     * The set is updated. For example, a set of {a} and a list of [b, a, b, c] give [b, c], and
     * the set becomes {a, b, c}.
     */
    public static final ArrayList distinct(LinkedHashSet linkedHashSet, List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (linkedHashSet.add(obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Walks by code point so supplementary ideographs count. Only ASCII A–Z and a–z count as
     * Latin. Empty input gives false.
     */
    public static final boolean hasMixedScripts(String str) {
        boolean containsHan = false;
        boolean containsLatin = false;
        int i = 0;
        while (i < str.length()) {
            int codePoint = str.codePointAt(i);
            i += Character.charCount(codePoint);
            if (!containsHan && isCjkIdeograph(codePoint)) {
                containsHan = true;
            }
            if (!containsLatin && ((65 <= codePoint && codePoint < 91) || (97 <= codePoint && codePoint < 123))) {
                containsLatin = true;
            }
            if (containsHan && containsLatin) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isCjkIdeograph(int i) {
        // Every upper bound is exclusive.
        return (13312 <= i && i < 19904) || (19968 <= i && i < 40960) || ((63744 <= i && i < 64256) || ((131072 <= i && i < 173792) || ((173824 <= i && i < 177984) || ((177984 <= i && i < 178208) || ((178208 <= i && i < 183984) || ((183984 <= i && i < 191472) || ((191472 <= i && i < 192096) || ((196608 <= i && i < 201552) || (194560 <= i && i < 195104)))))))));
    }

    /**
     * Marks are stripped after NFD, so "é" becomes "e". Then everything but ASCII letters, digits
     * and apostrophes is dropped, spaces and Han included. For example, "Café Au-Lait" gives
     * "cafeaulait". ROOT lowercasing keeps the result the same under every default locale.
     */
    public static final String normalizeForSearch(String str) {
        Regex regex = WHITESPACE;
        String replace = regex.replace(kotlin.text.StringsKt.trim((CharSequence) str).toString(), " ");
        Pattern pattern = COMBINING_MARKS;
        String withoutMarks = pattern.matcher(Normalizer.normalize(replace, Normalizer.Form.NFD)).replaceAll("");
        NullChecks.checkNotNullExpressionValue(withoutMarks, "replaceAll(...)");
        String wordChars = NON_WORD.replace(withoutMarks, "");
        Locale locale = Locale.ROOT;
        return wordChars.toLowerCase(locale);
    }

    /** True when str is a Latin word or phrase: letters, apostrophes, hyphens and spaces only. */
    public static final boolean isWord(String str) {
        return str != null && !str.trim().isEmpty() && str.trim().matches("[A-Za-z\u00C0-\u024F'\u2019\\- ]+");
    }

    /** True when str holds any Japanese kana (hiragana or katakana). */
    public static final boolean isJP(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            i += Character.charCount(codePoint);
            Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
            if (block == Character.UnicodeBlock.HIRAGANA || block == Character.UnicodeBlock.KATAKANA
                    || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) {
                return true;
            }
        }
        return false;
    }

    /**
     * English input as the lexicon keys it: marks stripped, lowercased (ROOT), everything but
     * letters, digits and apostrophes dropped. With keepSpaces the words stay apart, separated by
     * single spaces; otherwise they are joined. Null for null or blank input.
     */
    public static final String normalizationInputForEnglish(String str, boolean keepSpaces) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        String withoutMarks = COMBINING_MARKS.matcher(Normalizer.normalize(str.trim(), Normalizer.Form.NFD)).replaceAll("");
        String lower = withoutMarks.toLowerCase(Locale.ROOT);
        if (keepSpaces) {
            StringBuilder sb = new StringBuilder();
            for (String word : lower.split("\\s+")) {
                String cleaned = NON_WORD.replace(word, "");
                if (!cleaned.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(cleaned);
                }
            }
            return sb.toString();
        }
        return NON_WORD.replace(lower, "");
    }

    /** Other input as the lexicon keys it: trimmed, runs of white space made one space. */
    public static final String normalizationInput(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = str.trim();
        return trimmed.isEmpty() ? null : WHITESPACE.replace(trimmed, " ");
    }

    public static final String stripBrackets(String str) {
        if (kotlin.text.StringsKt.isBlank(str)) {
            return str;
        }
        String text = str;
        // repeat until no bracketed group is left, so nested groups are removed too
        while (true) {
            // The loop ends because every match is at least two characters, so each changing pass
            // shortens the string.
            String replace = BRACKETED.replace(text, "");
            if (NullChecks.areEqual(replace, text)) {
                return kotlin.text.StringsKt.trim((CharSequence) new Regex("\\s+").replace(text, " ")).toString();
            }
            text = replace;
        }
    }
}
