package welderex.hub

/** The drawables of the hub's dialogs. */
object HubDrawableIds {
    @JvmField
    val base_bg_conor_shape_898989 = R.drawable.base_bg_conor_shape_898989
}
