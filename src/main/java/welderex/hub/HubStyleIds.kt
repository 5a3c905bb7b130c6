package welderex.hub

/** The styles of the hub's dialogs. */
object HubStyleIds {
    @JvmField
    val com_welderex_hub_dialog_loading = R.style.com_welderex_hub_dialog_loading
}
