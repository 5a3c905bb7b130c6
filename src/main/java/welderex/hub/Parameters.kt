/*
 * Holds string keys mapped to Entry values, with equality and hash taken from the map alone.
 * Iteration walks a TypedPair list copied from the map when iterator is called. Builder starts
 * from its own mutable copy of an existing map.
 */
package welderex.hub

/**
 * Immutable map of named [Entry] values.
 */
class Parameters(val map: Map<String, Entry>) : Iterable<TypedPair<String, Parameters.Entry>> {

    constructor() : this(mapOf<String, Entry>())

    data class Entry(val value: Any?, val memoryCacheKey: Any?)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Parameters && map == other.map
    }

    override fun hashCode(): Int = map.hashCode()

    override fun iterator(): Iterator<TypedPair<String, Parameters.Entry>> {
        val resultList = ArrayList<TypedPair<String, Parameters.Entry>>(map.size)
        map.forEach { (key, value) -> resultList.add(TypedPair(key, value)) }
        return resultList.iterator()
    }

    override fun toString(): String = "Parameters(entries=$map)"

    class Builder {

        val map: MutableMap<String, Entry>

        constructor(parameters: Parameters) {
            this.map = parameters.map.toMutableMap()
        }
    }

    companion object {
        /**
         * Shared empty instance built by the no-arg constructor.
         */
        @JvmField
        val EMPTY = Parameters()
    }
}
