/*
 * View binding for the member service policy layout: a LinearLayout root holding a status icon and
 * a protocol text view. inflate builds the view tree and hands it to bind. bind finds both
 * required children and fails with a message naming the first missing one.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberServicePolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView protocolText;

    public MemberServicePolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon, @NonNull TextView protocolText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.protocolText = protocolText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MemberServicePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberServicePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when asked. If attachToParent
        // is true, parent must not be null or addView throws.
        View rootView = inflater.inflate(LayoutIds2.layout_welderex_member_service_policy, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static MemberServicePolicyBinding bind(@NonNull View rootView) {
        // id always holds the ID of the last lookup tried. If either child is missing, the error
        // below names that view's resource.
        int id = ViewIds.iv_member_service_status;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon != null) {
            // The root must be a LinearLayout; any other view type fails this cast with a
            // ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            id = ViewIds.tv_user_member_service_protocol;
            TextView protocolText = ViewBindings.findChildViewById(rootView, id);
            if (protocolText != null) {
                return new MemberServicePolicyBinding(root, statusIcon, protocolText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // A missing child ends here as a NullPointerException, for example when a layout variant
        // lacks the protocol text view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
