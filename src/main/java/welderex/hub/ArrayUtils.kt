/*
 * Provides collection-to-array conversion, the last-element calculation for stepped integer
 * progressions, a shared empty array and a device identifier lookup. Both toArray versions trust
 * the iterator over the reported size: extra elements grow the array and fewer elements shrink it.
 * The identifier comes from system sources when available and is otherwise built from time and
 * random values.
 */
package welderex.hub

import android.text.TextUtils
import java.util.Arrays
import java.util.Random

/**
 * Tries two system properties in turn, then a static getter on a class loaded by reflection. Any
 * failure there leaves "".
 */
internal fun getDeviceUuid(): String? {
    var uuid: String? = null
    if (TextChecks.isEmpty(null)) {
        uuid = SysProps.get("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(uuid)) {
            uuid = SysProps.get("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""
            try {
                uuid = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                    .getMethod("getCloudUUID").invoke(null) as String?
            } catch (e: Exception) {
                // keep the empty value when the cloud uuid service is unavailable
            }
        }
    }
    if (TextChecks.isEmpty(uuid)) {
        // Fallback layout: bytes 0–3 hold seconds, bytes 4–7 hold the low 32 bits of nanoTime and
        // bytes 8–15 hold two random ints. The result therefore differs on each call.
        val time = (System.currentTimeMillis() / 1000L).toInt()
        val count = System.nanoTime().toInt()
        val uniqueId = Random().nextInt()
        val random: Int = Random().nextInt()
        val bytes = ByteArray(16)
        val time_bytes = ByteUtils.intToBytes(time)
        val count_bytes = ByteUtils.intToBytes(count)
        val uniqueId_bytes = ByteUtils.intToBytes(uniqueId)
        val random_bytes = ByteUtils.intToBytes(random)
        System.arraycopy(time_bytes, 0, bytes, 0, 4)
        System.arraycopy(count_bytes, 0, bytes, 4, 4)
        System.arraycopy(uniqueId_bytes, 0, bytes, 8, 4)
        System.arraycopy(random_bytes, 0, bytes, 12, 4)
        uuid = ByteEncoder.encode(bytes)
    }
    return uuid
}

/**
 * This single zero-length array is shared, so callers must not expect a fresh instance.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

@PublishedApi
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    // For example, start 1, end 9, step 3: endMod 0 and startMod 1 give diff -1, which becomes 2,
    // so the result is 7 (1, 4, 7).
    if (step > 0) {
        return if (start >= end) end else {
            val endMod = end % step
            val startMod = start % step
            val diff = ((if (endMod < 0) endMod + step else endMod) - (if (startMod < 0) startMod + step else startMod)) % step
            end - (if (diff < 0) diff + step else diff)
        }
    } else if (step < 0) {
        // For example, start 10, end 2, step -3: startMod 1 and endMod 2 give diff -1, which
        // becomes 2, so the result is 4 (10, 7, 4).
        return if (start <= end) end else {
            val negStep = -step
            val startMod = start % negStep
            val endMod = end % negStep
            val diff = ((if (startMod < 0) startMod + negStep else startMod) - (if (endMod < 0) endMod + negStep else endMod)) % negStep
            end + (if (diff < 0) diff + negStep else diff)
        }
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

@JvmName("toArray")
fun toArray(collection: Collection<*>): Array<Any?> {
    // The array starts at collection.size, but the iterator decides the final length.
    val size = collection.size
    var result = EMPTY_ARRAY
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            result = arrayOfNulls(size)
            var i = 0
            while (true) {
                val count = i + 1
                result[i] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by roughly half of the current size
                    var newSize = (count * 3 + 1) ushr 1
                    // For example, count 4 grows to 13 ushr 1 = 6. If count*3+1 overflows, the
                    // size jumps to Int.MAX_VALUE - 2, and at that limit an OutOfMemoryError is
                    // thrown instead.
                    if (newSize <= count) {
                        newSize = Int.MAX_VALUE - 2
                        if (count >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than the reported size: the array is trimmed to the number
                    // actually read.
                    return Arrays.copyOf(result, count)
                }
                i = count
            }
        }
    }
    return result
}

@JvmName("toArray")
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // With an empty collection, the first slot is set to null to mark the end.
        if (array.size > 0) array[0] = null
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                val count = i + 1
                result[i] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by roughly half of the current size
                    var newSize = (count * 3 + 1) ushr 1
                    if (newSize <= count) {
                        newSize = Int.MAX_VALUE - 2
                        if (count >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // The slot after the last element is nulled. For example, 3 elements in a
                        // length-5 array null index 3 and leave index 4 untouched.
                        array[count] = null
                        return array
                    }
                    return Arrays.copyOf(result, count)
                }
                i = count
            }
        }
        // Reached when the iterator yields nothing despite a nonzero size.
        if (array.size > 0) array[0] = null
    }
    return array
}
