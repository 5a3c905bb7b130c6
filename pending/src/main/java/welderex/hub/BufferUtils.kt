package welderex.hub

object BufferUtils {
    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Compares the bytes of [other] from index 1 up to [offset] with the segment chain
     * starting at [byteCount] in [target].
     */
    fun rangeEquals(target: Segment, byteCount: Int, other: ByteArray, offset: Int): Boolean {
        var segment = target
        var segmentPos = byteCount
        var segmentLimit = target.limit
        var data = target.data

        // other[0] is never compared and offset is excluded, so offset 4 compares other[1..3].
        for (i in 1..< offset) {
            if (segmentPos == segmentLimit) {
                // next!! throws if the chain ends before all offset - 1 bytes are compared.
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }
            if (data[segmentPos] != other[i]) return false
            segmentPos++
        }
        return true
    }

    fun readUtf8Line(buffer: Buffer2, maxStringLength: Long): String {
        // maxStringLength is the index of '\n'; for "ab\r\n" it is 3, byte 2 is '\r', so 2 bytes
        // are read and 2 skipped. The > 0 check keeps an empty line from reading index -1.
        if (maxStringLength > 0 && buffer.getByte(maxStringLength - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = buffer.readString(maxStringLength - 1, Charsets.UTF_8)
            buffer.skip(2)
            return result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = buffer.readString(maxStringLength, Charsets.UTF_8)
            buffer.skip(1)
            return result
        }
    }

    /**
     * Walks the options trie against the buffered bytes without consuming them. Returns the
     * index of the matched option, -1 if none matches, or -2 if more bytes are needed and
     * [selectTruncated] is set.
     */
    fun select(buffer: Buffer2, options: SelectOptions, selectTruncated: Boolean): Int {
        // An empty buffer can match nothing yet.
        val head = buffer.head ?: return if (selectTruncated) -2 else -1

        var segment: Segment? = head
        var data = head.data
        var pos = head.pos
        var limit = head.limit

        var triePos = 0
        // Holds the last option fully matched on the way down, returned when a longer match fails.
        var prefixIndex = -1

        navigateTrie@ while (true) {
            val trie = options.trie
            // Each node begins with two ints. The first is a negative scan length or a
            // non-negative choice count; the second is an option index or -1.
            val scanOrSelect = trie[triePos]
            val possiblePrefixIndex = trie[triePos + 1]
            triePos += 2
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            if (segment == null) break@navigateTrie

            var nextStep = 0
            if (scanOrSelect < 0) {
                // Scan: each byte of the run has to match in order.
                val scanByteCount = -scanOrSelect
                val trieLimit = triePos + scanByteCount
                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    if (byte != trie[triePos++]) return prefixIndex
                    val scanComplete = triePos == trieLimit

                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        // The segment list is circular, so coming back to head means the buffered
                        // bytes are used up.
                        if (segment === head) {
                            if (!scanComplete) break@navigateTrie
                            // null lets the next node's prefix index be read before the loop
                            // stops.
                            segment = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select: the next byte picks one of the choices.
                val selectChoiceCount = scanOrSelect
                val byte = data[pos++].toInt() and 0xff
                val selectLimit = triePos + selectChoiceCount
                while (true) {
                    if (triePos == selectLimit) return prefixIndex
                    if (byte == trie[triePos]) {
                        // The choice bytes are followed by the same number of next-step entries.
                        nextStep = trie[triePos + selectChoiceCount]
                        break
                    }
                    triePos++
                }

                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === head) {
                        segment = null
                    }
                }
            }

            // A non-negative step is an option index; a negative one is the trie position of the
            // next node, negated.
            if (nextStep >= 0) return nextStep
            triePos = -nextStep
        }

        // The bytes ran out with no mismatch, so more input could still give a longer match.
        if (selectTruncated) return -2
        return prefixIndex
    }
}
