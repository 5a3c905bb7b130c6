/*
 * Binds the contact-us dialog layout to typed references for its root FrameLayout, its close icon
 * and two text views. Both inflate methods inflate the layout without attaching it and then go
 * through bind. Bind looks up seven child views in a fixed order. It keeps three of them and
 * throws as soon as any one is absent.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContactUsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView contactServiceText;

    @NonNull
    public final TextView saveWeixinText;

    public DialogContactUsBinding(@NonNull FrameLayout root, @NonNull ImageView closeIcon, @NonNull TextView contactServiceText, @NonNull TextView saveWeixinText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.contactServiceText = contactServiceText;
        this.saveWeixinText = saveWeixinText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root's layout parameters from the layout file are not applied.
     */
    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. Attaching happens afterwards, and only when asked,
        // so parent must then be non-null.
        View root = inflater.inflate(LayoutIds2.dialog_layout_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactUsBinding bind(@NonNull View rootView) {
        // Every child below is required; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup leaves the missing view's id in id and breaks out of the labeled
        // block, which skips the return and reaches the throw below.
        missingId: {
            id = ViewIds.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_weixin_code;
            ImageView ivWeixinCode = ViewBindings.findChildViewById(rootView, id);
            if (ivWeixinCode == null) {
                break missingId;
            }

            id = ViewIds.scan_code_add_weixin;
            TextView scanCodeAddWeixin = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeAddWeixin == null) {
                break missingId;
            }

            id = ViewIds.tv_contact_customer_service;
            TextView contactServiceText = ViewBindings.findChildViewById(rootView, id);
            if (contactServiceText == null) {
                break missingId;
            }

            id = ViewIds.tv_contact_us;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = ViewIds.tv_contact_us_hint;
            // This lookup is typed as AppCompatTextView, while the other text lookups use
            // TextView.
            AppCompatTextView contactUsHintText = ViewBindings.findChildViewById(rootView, id);
            if (contactUsHintText == null) {
                break missingId;
            }

            id = ViewIds.tv_save_weixin_code;
            TextView saveWeixinText = ViewBindings.findChildViewById(rootView, id);
            if (saveWeixinText == null) {
                break missingId;
            }

            // Only the close icon and the two text views are stored; the other four found views
            // are checked and dropped. The root must be a FrameLayout or the cast fails.
            return new DialogContactUsBinding((FrameLayout) rootView, closeIcon, contactServiceText,
                    saveWeixinText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
