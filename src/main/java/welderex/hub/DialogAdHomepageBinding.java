/*
 * View binding for a dialog layout with a RelativeLayout root, an ad cover image and two close
 * buttons. inflate builds the layout, optionally adds it to a parent, then hands it to bind. bind
 * looks up the three children by id in a fixed order. The first one missing stops the lookup and
 * produces a NullPointerException naming that id's resource. The root view passed to bind must be
 * a RelativeLayout, or the cast fails.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogAdHomepageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton dialogBottomClose;

    @NonNull
    public final ImageView adCover;

    @NonNull
    public final FloatingActionButton dialogRightClose;

    public DialogAdHomepageBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton dialogBottomClose, @NonNull ImageView adCover, @NonNull FloatingActionButton dialogRightClose) {
        this.rootView = rootView;
        this.dialogBottomClose = dialogBottomClose;
        this.adCover = adCover;
        this.dialogRightClose = dialogRightClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAdHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. Attaching happens only through the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_layout_dialog_ad_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdHomepageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its id and breaks out of the labeled block. Only a full set
        // of views reaches the constructor, and the first missing id is the one reported.
        missingId: {
            FloatingActionButton dialogBottomClose = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.dialog_bottom_close);
            if (dialogBottomClose == null) {
                id = R.id.dialog_bottom_close;
                break missingId;
            }

            ImageView adCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_iv_ad_cover);
            if (adCover == null) {
                id = R.id.dialog_iv_ad_cover;
                break missingId;
            }

            FloatingActionButton dialogRightClose = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.dialog_right_close);
            if (dialogRightClose == null) {
                id = R.id.dialog_right_close;
                break missingId;
            }

            // Reached only after all three lookups succeed, so every field of the binding is
            // non-null.
            return new DialogAdHomepageBinding((RelativeLayout) rootView, dialogBottomClose, adCover, dialogRightClose);
        }
        // getResourceName turns the numeric id into the "package:type/entry" form, so the message
        // shows which view id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
