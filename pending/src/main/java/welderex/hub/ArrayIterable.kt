/*
 * Exposes an object array, an Int, Long, Float or Double array, an iterator factory or an
 * ElementSequence as one Iterable of nullable values; kind selects how source is cast and which
 * iterator wraps it.
 */
package welderex.hub

class ArrayIterable(val source: Any, val kind: Int):  Iterable<Any?>  {


    override fun iterator(): Iterator<Any?> {

        // Each call builds a fresh iterator; kind 0 to 4 expect the matching array type, 5 a
        // factory, and any other value an ElementSequence, and a mismatched source fails the cast
        // with ClassCastException.
        when(kind) {
            0-> {
                return SignatureIterables.arrayIterator(source as Array<Any?>)
            }
            1-> {
                val source = source as IntArray
                return IntArrayIterator(source)
            }
            2-> {
                val source = source as LongArray
                return LongArrayIterator(source)
            }
            3-> {
                val s = (source as FloatArray)
                return PrimitiveArrayIterator(s)
            }
			4-> {
				val s = (source as DoubleArray)
				return PrimitiveArrayIterator(s)
			}
            5-> {
                // The factory is invoked again on every iterator() call, so each traversal gets
                // its own underlying iterator.
                val iki = TransformingIterator(
                    (source as Function0<Iterator<*>>).invoke())
                return iki
            }
            else -> {
                return (source as ElementSequence<*>).iterator()
            }
        }
    }

    /**
     * Pins kind to 5, so the factory branch is always taken.
     */
    constructor(iteratorFactory: Function0<Iterator<Any?>>) : this(iteratorFactory, 5)
}
