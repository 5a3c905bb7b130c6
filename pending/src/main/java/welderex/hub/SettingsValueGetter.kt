package welderex.hub

/**
 * Reads the value for the settings held by [SettingsOwner].
 */
class SettingsValueGetter(private val owner: SettingsOwner) : () -> Any? {
    /**
     * Reads on each call, so it reflects the current owner.settings.
     */
    override fun invoke(): Any? {
        return Settings.Reader.read(owner.settings)
    }
}
