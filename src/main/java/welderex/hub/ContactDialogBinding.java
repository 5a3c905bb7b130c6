/*
 * View binding for the customer-service contact dialog layout, whose root is a FrameLayout holding
 * a required close ImageView. The inflate methods build the view tree, and bind looks up the close
 * button before wrapping it.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ContactDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;
    public ContactDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivClose
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view manually, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_layout_contact_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDialogBinding bind(@NonNull View rootView) {
        int id;
        // A found child returns early; a missing one breaks out with id still set, so the error
        // below can name the exact view.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                // The root must be a FrameLayout, or this cast throws.
                return new ContactDialogBinding((FrameLayout) rootView, ivClose);
            }
            break missingId;
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
