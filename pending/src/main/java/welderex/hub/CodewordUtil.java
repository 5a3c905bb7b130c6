/*
 * Bit-level helpers over BitMatrix and BitArray. One draws nested square rings and corner marks
 * around a centre. One packs a bit stream into 4- to 12-bit words for ReedSolomonEncoder. One
 * rewrites a stream so that no written word has its upper bits all ones or all zeros.
 */
package welderex.hub;

public abstract class CodewordUtil {

  public static final int[] emptyArray = new int[0];

  public static void fillAlignmentPattern(BitMatrix matrix, int i, int size) {
    // Rings are drawn at every second radius around centre (i, i), starting at 0 and staying below
    // size; size 5 gives radii 0, 2 and 4, leaving odd radii clear.
    for (int j = 0; j < size; j += 2) {
      for (int k = i - j; k <= i + j; k++) {
        matrix.set(k, i - j);
        matrix.set(k, i + j);
        matrix.set(i - j, k);
        matrix.set(i + j, k);
      }
    }
    // Three, two and one points are set at three corners of radius size, so each of those corners
    // carries a different mark.
    matrix.set(i - size, i - size);
    matrix.set(i - size + 1, i - size);
    matrix.set(i - size, i - size + 1);
    matrix.set(i + size, i - size);
    matrix.set(i + size, i - size + 1);
    matrix.set(i + size, i + size - 1);
  }

  public static BitArray buildCodewords(int capacity, int wordSize, BitArray bitArray) {
    int numDataWords = bitArray.size / wordSize;
    CodewordSize codewordSize;
    switch (wordSize) {
      case 6:
        codewordSize = CodewordSize.SIZE_6;
        break;
      case 8:
        codewordSize = CodewordSize.SIZE_8;
        break;
      case 10:
        codewordSize = CodewordSize.SIZE_10;
        break;
      case 12:
        codewordSize = CodewordSize.SIZE_12;
        break;
      case 4:
        codewordSize = CodewordSize.SIZE_4;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }
    ReedSolomonEncoder encoder = new ReedSolomonEncoder(codewordSize);
    // Example: capacity 100, wordSize 8 and 40 input bits give 12 words. Five hold data and 7 is
    // the count passed to encode. The 100 % 8 = 4 leading zero bits are added below. More data
    // words than totalWords would overrun data.
    int totalWords = capacity / wordSize;
    int[] data = new int[totalWords];
    int dataLen = bitArray.size / wordSize;

    for (int i = 0; i < dataLen; i++) {
      int value = 0;
      for (int bit = 0; bit < wordSize; bit++) {
        boolean isSet = bitArray.get(i * wordSize + bit);
        value |= isSet ? (1 << (wordSize - bit - 1)) : 0;
      }
      data[i] = value;
    }

    encoder.encode(totalWords - numDataWords, data);

    int i = capacity % wordSize;

    BitArray result = new BitArray();
    result.appendBits(0, i);
    for (int j = 0; j < totalWords; j++) {
      result.appendBits(data[j], wordSize);
    }

    return result;
  }

  public static BitArray stuffBits(BitArray bits, int wordSize) {
    BitArray out = new BitArray();

    int n = bits.size;
    // The mask ignores the lowest bit, so wordSize 6 gives 62. Bits past the end count as ones. A
    // word 111111 is written as 111110, and i-- makes its last bit start the next word. A word
    // 00000x is written as 000001 and also steps back one bit.
    int mask = (1 << wordSize) - 2;

    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= n || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }

      if ((word & mask) == mask) {
        out.appendBits(word & mask, wordSize);
        i--;
      } else if ((word & mask) == 0) {
        out.appendBits(word | 1, wordSize);
        i--;
      } else {
        out.appendBits(word, wordSize);
      }
    }

    return out;
  }

}
