/*
 * Produces ints with a xor-shift step: five state words move along like a queue, and a counter
 * adds a fixed increment to each result.
 */
package welderex.hub

import java.io.Serializable

import kotlin.random.Random

class XorWowRandom : Random(), Serializable {
    @JvmField
    var x: Int = Random.nextInt()

    @JvmField
    var y: Int = Random.nextInt()

    @JvmField
    var z: Int = Random.nextInt()

    @JvmField
    var w: Int = Random.nextInt()

    @JvmField
    var v: Int = Random.nextInt()

    @JvmField
    var addend: Int = 0

    /**
     * Keeps the top bitCount bits of nextInt. The mask -bitCount shr 31 is all ones for a positive
     * bitCount and 0 for zero, so nextBits(0) returns 0.
     */
    override fun nextBits(bitCount: Int): Int = (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }
}
