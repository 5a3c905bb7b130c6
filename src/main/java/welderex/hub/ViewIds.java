/*
 * Gives Java callers layout view ids as static fields, copied from R.id when the class loads. The
 * class is abstract, so it is only read from and never instantiated directly.
 */
package welderex.hub;

/**
 * The view ids that the hub's view binding classes look up.
 */
public abstract class ViewIds {
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int ll_loading = R.id.ll_loading;
    public static final int ll_toolbar = R.id.ll_toolbar;
    public static final int tv_toolbar_title = R.id.tv_toolbar_title;
    public static final int webview_content = R.id.webview_content;
    public static final int iv_member_service_status = R.id.iv_member_service_status;
    public static final int tv_user_member_service_protocol = R.id.tv_user_member_service_protocol;
}
