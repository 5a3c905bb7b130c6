/*
 * Accepts any string, discards it, and always returns Unit.
 */
package welderex.hub

// 忽略传入的字符串。
object NoOpStringConsumer2 : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
