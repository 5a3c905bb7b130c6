/*
 * View binding for the activity_feedback_complaint layout. inflate creates the view tree and hands
 * it to bind, which looks up each required child by id and builds the binding, or throws naming
 * the first id that is missing. The toolbar container and title must exist but are not kept as
 * fields.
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

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * 反馈与投诉
 */
public final class FeedbackComplaintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView emailAddress;

    @NonNull
    public final TextView phoneNumber;

    /**
     * The parameter order (email, phone, back icon) differs from the field order, so callers must
     * pass the views in this order.
     */
    public FeedbackComplaintBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView emailAddress,
                                    @NonNull TextView phoneNumber,
                                    @NonNull ImageView backIcon) {
        this.root = rootView;
        this.backIcon = backIcon;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackComplaintBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; when
        // attachToParent is true the view is added explicitly, which needs a non-null parent or it
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_feedback_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackComplaintBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being checked, so a break leaves it on the missing view; for
        // example, with no tv_complaint_report_phone_number child the first three lookups succeed
        // and the message names that resource.
        missingId:
        {
            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tv_complaint_report_email_address;
            TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.tv_complaint_report_phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new FeedbackComplaintBinding((LinearLayout) rootView,
                    emailAddress, phoneNumber, backIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
