/*
 * Encodes message characters into groups of three values through a shared EncoderContext. encode
 * reads characters from the context position, turns each into one value with encodeChar and
 * flushes each full group of three with writeCodewords. After every flush a look-ahead from the
 * current position either keeps this mode (3) or switches to mode 0 and stops. handleEndOfData
 * then hands back characters whose values were never flushed and may write codeword 254 before
 * leaving.
 */
package welderex.hub;

public final class C40Encoder extends BaseEncoder {
    @Override
    public final int getCodewordSize() {
        return 3;
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        if (c == '\r') {
            sb.append((char) 0);
        } else if (c == '*') {
            sb.append((char) 1);
        } else if (c == '>') {
            sb.append((char) 2);
        } else if (c == ' ') {
            sb.append((char) 3);
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - ','));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - '3'));
        } else {
            EncoderUtils.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public final void handleEndOfData(EncoderContext encoderContext, StringBuilder sb) {
        StringBuilder sb2 = encoderContext.codewords;
        encoderContext.updateSymbolInfo(sb2.length());
        int dataCapacity = encoderContext.symbolInfo.dataCapacity - sb2.length();
        int length2 = sb.length();
        // Each buffered character produced exactly one value, so subtracting the buffer length
        // returns the unflushed characters to the next encoder.
        encoderContext.pos -= length2;
        String msg = encoderContext.msg;
        // Characters still to be encoded
        int remaining = msg.length() - encoderContext.skipAtEnd - encoderContext.pos;
        // The codeword is skipped only when the remaining characters equal the free capacity and
        // both are 0 or both are 1.
        if (remaining > 1 || dataCapacity > 1 || remaining != dataCapacity) {
            encoderContext.writeCodeword((char) 254);
        }
        if (encoderContext.newEncoding < 0) {
            encoderContext.newEncoding = 0;
        }
    }

    @Override
    public final void encode(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        while (encoderContext.hasMoreCharacters()) {
            char currentChar = encoderContext.getCurrentChar();
            encoderContext.pos++;
            encodeChar(currentChar, sb);
            if (sb.length() % 3 == 0) {
                BaseEncoder.writeCodewords(encoderContext, sb);
                if (EncoderUtils.lookAhead(encoderContext.pos, 3, encoderContext.msg) != 3) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
        }
        handleEndOfData(encoderContext, sb);
    }
}
