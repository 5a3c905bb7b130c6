// The media notification's channel set-up step: the channel needs no state prepared before it is built (API 26+).
package welderex.hub

object ChannelInit {
    @JvmStatic
    fun prepare() = Unit
}
