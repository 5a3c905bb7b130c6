package welderex.hub

/** The layouts of the hub's common dialogs. */
object BaseLayoutIds {
    @JvmField
    val base_common_dialog_layout = R.layout.base_common_dialog_layout
}
