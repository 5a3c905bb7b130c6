/*
 * Adapts a java.util.Random supplied by subclasses to Kotlin's Random, delegating each overridden
 * generator method to it.
 */
package welderex.hub

import java.util.Random

abstract class RandomAdapter() : kotlin.random.Random() {
    abstract val random: Random

    // 取 nextInt() 的高 bitCount 位，bitCount 为 0 时结果为 0
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    override fun nextInt(): Int = random.nextInt()
    override fun nextInt(until: Int): Int = random.nextInt(until)
    override fun nextLong(): Long = random.nextLong()
    override fun nextFloat(): Float = random.nextFloat()
}
