/*
 * View binding for the contact-us dialog layout. bind looks up seven child views by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find; only the close button,
 * the contact service text and the save-code text are kept, together with the root as a
 * FrameLayout. The inflate overloads inflate the layout without attaching it, attach it manually
 * if asked, and then run bind on the result.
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

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ContactUsDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contactServiceText;

    @NonNull
    public final TextView saveCodeText;

    public ContactUsDialogBinding(@NonNull FrameLayout frameLayout,
                                  @NonNull ImageView imageView,
                                  @NonNull TextView textView,
                                  @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.closeButton = imageView;
        this.contactServiceText = textView;
        this.saveCodeText = textView2;
    }

    @NonNull
    public static ContactUsDialogBinding bind(@NonNull View view) {
        // id always holds the lookup currently being tried, so the exception at the end can name
        // the missing view.
        int id = R.id.iv_close;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        // Each lookup runs only after the previous one succeeded, so all seven views are required
        // even though four of them are never stored.
        if (imageView != null) {
            id = R.id.iv_weixin_code;
            ImageView codeImage = ViewBindings.findChildViewById(view, id);

            if (codeImage != null) {
                id = R.id.scan_code_add_weixin;
                TextView scanCodeText = ViewBindings.findChildViewById(view, id);

                if (scanCodeText != null) {

                    id = R.id.tv_contact_customer_service;
                    TextView contactServiceText = ViewBindings.findChildViewById(view, id);

                    if (contactServiceText != null) {

                        id = R.id.tv_contact_us;
                        TextView contactUsText = ViewBindings.findChildViewById(view, id);

                        if (contactUsText != null) {

                            id = R.id.tv_contact_us_hint;
                            AppCompatTextView contactUsHint = ViewBindings.findChildViewById(view, id);

                            if (contactUsHint != null) {

                                id = R.id.tv_save_weixin_code;
                                TextView saveCodeText = ViewBindings.findChildViewById(view, id);

                                if (saveCodeText != null) {
                                    // The root is cast to FrameLayout, so a layout whose root is
                                    // another view type fails here with ClassCastException.
                                    return new ContactUsDialogBinding((FrameLayout) view, imageView, contactServiceText, saveCodeText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failed numeric id into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContactUsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the view is never attached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactUsDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent still supplies layout params, and
        // attaching is done separately below.
        View view = layoutInflater.inflate(R.layout.dialog_layout_contact_us, parent, false);

        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(view);
        }

        return bind(view);
    }
}
