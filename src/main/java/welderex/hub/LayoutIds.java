package welderex.hub;

/**
 * The layouts that the hub's view binding classes inflate.
 */
public abstract class LayoutIds {
    public static final int activity_devices_center = R.layout.activity_devices_center;
    public static final int base_layout_input_fragment = R.layout.base_layout_input_fragment;
}
