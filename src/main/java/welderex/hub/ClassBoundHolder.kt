package welderex.hub

/**
 * @param [T] The type that the JavaType holds.
 */
internal class ClassBoundHolder<T>(type: Class<T>) : JavaType<T>(type)
