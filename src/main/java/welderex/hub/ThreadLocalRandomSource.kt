/*
 * Delegates every call to the calling thread's ThreadLocalRandom, fetched fresh each time; from is
 * inclusive and until is exclusive.
 */
package welderex.hub

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomAdapter() {
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override val random: Random get() = ThreadLocalRandom.current()
}
