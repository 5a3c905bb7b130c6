/*
 * Keeps headers in one flat list, with each name at an even index followed by its value; build
 * copies that list into a Headers array.
 */
package welderex.hub

internal class HeadersBuilder {
    @JvmField
    val namesAndValues: ArrayList<String> = ArrayList(20)

    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addUnsafe(name,
            value)
    }


    fun addUnsafe(name: String, value: String) {
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored as given.
        namesAndValues.add(value.trim())
    }

    fun addHeaderName(
        name: String,
        value: String) {
        if (name.length <= 0) throw IllegalArgumentException("name is empty")
        for (index in name.indices) {
            val c = name[index]
            // Rejects any char at or below space (32) or at or above 127, so "a b" fails at index
            // 1; the value goes unchecked.
            if (c.code <= 32 || c.code >= 127) {
                throw IllegalArgumentException(Http2Util.format("Unexpected char %#04x at %d in header name: %s",
                    c.code,
                    index,
                    name))
            }
        }

        addUnsafe(name, value)
    }

    fun build(): Headers {
        return Headers(namesAndValues.toTypedArray())
}

    fun removeAll(name: String) {
        var index = 0
        while (index < namesAndValues.size) {
            // Names match ignoring case; after a removal, stepping back two cancels the advance
            // below, so the pair that shifted into this slot is checked too.
            if (name.equals(namesAndValues[index], true)) {
                namesAndValues.removeAt(index) // name
                namesAndValues.removeAt(index) // value
                index -= 2
            }
            index += 2
        }
    }

    operator fun set(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        removeAll(name)
        addUnsafe(name, value)
    }

}
