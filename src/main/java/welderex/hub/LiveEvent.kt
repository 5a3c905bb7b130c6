package welderex.hub

/**
 * A LiveData value meant to be consumed once: [getContentIfNotHandled] gives the content the first
 * time only, [content] / [getValue] always give it.
 */
open class LiveEvent<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun getValue(): T = content

    fun peekContent(): T = content

    /** Same as [getContentIfNotHandled]. */
    fun take(): T? = getContentIfNotHandled()
}
