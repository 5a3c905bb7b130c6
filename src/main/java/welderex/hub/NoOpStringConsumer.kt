package welderex.hub

/**
 * A function visible only in this file that accepts a string and ignores it.
 */
private val NoOpStringConsumer: (String) -> Unit = {}
