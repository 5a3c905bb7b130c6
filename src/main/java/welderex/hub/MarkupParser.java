/*
 * Turns a small tag markup into styled text. parseMarkup walks the string, asks parseTag whether a
 * supported tag starts at each '<', and parses the tag's inner text again by recursion. Bold and
 * italic tags wrap that result in a StyleSpan. The other two supported tags upper-case the inner
 * text, mark it with SmallCapsSpan, and call copyStyleSpans to carry nested bold or italic spans
 * over. Any '<' that does not open a complete supported tag is copied as a plain character.
 */
package welderex.hub;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.Locale;

import kotlin.Triple;

public abstract class MarkupParser {
    /**
     * Only StyleSpan instances are re-created in the target, shifted by offset; other span types are
     * dropped. For example, a span over 0..3 with offset = 5 lands on 5..8.
     */
    public static void copyStyleSpans(SpannableStringBuilder source, SpannableStringBuilder target, int offset) {
        Object[] spans = source.getSpans(0, source.length(), Object.class);
        NullChecks.checkNotNull(spans);
        for (Object span : spans) {
            int spanStart = source.getSpanStart(span);
            int spanEnd = source.getSpanEnd(span);
            int spanFlags = source.getSpanFlags(span);
            if (span instanceof StyleSpan) {
                // The source span's flags are kept, and only its start and end move.
                target.setSpan(new StyleSpan(((StyleSpan) span).getStyle()), spanStart + offset, spanEnd + offset, spanFlags);
            }
        }
    }

    // Returns (tag name, inner text, index after the closing tag) for a supported tag at position start, or null.
    public static Triple parseTag(int start, String text) {
        // Only a '<' at start can start a tag; anything else returns null.
        if (start < text.length() && text.charAt(start) == '<') {
            // The first '>' after start ends the opening tag, so "<b x>" gives the name "b x",
            // which is not in the list.
            int p = text.indexOf('>', start);
            if (p != -1) {
                String substring = text.substring(start + 1, p);
                NullChecks.checkNotNullExpressionValue(substring, "substring(...)");
                // Names must match exactly and with the same case, so "<B>" or "<b >" makes the
                // method return null.
                if (ListUtils.listOf(new String[]{"nondv", "b", "suffix", "i"}).contains(substring)) {
                    String closingTag = StringFormat.concat3("</", substring, ">");
                    // depth is the nesting depth of same-name tags. For example, "<b>a<b>c</b>d</b>"
                    // at 0 yields inner "a<b>c</b>d" and next index 17.
                    int depth = 1;
                    int contentStart = p + 1;
                    int searchFrom = contentStart;
                    // If the search runs past the end of the text before the depth reaches zero,
                    // the loop ends and null is returned.
                    while (searchFrom < text.length() && depth > 0) {
                        int openIndex = text.indexOf(StringFormat.concat3("<", substring, ">"), searchFrom);
                        int closeIndex = text.indexOf(closingTag, searchFrom);
                        // With no later closing tag the tag is unclosed, and the caller keeps the
                        // '<' as a plain character.
                        if (closeIndex == -1) {
                            return null;
                        }
                        if (openIndex != -1 && openIndex < closeIndex) {
                            // Skips the whole opening tag, which is the name's length plus its two
                            // brackets, so the same opening tag is not counted twice.
                            searchFrom = substring.length() + openIndex + 2;
                            depth++;
                        } else {
                            int depthAfterClose = depth - 1;
                            if (depthAfterClose != 0) {
                                depth = depthAfterClose;
                                searchFrom = closingTag.length() + closeIndex;
                            } else {
                                String substring2 = text.substring(contentStart, closeIndex);
                                NullChecks.checkNotNullExpressionValue(substring2, "substring(...)");
                                // The third value points just past the matching closing tag, so
                                // the caller resumes after it.
                                return new Triple(substring, substring2, Integer.valueOf(closeIndex + closingTag.length()));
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
     * Each tag's inner text goes through a new call, so nested tags add their own spans inside the
     * outer one. For example, "x<b>y</b>" gives "xy" with bold over 1..2.
     */
    public static SpannableStringBuilder parseMarkup(String str) throws Exception {
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int i = 0;
            while (i < str.length()) {
                if (str.charAt(i) == '<') {
                    Triple triple = parseTag(i, str);
                    if (triple != null) {
                        String tagName = (String) triple.component1();
                        String inner = (String) triple.component2();
                        // Jumps past the whole tag; the continue statements below skip the i++ at
                        // the bottom of the loop.
                        i = ((Number) triple.component3()).intValue();
                        // Branches on the hash and then checks with equals. A name that matches no
                        // branch would be dropped with nothing appended, but parseTag returns only
                        // the four listed names.
                        int hashCode = tagName.hashCode();
                        if (hashCode != -891422895) {
                            if (hashCode == 98) {
                                if (!tagName.equals("b")) {
                                    continue;
                                }
                                SpannableStringBuilder parseMarkup2 = parseMarkup(inner);
                                int length3 = spannableStringBuilder.length();
                                spannableStringBuilder.append((CharSequence) parseMarkup2);
                                int length4 = spannableStringBuilder.length();
                                // EXCLUSIVE_EXCLUSIVE keeps later appends from widening the span.
                                // For example, appending "cd" to "ab" puts the bold span on 2..4.
                                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), length3, length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                continue;
                            }
                            if (hashCode == 105) {
                                if (!tagName.equals("i")) {
                                    continue;
                                }
                                SpannableStringBuilder parseMarkup = parseMarkup(inner);
                                int length = spannableStringBuilder.length();
                                spannableStringBuilder.append((CharSequence) parseMarkup);
                                int length2 = spannableStringBuilder.length();
                                spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                continue;
                            }
                            if (hashCode != 105003039 || !tagName.equals("nondv")) {
                                continue;
                            }
                        } else if (!tagName.equals("suffix")) {
                            continue;
                        }
                        // Both remaining tag names share this path.
                        SpannableStringBuilder parseMarkup3 = parseMarkup(inner);
                        int length5 = spannableStringBuilder.length();
                        String text = parseMarkup3.toString();
                        NullChecks.checkNotNullExpressionValue(text, "toString(...)");
                        // Locale.ROOT makes the result the same on every device locale.
                        String upperCase = text.toUpperCase(Locale.ROOT);
                        NullChecks.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        spannableStringBuilder.append((CharSequence) upperCase);
                        int length6 = spannableStringBuilder.length();
                        spannableStringBuilder.setSpan(new SmallCapsSpan(), length5, length6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Nested spans were set relative to the inner builder, which starts at 0,
                        // so they are shifted by length5. For example, inner "<b>x</b>y" appended
                        // at length 4 gets bold on 4..5. A nested SmallCapsSpan is not copied.
                        copyStyleSpans(parseMarkup3, spannableStringBuilder, length5);
                        continue;
                    }
                    // parseTag returned null here, so the '<' is kept as a plain character and the
                    // scan moves on by one.
                    spannableStringBuilder.append(str.charAt(i));
                } else {
                    spannableStringBuilder.append(str.charAt(i));
                }
                i++;
            }
            return spannableStringBuilder;
        } catch (Exception e) {
            // Every level of recursion catches and wraps again, so an error inside nested tags
            // gets the prefix once for each level.
            throw new Exception(StringFormat.concat("Failed to parse and format text: ", e.getMessage()), e);
        }
    }
}
