package welderex.hub

/** Follow-up steps run after the word-setting dialog has been applied; DEFAULT adds none (the action itself refreshes the page). */
object SettingDoneCallback {
    @JvmField
    val DEFAULT: () -> Unit = {}
}
