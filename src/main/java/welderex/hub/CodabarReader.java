/*
 * Decodes one row of pixels as a Codabar barcode. decodeRow turns the row into run widths, tries
 * each bar as a start character, and decodes seven-element characters eight runs apart until a
 * stop character or the end of the row. It then checks the quiet zones and every element width
 * against averaged widths before returning the text and its end points. The counters,
 * counterLength and the result builder are kept between calls and are reset at the start of each
 * decodeRow.
 */
package welderex.hub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends OneDReader {
    /**
     * ALPHABET and CHARACTER_ENCODINGS are parallel, with 20 entries each: the position that
     * matches a pattern is also the character's position here, and positions 16 to 19 are the
     * start and stop characters A to D.
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    public static final char[] STARTEND_ENCODING = {'A', 'B', 'C', 'D'};
    public static final int[] CHARACTER_ENCODINGS = {0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, 0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E};
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Alternating space and bar widths of the current row; the array grows by doubling, and
     * counterLength gives how many entries are valid.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    public static boolean arrayContains(char[] array,
                                        char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Result decodeRow(int rowNumber,
                                  BitArray row,
                                  Map hints)
            throws NotFoundException {
        Arrays.fill(this.counters, 0);
        this.counterLength = 0;
        // Counting starts at the first dark pixel; a row with no dark pixel gives the row size and
        // fails at once.
        int rowOffset = row.getNextSet(0);
        int end = row.getSize();

        if (rowOffset >= end) {
            throw NotFoundException.getNotFoundInstance();
        }

        // On the first pixel the compared values are equal, so a zero is stored as counters[0];
        // after that every odd entry is a bar and every even entry a space.
        boolean isWhite = true;
        int counter = 0;
        int i = rowOffset;

        while (i < end) {
            if (row.get(i) != isWhite) {
                counter++;
            } else {
                int[] counters = this.counters;
                int pos = this.counterLength;
                counters[pos] = counter;

                this.counterLength = pos + 1;
                // Growing as soon as the array is full keeps the next write in range; an 80-entry
                // array becomes 160 entries when the 80th entry is stored.
                if (this.counterLength >= counters.length) {
                    int[] newCounters = new int[this.counterLength << 1];
                    System.arraycopy(counters, 0, newCounters, 0, this.counterLength);
                    this.counters = newCounters;
                }
                isWhite = !isWhite;
                counter = 1;
            }
            i++;
        }
        // The loop only stores a run when the colour changes, so the last run is stored here.
        int[] counters = this.counters;
        int pos = this.counterLength;
        counters[pos] = counter;

        this.counterLength = pos + 1;
        if (this.counterLength >= counters.length) {
            int[] newCounters = new int[this.counterLength << 1];
            System.arraycopy(counters, 0, newCounters, 0, this.counterLength);
            this.counters = newCounters;
        }

        for (int nextStart = 1; nextStart < this.counterLength; nextStart += 2) {
            int charOffset = toNarrowWidePattern(nextStart);
            if (charOffset != -1 && arrayContains(STARTEND_ENCODING, ALPHABET[charOffset])) {
                int patternSize = 0;
                for (int index = nextStart; index < nextStart + 7; index++) {
                    patternSize += this.counters[index];
                }

                // the start pattern needs enough quiet zone before it
                if (nextStart == 1 || this.counters[nextStart - 1] >= patternSize / 2) {
                    StringBuilder decodedChars = this.decodeRowResult;
                    decodedChars.setLength(0);
                    int index = nextStart;

                    while (true) {
                        int pattern = toNarrowWidePattern(index);
                        if (pattern == -1) {
                            throw NotFoundException.getNotFoundInstance();
                        }

                        // The character is stored as its table position and becomes a letter only
                        // after the width checks.
                        decodedChars.append((char) pattern);
                        int next = index + 8;
                        // Decoding stops at the second start or stop character, or when the next
                        // character would start past the last run.
                        if (decodedChars.length() > 1 && arrayContains(STARTEND_ENCODING, ALPHABET[pattern])
                                || next >= this.counterLength) {
                            // index now points at the whitespace after the last character
                            index += 7;
                            int trailingWhitespace = this.counters[index];
                            int lastPatternSize = 0;
                            // Offsets -8 to -2 from next are the seven elements of the last
                            // character.
                            for (int k = -8; k < -1; k++) {
                                lastPatternSize += this.counters[next + k];
                            }

                            // A trailing quiet zone of half the last character's width is required
                            // unless the row ends right after that character.
                            if (next < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            // average narrow and wide bar and space widths over all decoded characters
                            int[] sizes = {0, 0, 0, 0};
                            int[] counts = {0, 0, 0, 0};
                            int last = decodedChars.length() - 1;
                            int offset = nextStart;
                            int j = 0;
                            while (true) {
                                int encoding = CHARACTER_ENCODINGS[decodedChars.charAt(j)];
                                // Bits are used lowest first while kk counts down, matching
                                // toNarrowWidePattern, where element i sets bit 6 minus i.
                                for (int kk = 6; kk >= 0; kk--) {
                                    int k = (kk & 1) + ((encoding & 1) << 1);
                                    sizes[k] += this.counters[offset + kk];
                                    counts[k]++;
                                    encoding >>= 1;
                                }
                                if (j >= last) {
                                    break;
                                }
                                offset += 8;
                                j++;
                            }

                            float[] maxes = new float[4];
                            float[] mins = new float[4];
                            for (int n = 0; n < 2; n++) {
                                mins[n] = 0.0F;
                                int wide = n + 2;
                                float narrowAverage = (float) sizes[n] / counts[n];
                                float wideSize = sizes[wide];
                                float wideCount = counts[wide];
                                // If narrow bars sum to 30 over 15 and wide bars to 60 over 10,
                                // the averages are 2 and 6, so narrow bars may span 0 to 4 and
                                // wide bars 4 to 12.15.
                                maxes[n] = mins[wide] = (wideSize / wideCount + narrowAverage) / 2.0F;
                                maxes[wide] = (wideSize * 2.0F + 1.5F) / wideCount;
                            }

                            offset = nextStart;
                            j = 0;
                            while (true) {
                                int encoding = CHARACTER_ENCODINGS[decodedChars.charAt(j)];
                                for (int kk = 6; kk >= 0; kk--) {
                                    int k = (kk & 1) + ((encoding & 1) << 1);
                                    float size = this.counters[offset + kk];
                                    if (size < mins[k] || size > maxes[k]) {
                                        throw NotFoundException.getNotFoundInstance();
                                    }
                                    encoding >>= 1;
                                }
                                if (j >= last) {
                                    break;
                                }
                                offset += 8;
                                j++;
                            }

                            for (j = 0; j < decodedChars.length(); j++) {
                                decodedChars.setCharAt(j, ALPHABET[decodedChars.charAt(j)]);
                            }

                            // Both ends must be A to D, and more than three characters are needed,
                            // so A12B passes while A1B fails.
                            if (!arrayContains(STARTEND_ENCODING, decodedChars.charAt(0))) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            if (!arrayContains(STARTEND_ENCODING, decodedChars.charAt(decodedChars.length() - 1))) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            if (decodedChars.length() <= 3) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            // The start and stop characters are removed unless the hints contain
                            // RETURN_CODABAR_START_END; null hints remove them.
                            if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                                decodedChars.deleteCharAt(decodedChars.length() - 1);
                                decodedChars.deleteCharAt(0);
                            }

                            // Left is the summed width of all runs before the start character;
                            // right adds every run up to, but not including, the trailing space at
                            // index.
                            int runningCount = 0;
                            for (int k = 0; k < nextStart; k++) {
                                runningCount += this.counters[k];
                            }
                            float left = runningCount;
                            for (int k = nextStart; k < index; k++) {
                                runningCount += this.counters[k];
                            }

                            return new Result(decodedChars.toString(), null, new ResultPoint[]{new ResultPoint(left, (float) rowNumber), new ResultPoint((float) runningCount, (float) rowNumber)}, BarcodeFormat.CODABAR);
                        }
                        index = next;
                    }
                }
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Classifies the seven runs from position as narrow or wide and returns the matching table
     * position. It returns -1 when no entry matches or when fewer than eight runs remain.
     */
    public final int toNarrowWidePattern(int position) {
        int end = position + 7;
        if (end >= this.counterLength) {
            return -1;
        }
        int[] theCounters = this.counters;
        int theEnd;
        int i;

        int maxBar = 0;
        int minBar = Integer.MAX_VALUE;
        for (i = position; i < end; i += 2) {
            theEnd = theCounters[i];
            if (theEnd < minBar) {
                minBar = theEnd;
            }
            if (theEnd > maxBar) {
                maxBar = theEnd;
            }
        }
        // Bars and spaces get separate thresholds, halfway between their narrowest and widest;
        // bars of 2, 6, 2 and 2 give 4, so only the 6 counts as wide.
        int thresholdBar = (minBar + maxBar) / 2;

        int maxSpace = 0;
        int minSpace = Integer.MAX_VALUE;
        for (i = position + 1; i < end; i += 2) {
            theEnd = theCounters[i];
            if (theEnd < minSpace) {
                minSpace = theEnd;
            }
            if (theEnd > maxSpace) {
                maxSpace = theEnd;
            }
        }
        int thresholdSpace = (minSpace + maxSpace) / 2;

        // Starting at bit 7 and shifting before each test makes element 0 set bit 6 and element 6
        // set bit 0; a run equal to its threshold stays narrow.
        int bitmask = 1 << 7;
        int pattern = 0;
        for (i = 0; i < 7; i++) {
            int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (theCounters[position + i] > threshold) {
                pattern |= bitmask;
            }
        }
        int[] characterEncodings = CHARACTER_ENCODINGS;
        for (i = 0; i < characterEncodings.length; i++) {
            if (characterEncodings[i] == pattern) {
                return i;
            }
        }
        return -1;
    }
}
