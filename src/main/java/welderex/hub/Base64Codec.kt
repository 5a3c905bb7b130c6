/*
 * Converts a Long to and from a string of six-bit digits taken from ALPHABET, most significant
 * digit first.
 */
package welderex.hub

object Base64Codec {
  private val ALPHABET = charArrayOf()
  
  object LongBase64Codec {
    fun encode(value: Long): String {
      var num = value
      var offset = 64
      val tempStr = CharArray(offset)
      do {
        --offset
        tempStr[offset] = ALPHABET[num.and(0x3f).toInt()]
        // The unsigned shift lets the loop end for negative values too, and do-while gives zero a
        // single digit.
        num = num.ushr(6)
      } while (num != 0L)
      return String(tempStr, offset, tempStr.size - offset)
    }
  
    fun decode(base64: String): Long {
      var result: Long = 0
      for (power in base64.length - 1 downTo 0) {
        for (index in 0 until 64) {
          if (base64[power] == ALPHABET[index]) {
            // A digit with index 2 that is one place from the right adds 2 shl 6 = 128.
            result += (index.toLong() shl 6 * (base64.length - 1 - power))
          }
        }
      }
      return result
    }
  }
  
}
