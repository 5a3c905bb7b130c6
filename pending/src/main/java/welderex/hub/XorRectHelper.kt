/*
 * One object holding three separate helpers: an in-place repeating-key XOR over a segmented buffer
 * cursor, a factory that builds an object from registrations read out of a dependency container,
 * and a row-placement callback that shifts rect items left.
 */
package welderex.hub

import java.util.LinkedList

object XorRectHelper : InstanceFactory, RowPlacementStrategy {

    // XORs every byte the cursor can reach with the key, repeating the key, one segment at a time.
    @JvmStatic
    fun xorWithKey(cursor: Buffer2.Cursor, key: ByteArray) {
        // keyIndex carries across segments. For example, a 4-byte key over segments of 3 and 2
        // bytes uses key indices 0, 1, 2 and then 3, 0. An empty key makes the modulo throw
        // ArithmeticException at the first byte.
        var keyIndex = 0
        val keySize = key.size
        do {
            val segment = cursor.data
            var start = cursor.start
            val end = cursor.end
            if (segment != null) {
                while (start < end) {
                    val index = keyIndex % keySize
                    segment[start] = (segment[start].toInt() xor key[index].toInt()).toByte()
                    start++
                    keyIndex = index + 1
                }
            }

            if (cursor.offset == cursor.buffer!!.size) {
                throw  IllegalStateException("no more bytes")
            }
            // An offset of -1 seeks to 0. Otherwise the seek goes past the segment just processed:
            // offset 100 with start 8 and end 24 seeks to 116. A seek result of -1 ends the loop.
            val offset = cursor.offset
            // Move on to the next segment.
        } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
    }

    override fun create(container: DependencyContainer): Any {
        val registrations = container.setOf(com.google.mlkit.vision.common.internal.a.a::class.java)
        return com.google.mlkit.vision.common.internal.a(registrations)
    }

    override fun onResults(factory: StrategyFactory, pos: LinkedList<RectItem>) {
        // With one item nothing moves, which also prevents a division by zero below.
        if (factory.itemCount == 1) return

        // Free space is split by integer division over itemCount - 1 gaps. Items away from the
        // right border then move left by a growing sum: free space 20 over 3 items gives d = 10,
        // so the first such item moves 10 and the next 20.
        val d = RowSpacing.freeSpace(factory) / (factory.itemCount - 1)
        var i = 0
        pos.forEach {
            with(it.rect) {
                if (right == factory.bounds.rightBorder()) {
                    val shift = factory.bounds.rightBorder() - right
                    left += shift
                    right = factory.bounds.rightBorder()
                } else {
                    i += d
                    left -= i
                    right -= i
                }
            }
        }
    }
}
