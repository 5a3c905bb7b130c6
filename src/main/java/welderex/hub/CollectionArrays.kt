/*
 * Copies a collection into an Object array, tolerating a size that disagrees with what its
 * iterator actually yields. Each method sizes the array from size(), fills it from the iterator,
 * grows it by about half when more elements appear and trims it when fewer do.
 */
package welderex.hub

object CollectionArrays {
        /**
         * Shared zero-length result, returned for every empty source.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun toObjectArray(source: Collection<*>): Array<Any?> {
            val size = source.size
            // Both the size check and the iterator check are needed, since a collection may report
            // elements yet yield none.
            if (size == 0) {
                return EMPTY_ARRAY
            }

            val iterator = source.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }

            var result: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                result[i] = iterator.next()
                i += 1
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // Growth is about 1.5x: with i = 4, (4*3+1) >>> 1 = 6, so four slots become
                    // six.
                    val newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        // When growth wraps around or fails to exceed i, the array is capped at
                        // Int.MAX_VALUE - 2, and already being at that cap throws.
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        result = result.copyOf(Int.MAX_VALUE - 2)
                    } else {
                        result = result.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun toArrayInto(source: Collection<*>, candidate: Array<Any?>): Array<Any?> {
            var result = candidate
            val size = source.size
            // An empty source writes null into the first slot of a non-empty candidate to mark
            // where the contents end.
            if (size == 0) {
                if (result.isNotEmpty()) {
                    result[0] = null
                }
                return result
            }

            val iterator = source.iterator()
            if (!iterator.hasNext()) {
                if (result.isNotEmpty()) {
                    result[0] = null
                }
                return result
            }

            var newResult: Array<Any?> = result
            // A too-small candidate is replaced by a new array of its own component type and
            // exactly size slots, so the returned array keeps the caller's runtime type.
            if (size > newResult.size) {
                newResult = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                newResult[i++] = iterator.next()
                if (i >= newResult.size) {
                    if (!iterator.hasNext()) {
                        return newResult
                    }

                    val newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newResult = newResult.copyOf(Int.MAX_VALUE - 2)
                    } else {
                        newResult = newResult.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // When the candidate itself was filled, the slot after the last element is set
                    // to null: a length-5 candidate holding 3 elements gets null at index 3 and is
                    // returned as is.
                    if (newResult === result) {
                        result[i] = null
                        return result
                    }

                    return newResult.copyOf(i)
                }
            }
        }
    }
