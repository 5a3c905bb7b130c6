/*
 * Holds one of four kinds of input in source and operation, with mode recording which constructor
 * ran, and iterator() switches on mode to build the matching iterator. The constructors do not
 * fill the fields the same way: for the generator, operation holds the seed and source holds the
 * step function.
 */
package welderex.hub

import kotlin.sequences.a_2

/**
 * Sequence whose iteration strategy is selected by [mode]:
 * 0 = delimited ranges of an input, 1 = generated values,
 * 2 = sorted source sequence, 3 = source sequence with a predicate.
 */
class ModalSequence : ActionHandler {
    val mode: Int
    val operation: Any?
    val source: Any?

    constructor(input: CharSequence, nextMatch: BinaryOperation) {
        mode = 0
        source = input
        operation = nextMatch
    }

    constructor(seed: Function0<*>, getNextValue: Function1<*, *>) {
        mode = 1
        operation = seed
        source = getNextValue
    }

    constructor(sequence: ActionHandler, comparator: Comparator<*>) {
        mode = 2
        source = sequence
        operation = comparator
    }

    constructor(sequence: ActionHandler, predicate: Function1<*, *>) {
        mode = 3
        source = sequence
        operation = predicate
    }

    override fun iterator(): Iterator<Any?> {
        return when (mode) {
            0 -> {
                DelimitedRangeIterator(this)
            }

            1 -> {
                GeneratorIterator(this)
            }

            2 -> {
                // Mode 2 sorts the list a_2.u returns for source, so sorting runs again on each
                // iterator() call; any mode other than 0, 1 or 2 falls to PredicateIterator.
                val mutable = a_2.u(source as ActionHandler)
                mutable.sortWith(operation as Comparator<Any?>)
                return mutable.iterator()
            }

            else -> {
                PredicateIterator(this)
            }
        }
    }
}
