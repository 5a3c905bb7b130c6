/*
 * Encodes Java strings to UTF-8 and validates UTF-8 byte ranges without building intermediate
 * strings. encodedLength sizes the output, so a caller can allocate a buffer before encodeUtf8Into
 * writes into it; encodeUtf8Into returns the offset after its last byte. isValidUtf8 checks
 * well-formedness and hands a sequence cut off by the range end to partialCodePoint. Unpaired
 * surrogates raise UnpairedSurrogateException in both encoding paths.
 */
package welderex.hub;

public final class Utf8 {
    public static final int INVALID_MARKER;

    static {
        INVALID_MARKER = 0;
        if (UnsafeSupport.arrayOperations && UnsafeSupport.bufferOperations) {
            int version = PlatformInfo.version;
        }
    }

    /**
     * Packs the bytes of a truncated multi-byte sequence into an int, or returns -1 if they are malformed.
     */
    public static int partialCodePoint(byte[] bArr, int i, int i2) {
        // i3 counts the bytes left after the lead byte at i - 1 (0 to 2); any other count is an
        // internal error. As signed bytes, -12 is 0xF4 and -65 is 0xBF, so a higher lead or
        // continuation byte returns -1; otherwise the present bytes are XOR-packed with the lead
        // lowest.
        int i3 = i2 - i;
        byte b = bArr[i - 1];
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    byte b2 = bArr[i];
                    byte b3 = bArr[i + 1];
                    if (b > -12 || b2 > -65 || b3 > -65) {
                        return -1;
                    }
                    return (b3 << 16) ^ ((b2 << 8) ^ b);
                }
                throw new AssertionError();
            } else if (b > -12) {
                return -1;
            } else {
                byte b4 = bArr[i];
                if (b4 > -65) {
                    return -1;
                }
                return b4 << 8 ^ b;
            }
        } else if (b > -12) {
            return -1;
        } else {
            return b;
        }
    }

    /**
     * Writes str as UTF-8 into bArr from offset i, within a window of i2 bytes, and returns the
     * offset just past the last byte written. An ASCII prefix is copied in a tight loop; if the
     * whole string is ASCII and fits, the result is i + length.
     */
    public static int encodeUtf8Into(String str, byte[] bArr, int i, int i2) {
        int length = str.length();
        int i6 = i + i2;
        int i8 = 0;
        while (i8 < length && i8 + i < i6) {
            char charAt = str.charAt(i8);
            if (charAt >= 128) {
                break;
            }
            bArr[i8 + i] = (byte) charAt;
            i8++;
        }
        if (i8 == length) {
            return i + length;
        }
        // i10 is the write position; each branch below first checks that enough of the window
        // remains for the bytes it writes.
        int i10 = i + i8;
        for (; i8 < length; i8++) {
            char charAt = str.charAt(i8);
            if (charAt < 128 && i10 < i6) {
                bArr[i10] = (byte) charAt;
                i10++;
            } else if (charAt < 2048 && i10 <= i6 - 2) {
                int i11 = i10 + 1;
                // Two-byte form: the byte cast of 960 | (c >>> 6) gives 0xC0 plus the top five
                // bits; for 'é' (233) this writes 0xC3 0xA9.
                bArr[i10] = (byte) ((charAt >>> 6) | 960);
                i10 += 2;
                bArr[i11] = (byte) ((charAt & '?') | 128);
            } else if ((charAt >= 55296 && charAt <= 57343) || i10 > i6 - 3) {
                if (i10 <= i6 - 4) {
                    int i5 = i8 + 1;
                    if (i5 != str.length()) {
                        char c = str.charAt(i5);
                        if (Character.isSurrogatePair(charAt, c)) {
                            int codePoint = Character.toCodePoint(charAt, c);
                            int i13 = i10 + 1;
                            bArr[i10] = (byte) ((codePoint >>> 18) | 240);
                            int i14 = i10 + 2;
                            bArr[i13] = (byte) (((codePoint >>> 12) & 63) | 128);
                            int i15 = i10 + 3;
                            bArr[i14] = (byte) (((codePoint >>> 6) & 63) | 128);
                            i10 += 4;
                            i8 = i5;
                            bArr[i15] = (byte) ((codePoint & 63) | 128);
                            continue;
                        }
                        i8 = i5;
                    }
                    // A high surrogate that is last or not followed by a low surrogate is reported
                    // with its index, as is a lone low surrogate.
                    throw new UnpairedSurrogateException(i8 - 1, length);
                }
                if (55296 <= charAt && charAt <= 57343) {
                    int i5 = i8 + 1;
                    if (i5 == str.length() || !Character.isSurrogatePair(charAt, str.charAt(i5))) {
                        throw new UnpairedSurrogateException(i8, length);
                    }
                }
                // Otherwise the window is too small for this character, whatever its width.
                throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt + " at index " + i10);
            } else {
                int i17 = i10 + 1;
                // Three-byte form for the rest of the BMP: the byte cast of 480 | (c >>> 12)
                // yields 0xE0 plus the top four bits; '€' (0x20AC) becomes 0xE2 0x82 0xAC.
                bArr[i10] = (byte) ((charAt >>> '\f') | 480);
                int i18 = i10 + 2;
                bArr[i17] = (byte) (((charAt >>> 6) & 63) | 128);
                bArr[i18] = (byte) ((charAt & '?') | 128);
                i10 += 3;
            }
        }
        return i10;
    }

    /**
     * Counts the UTF-8 bytes for str. Each char starts at one byte, (127 - c) >>> 31 adds one for
     * c of 128 or more, and chars from 2048 up add two, so a valid surrogate pair adds two in
     * total for its four bytes. For "aé€" the result is 3 + 1 + 2 = 6.
     */
    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt = str.charAt(i);
            if (charAt < 2048) {
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                int length2 = str.length();
                int i3 = 0;
                while (i < length2) {
                    char charAt2 = str.charAt(i);
                    if (charAt2 < 2048) {
                        i3 += (127 - charAt2) >>> 31;
                    } else {
                        i3 += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new UnpairedSurrogateException(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 += i3;
            }
        }
        // A total that wrapped past Integer.MAX_VALUE comes out below length; the message adds
        // 2^32 to report the true count.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i2 + 4294967296L));
    }

    /**
     * Returns whether bArr from i up to i2 is well-formed UTF-8, skipping an ASCII prefix first.
     * Two-byte leads below 0xC2 (-62) are rejected as stray continuation bytes or overlong forms.
     * After 0xE0 the second byte must be at least 0xA0, and after 0xED below it, which rules out
     * overlong and surrogate encodings.
     */
    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        while (i < i2) {
            int i3 = i + 1;
            int i4 = bArr[i];
            if (i4 >= 0) {
                i = i3;
                continue;
            }
            if (i4 < -32) {
                if (i3 < i2) {
                    if (i4 < -62) {
                        return false;
                    }
                    i += 2;
                    if (bArr[i3] > -65) {
                        return false;
                    }
                    continue;
                }
            } else if (i4 < -16) {
                if (i3 < i2 - 1) {
                    int i5 = i + 2;
                    byte b = bArr[i3];
                    if (b > -65 || ((i4 == -32 && b < -96) || (i4 == -19 && b >= -96))) {
                        return false;
                    }
                    i += 3;
                    if (bArr[i5] > -65) {
                        return false;
                    }
                    continue;
                }
                // A three-byte sequence with too few bytes left is packed by partialCodePoint, and
                // any such result is nonzero, so a cut-off sequence always makes the method return
                // false; a cut-off two-byte lead reaches the same return with the lead byte
                // itself.
                i4 = partialCodePoint(bArr, i3, i2);
            } else {
                if (i3 < i2 - 2) {
                    int i6 = i + 2;
                    byte b2 = bArr[i3];
                    // One arithmetic test checks the four-byte lead and second byte together,
                    // rejecting combinations that would encode overlong forms or values above the
                    // Unicode range.
                    if (b2 <= -65 && (((b2 + 112) + (i4 << 28)) >> 30) == 0) {
                        int i7 = i + 3;
                        if (bArr[i6] <= -65) {
                            i += 4;
                            if (bArr[i7] <= -65) {
                                continue;
                            }
                        }
                    }
                    return false;
                }
                i4 = partialCodePoint(bArr, i3, i2);
            }
            // A sequence cut off by the end of the range
            return i4 == 0;
        }
        return true;
    }
}
