package welderex.hub

/**
 * Grant callback of the microphone request made from a voice button: nothing runs on the grant,
 * the user presses the button again to speak.
 */
object RecordAudioPermissionCallback : () -> Unit {
    override fun invoke() {}
}
