/*
 * Returns the simple class name of RobotChatPagerAdapter for its lazy tag.
 */
package welderex.hub

object SimpleNameProvider : () -> String {
    override fun invoke(): String = RobotChatPagerAdapter::class.java.simpleName
}
