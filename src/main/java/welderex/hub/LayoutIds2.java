package welderex.hub;

/**
 * The layouts that the hub's web page and member-service policy bindings inflate.
 */
public abstract class LayoutIds2 {
    public static final int activity_webview_show = R.layout.activity_webview_show;
    public static final int layout_welderex_member_service_policy = R.layout.layout_welderex_member_service_policy;
}
