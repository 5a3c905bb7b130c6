// The app's view binding of the account screens' consent row: layout layout_account_privacy.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/** View binding for the consent row: the agree checkbox and the user-agreement and privacy-policy links. */
public final class AccountPrivacyBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the agree checkbox, although its id and name speak of a title.
   */
  @NonNull
  public final AppCompatCheckBox tvPrivacyTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  public AccountPrivacyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox tvPrivacyTitle,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards when asked. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_account_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id in id. When a view is missing, control falls out of the
    // nested ifs with id naming the first absent view: a missing policy link reports
    // tv_privacy_policy.
    int id = R.id.tv_privacy_title;
    AppCompatCheckBox agree = ViewBindings.findChildViewById(rootView, id);
    if (agree != null) {
      id = R.id.tv_user_agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement != null) {
        id = R.id.tv_privacy_policy;
        TextView policy = ViewBindings.findChildViewById(rootView, id);
        if (policy != null) {
          return new AccountPrivacyBinding((LinearLayout) rootView, agree, agreement, policy);
        }
      }
    }
    // getResourceName gives the "package:type/entry" form of the missing id. Throwing means a
    // half-filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
