/*
 * Inflates layout_other_login and exposes its views as a binding. inflate always inflates without
 * attaching, adds the root itself when asked, then hands it to bind. bind looks up the five
 * required views by id and fails at once if any is missing. The nested panel type groups three
 * views that bind never looks up.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding of layout_other_login, the sign-in choices under the sign-on form: phone sign-on,
 * WeChat, the other accounts' list and the one-click-login privacy row. The layout carries no
 * one-click-login panel (that sign-in SDK is not available), so pvOneClickLogin is null.
 */
public final class LayoutOtherLoginBinding implements ViewBinding {

    /** The one-click-login panel's views. */
    public static final class OneClickLoginPanel {
        @NonNull
        public final View shanyanBtn;
        @NonNull
        public final View shanyanPrivacy;
        @NonNull
        public final CompoundButton checkBoxImageView;

        public OneClickLoginPanel(@NonNull View shanyanBtn, @NonNull View shanyanPrivacy,
                @NonNull CompoundButton checkBoxImageView) {
            this.shanyanBtn = shanyanBtn;
            this.shanyanPrivacy = shanyanPrivacy;
            this.checkBoxImageView = checkBoxImageView;
        }
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPrivacy;

    /**
     * This field is nullable, so callers must check it before touching the panel's views.
     */
    @Nullable
    public final OneClickLoginPanel pvOneClickLogin;

    @NonNull
    public final RecyclerView rvAccountLoginOthers;

    @NonNull
    public final TextView tvOtherLoginTips;

    @NonNull
    public final View viewLoginWeixinShadow;

    @NonNull
    public final View vwLoginMobileShadow;

    private LayoutOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPrivacy,
            @Nullable OneClickLoginPanel pvOneClickLogin, @NonNull RecyclerView rvAccountLoginOthers,
            @NonNull TextView tvOtherLoginTips, @NonNull View viewLoginWeixinShadow,
            @NonNull View vwLoginMobileShadow) {
        this.rootView = rootView;
        this.layoutPrivacy = layoutPrivacy;
        this.pvOneClickLogin = pvOneClickLogin;
        this.rvAccountLoginOthers = rvAccountLoginOthers;
        this.tvOtherLoginTips = tvOtherLoginTips;
        this.viewLoginWeixinShadow = viewLoginWeixinShadow;
        this.vwLoginMobileShadow = vwLoginMobileShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still resolves the root's layout params against
        // parent, and leaves the adding to the attachToParent check below.
        View root = inflater.inflate(R.layout.layout_other_login, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // bind runs after any add, so a layout missing a view throws only after the root is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. Any absent id comes back null and is
        // caught by the check below.
        LinearLayout layoutPrivacy = rootView.findViewById(R.id.layout_privacy);
        RecyclerView rvAccountLoginOthers = rootView.findViewById(R.id.rv_account_login_others);
        TextView tvOtherLoginTips = rootView.findViewById(R.id.tv_other_login_tips);
        View viewLoginWeixinShadow = rootView.findViewById(R.id.view_login_weixin_shadow);
        View vwLoginMobileShadow = rootView.findViewById(R.id.vw_login_mobile_shadow);
        // All five views are required. A layout missing any one of them throws
        // NullPointerException naming the layout, rather than failing later at first use.
        if (layoutPrivacy == null || rvAccountLoginOthers == null || tvOtherLoginTips == null
                || viewLoginWeixinShadow == null || vwLoginMobileShadow == null) {
            throw new NullPointerException("Missing required view in layout_other_login");
        }
        // The root is cast to LinearLayout without a check, so a root of another type throws
        // ClassCastException here.
        return new LayoutOtherLoginBinding((LinearLayout) rootView, layoutPrivacy, null,
                rvAccountLoginOthers, tvOtherLoginTips, viewLoginWeixinShadow, vwLoginMobileShadow);
    }
}
