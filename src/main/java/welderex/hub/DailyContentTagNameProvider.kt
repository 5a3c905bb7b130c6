/*
 * Yields DailyContentViewModel's simple class name, which serves as its lazily built log tag.
 */
package welderex.hub

internal object DailyContentTagNameProvider : Function0<String> {
    override operator fun invoke(): String {
        return DailyContentViewModel::class.java.simpleName
    }
}
