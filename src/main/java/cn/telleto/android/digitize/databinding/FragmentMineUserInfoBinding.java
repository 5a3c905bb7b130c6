/*
 * Gives typed access to four child views of the mine user info layout, whose root is a
 * FrameLayout. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id and, if any lookup finds nothing, throws with that id's resource name.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentMineUserInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final RelativeLayout rlMoreProfile;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvUserSubInfo;

    private FragmentMineUserInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserIcon,
            @NonNull RelativeLayout rlMoreProfile, @NonNull TextView tvUserInfo,
            @NonNull TextView tvUserSubInfo) {
        this.rootView = rootView;
        this.ivUserIcon = ivUserIcon;
        this.rlMoreProfile = rlMoreProfile;
        this.tvUserInfo = tvUserInfo;
        this.tvUserSubInfo = tvUserSubInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself, so bind always receives the
        // layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a failed lookup reports the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, with id
        // still holding the view that was not found.
        missingId: {
            id = R.id.iv_user_icon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.rl_more_profile;
            RelativeLayout rlMoreProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlMoreProfile == null) {
                break missingId;
            }

            id = R.id.tv_user_info;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_sub_info;
            TextView tvUserSubInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSubInfo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new FragmentMineUserInfoBinding((FrameLayout) rootView, ivUserIcon,
                    rlMoreProfile, tvUserInfo, tvUserSubInfo);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
