package welderex.hub;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.Locale;

import kotlin.Triple;

public abstract class MarkupParser {
    /**
     * Only StyleSpan instances are re-created in the target, shifted by i; other span types are
     * dropped. For example, a span over 0..3 with i = 5 lands on 5..8.
     */
    public static void copyStyleSpans(SpannableStringBuilder spannableStringBuilder, SpannableStringBuilder spannableStringBuilder2, int i) {
        Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class);
        NullChecks.checkNotNull(spans);
        for (Object obj : spans) {
            int spanStart = spannableStringBuilder.getSpanStart(obj);
            int spanEnd = spannableStringBuilder.getSpanEnd(obj);
            int spanFlags = spannableStringBuilder.getSpanFlags(obj);
            boolean z = obj instanceof StyleSpan;
            if (z) {
                spannableStringBuilder2.setSpan(new StyleSpan(((StyleSpan) obj).getStyle()), spanStart + i, spanEnd + i, spanFlags);
            }
        }
    }

    // Returns (tag name, inner text, index after the closing tag) for a supported tag at position i, or null.
    public static Triple parseTag(int i, String str) {
        // Only a '<' at i can start a tag; anything else returns null.
        if (i < str.length() && str.charAt(i) == '<') {
            int p = str.indexOf('>', i);
            if (p != -1) {
                String substring = str.substring(i + 1, p);
                NullChecks.checkNotNullExpressionValue(substring, "substring(...)");
                // The text between '<' and p must exactly match a supported name, so tags with
                // attributes or spaces are not recognised.
                if (ListUtils.listOf(new String[]{"nondv", "b", "suffix", "i"}).contains(substring)) {
                    String str2 = StringFormat.concat3("</", substring, ">");
                    // i2 is the nesting depth of same-name tags. For example, "<b>a<b>c</b>d</b>"
                    // at 0 yields inner "a<b>c</b>d" and next index 17.
                    int i2 = 1;
                    int i3 = p + 1;
                    int i5 = i3;
                    while (i5 < str.length() && i2 > 0) {
                        int q = str.indexOf(StringFormat.concat3("<", substring, ">"), i5);
                        int q2 = str.indexOf(str2, i5);
                        // An unclosed tag returns null, and the caller then keeps the '<' as a
                        // literal character.
                        if (q2 == -1) {
                            return null;
                        }
                        if (q != -1 && q < q2) {
                            // Skips the opening tag: name length plus 2 for '<' and '>'.
                            i5 = substring.length() + q + 2;
                            i2++;
                        } else {
                            int i6 = i2 - 1;
                            if (i6 != 0) {
                                i2 = i6;
                                i5 = str2.length() + q2;
                            } else {
                                String substring2 = str.substring(i3, q2);
                                NullChecks.checkNotNullExpressionValue(substring2, "substring(...)");
                                return new Triple(substring, substring2, Integer.valueOf(q2 + str2.length()));
                            }
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Tag contents are parsed recursively, so nesting depth bounds recursion depth.
     */
    public static SpannableStringBuilder parseMarkup(String str) throws Exception {
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int i = 0;
            while (i < str.length()) {
                if (str.charAt(i) == '<') {
                    Triple triple = parseTag(i, str);
                    if (triple != null) {
                        String str2 = (String) triple.component1();
                        String str3 = (String) triple.component2();
                        // Jumps past the closing tag; continue also skips the i++ at the end of
                        // the loop.
                        i = ((Number) triple.component3()).intValue();
                        // Dispatches on the hash, then equals confirms the name. "nondv" and
                        // "suffix" share the small-caps path below.
                        int hashCode = str2.hashCode();
                        if (hashCode != -891422895) {
                            if (hashCode == 98) {
                                if (!str2.equals("b")) {
                                    continue;
                                }
                                SpannableStringBuilder parseMarkup2 = parseMarkup(str3);
                                int length3 = spannableStringBuilder.length();
                                spannableStringBuilder.append((CharSequence) parseMarkup2);
                                int length4 = spannableStringBuilder.length();
                                // Typeface.BOLD with SPAN_EXCLUSIVE_EXCLUSIVE, so text appended
                                // later does not extend the span.
                                spannableStringBuilder.setSpan(new StyleSpan(1), length3, length4, 33);
                                continue;
                            }
                            if (hashCode == 105) {
                                if (!str2.equals("i")) {
                                    continue;
                                }
                                SpannableStringBuilder parseMarkup = parseMarkup(str3);
                                int length = spannableStringBuilder.length();
                                spannableStringBuilder.append((CharSequence) parseMarkup);
                                int length2 = spannableStringBuilder.length();
                                spannableStringBuilder.setSpan(new StyleSpan(2), length, length2, 33);
                                continue;
                            }
                            if (hashCode != 105003039 || !str2.equals("nondv")) {
                                continue;
                            }
                        } else if (!str2.equals("suffix")) {
                            continue;
                        }
                        SpannableStringBuilder parseMarkup3 = parseMarkup(str3);
                        int length5 = spannableStringBuilder.length();
                        String text = parseMarkup3.toString();
                        NullChecks.checkNotNullExpressionValue(text, "toString(...)");
                        // Locale.ROOT keeps the upper-casing independent of the device locale.
                        String upperCase = text.toUpperCase(Locale.ROOT);
                        NullChecks.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        spannableStringBuilder.append((CharSequence) upperCase);
                        int length6 = spannableStringBuilder.length();
                        spannableStringBuilder.setSpan(new SmallCapsSpan(), length5, length6, 33);
                        // Reapplies inner bold and italic spans at their new offset, because plain
                        // text lost them.
                        copyStyleSpans(parseMarkup3, spannableStringBuilder, length5);
                        continue;
                    }
                    // A '<' that does not start a valid tag is kept as literal text.
                    spannableStringBuilder.append(str.charAt(i));
                } else {
                    spannableStringBuilder.append(str.charAt(i));
                }
                i++;
            }
            return spannableStringBuilder;
        } catch (Exception e) {
            // Nested calls each wrap, so a failure deep inside repeats this prefix once per level.
            throw new Exception(StringFormat.concat("Failed to parse and format text: ", e.getMessage()), e);
        }
    }
}
