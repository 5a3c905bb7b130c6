package welderex.hub

/**
 * Implementations may return null instead of formatted text.
 */
interface TextFormatter<T: Any> {
    fun format(content: T, context: vc3): String?
}
