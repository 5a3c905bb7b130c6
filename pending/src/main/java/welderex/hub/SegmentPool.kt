package welderex.hub

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {

  /** The maximum number of bytes to pool. */
  const val maxSize = 64 * 1024 // 64 KiB.

  /** One bucket per thread hash, each holding a singly-linked list of segments. */
  @JvmField
  val hashBuckets: Array<AtomicReference<Segment?>>

  @JvmField
  val hashBucketCount: Int

  /**
   * A sentinel segment indicating that a bucket is being modified. It is never part of the pool.
   */
  @JvmField
  val lockSegment = Segment(ByteArray(0), 0, 0, false, false)

  init {
    val processors = Runtime.getRuntime().availableProcessors()

    // A power of two, so that a thread id can be masked into a bucket index.
    val hashBucketsSize = Integer.highestOneBit(processors * 2 - 1)
    hashBuckets = Array(hashBucketsSize) { AtomicReference() }
    hashBucketCount = hashBucketsSize
  }

  @JvmStatic
  fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return // This segment cannot be recycled.

    // Masks the thread id into a bucket index; with 4 buckets, thread id 13 maps to 1.
    val threadHash = (Thread.currentThread().id and (hashBucketCount - 1).toLong()).toInt()
    val hashBucket = hashBuckets[threadHash]

    // Swapping in lockSegment claims the bucket; a thread that gets lockSegment back gives up
    // rather than waiting.
    val firstRef = hashBucket.getAndSet(lockSegment)
    if (firstRef === lockSegment) return // We lost the race.

    // The head segment's limit holds the number of bytes pooled in its bucket.
    val firstSize = firstRef?.limit ?: 0
    // Each segment counts 8192 bytes, so a bucket holds at most 8 segments.
    if (firstSize >= maxSize) {
      hashBucket.set(firstRef) // Over the limit. Don't recycle.
      return
    }
    segment.next = firstRef
    segment.pos = 0
    // Each pooled segment adds 8192 to the running byte total kept in the head's limit.
    segment.limit = firstSize + 8192

    hashBucket.set(segment)
  }

  @JvmStatic
  fun take(): Segment {
    val threadHash = (Thread.currentThread().id and (hashBucketCount - 1).toLong()).toInt()
    val hashBucket = hashBuckets[threadHash]

    val first = hashBucket.getAndSet(lockSegment)
    when {
      first === lockSegment -> return Segment() // We lost the race.
      first == null -> {
        // Puts the empty bucket back, releasing the lock.
        hashBucket.set(null)
        return Segment() // Pool is empty.
      }
      else -> {
        hashBucket.set(first.next)
        first.next = null
        // Clears the pooled byte count stored in limit before handing the segment out.
        first.limit = 0
        return first
      }
    }
  }
}
