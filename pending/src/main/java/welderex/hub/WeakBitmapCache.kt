/*
 * Holds bitmaps per Coil memory-cache key through weak references, so the garbage collector may
 * still reclaim them. get returns the first reachable bitmap in a key's priority-ordered list, and
 * set inserts a new entry or replaces one by identity. Synchronized get and set share a counter
 * that sweeps out cleared entries on the eleventh call since the last sweep, and onTrimMemory also
 * sweeps.
 */
package welderex.hub

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCache {
  private var putCount = 0

  /**
   * Per key, entries are sorted by descending priority, and a new entry goes before existing ones
   * of equal priority.
   */
  internal val entries = LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>()

  @Synchronized
  override fun get(key: MemoryCache.Key): MemoryCache.Value? {
    val entryList = entries[key] ?: return null

    // Cleared entries are skipped, not removed.
    val result = entryList
      .firstNotNullOfOrNull { it.bitmapRef.get()?.let { b -> MemoryCache.Value(b, it.extras) } }

    if (putCount++ >= MAX_SIZE) {
      evictStaleEntries()
    }

    return result
  }

  @Synchronized
  override fun set(
    key: MemoryCache.Key,
    bitmap: Bitmap,
    extras: Map<String, Any>,
    priority: Int
  ) {
    val entryList = entries
      .getOrPut(key) {
        ArrayList()
      }

    val identityHash = System.identityHashCode(bitmap)
    val entry = CacheEntry(
      identityHash = identityHash,
      bitmapRef = WeakReference(bitmap),
      extras = extras,
      priority = priority
    )

    // Entries are kept sorted by descending priority
    var inserted = false
    for (i in entryList.indices) {
      val previousEntry = entryList[i]
      if (priority < previousEntry.priority) {
        continue
      }

      // The hash is a cheap filter and === confirms the same bitmap, which then replaces the entry
      // in place. For example, a new bitmap at priority 4 added to [5,3] skips 5 and goes to index
      // 1, giving [5,4,3].
      if (previousEntry.identityHash == identityHash &&
        previousEntry.bitmapRef.get() === bitmap
      ) {
        entryList[i] = entry
      } else {
        entryList.add(i, entry)
      }
      inserted = true
      break
    }

    if (!inserted) {
      entryList += entry
    }

    if (putCount++ >= MAX_SIZE) {
      evictStaleEntries()
    }
  }

  @Synchronized
  override fun onTrimMemory(level: Int) {
    if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
      evictStaleEntries()
    }
  }

  @VisibleForTesting
  internal fun evictStaleEntries() {
    putCount = 0

    val iterator = entries.values.iterator()

    while (iterator.hasNext()) {
      val valueEntryList = iterator.next()

      if (valueEntryList.size <= 1) {
        if (valueEntryList.firstOrNull()?.bitmapRef?.get() == null) {
          iterator.remove()
        }
        continue
      }

      var removedCount = 0

      for (i in valueEntryList.indices) {
        // Each removal shifts later entries left, so i - removedCount always points at the next
        // unvisited element.
        if (valueEntryList[i - removedCount].bitmapRef.get() == null) {
          valueEntryList.removeAt(i - removedCount)
          removedCount++
        }
      }

      if (valueEntryList.isEmpty()) {
        iterator.remove()
      }
    }
  }

  @VisibleForTesting
  internal class CacheEntry(
    val identityHash: Int,
    val bitmapRef: WeakReference<Bitmap>,
    val extras: Map<String, Any>,
    val priority: Int
  )

  companion object {
    private const val MAX_SIZE = 10
  }
}
