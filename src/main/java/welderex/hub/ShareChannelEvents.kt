package welderex.hub

/** The statistics event that a share to each channel is tracked under (as RichTextFormatter's companion maps it). */
object ShareChannelEvents {
    // Unknown channels map to an empty string.
    fun mapShareChannel(shareChannel: String): String =
        when (shareChannel) {
            "qq" -> "app_407_qqf"
            "qq_zone" -> "app_407_qqz"
            "wechat_friends" -> "app_407_wcf"
            "wechat_moments" -> "app_407_fc"
            "sina_weibo" -> "app_407_sinaw"
            else -> ""
        }
}
