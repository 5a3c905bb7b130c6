// The app's view binding of the sign-up by email screen: layout activity_sign_up.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for the sign-up by email screen: title bar, optional logo, the email and password
 * inputs, the optional consent row and the register button.
 */
public final class SignUpBinding implements ViewBinding {

  /** The email, password and confirm inputs with their clear and show-password icons. */
  public static final class EmailRegisteredView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ImageView clearEmailButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView showPasswordButton;
    @NonNull
    public final EditText passwordConfirmInput;
    @NonNull
    public final ImageView showPasswordConfirmButton;

    EmailRegisteredView(@NonNull RegisteredByEmailBinding section) {
      this.root = section.rootView;
      this.emailInput = section.emailInput;
      this.clearEmailButton = section.emailClearIcon;
      this.passwordInput = section.passwordInput;
      this.showPasswordButton = section.showPasswordIcon;
      this.passwordConfirmInput = section.passwordConfirmInput;
      this.showPasswordConfirmButton = section.showPasswordConfirmIcon;
    }
  }

  /** The consent row's links to the user agreement and the privacy policy. */
  public static final class AgreementBinding {
    @NonNull
    public final AccountPrivacyBinding privacyRow;
    @NonNull
    public final TextView userAgreementView;
    @NonNull
    public final TextView privacyView;

    AgreementBinding(@NonNull AccountPrivacyBinding privacyRow) {
      this.privacyRow = privacyRow;
      this.userAgreementView = privacyRow.tvUserAgreement;
      this.privacyView = privacyRow.tvPrivacyPolicy;
    }
  }

  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final UnBindMobileBinding.TitleBar titleBar;
  /** The app icon shown above the form; null in layouts without it. */
  @Nullable
  public final AccountLogoBinding logo;
  @NonNull
  public final EmailRegisteredView emailRegisteredView;
  /** The consent row; null in layouts without it. */
  @Nullable
  public final AgreementBinding agreementBinding;
  @NonNull
  public final Button registerButton;

  public SignUpBinding(@NonNull LinearLayout rootView, @NonNull UnBindMobileBinding.TitleBar titleBar,
      @Nullable AccountLogoBinding logo, @NonNull EmailRegisteredView emailRegisteredView,
      @Nullable AgreementBinding agreementBinding, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logo = logo;
    this.emailRegisteredView = emailRegisteredView;
    this.agreementBinding = agreementBinding;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The child [id] of [parent]; throws naming the id when the layout lacks it. */
  private static <T extends View> T require(@NonNull View parent, int id) {
    T view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    UnBindMobileBinding.TitleBar titleBar =
        new UnBindMobileBinding.TitleBar(ToolbarBinding.bind(require(rootView, R.id.toolbar_include)));
    View logoView = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
    AccountLogoBinding logo = logoView != null ? AccountLogoBinding.bind(logoView) : null;
    EmailRegisteredView emailRegisteredView =
        new EmailRegisteredView(RegisteredByEmailBinding.bind(require(rootView, R.id.email_registered_view)));
    View privacyView = ViewBindings.findChildViewById(rootView, R.id.ll_welderex_privacy);
    AgreementBinding agreementBinding =
        privacyView != null ? new AgreementBinding(AccountPrivacyBinding.bind(privacyView)) : null;
    Button registerButton = require(rootView, R.id.btn_registered);
    return new SignUpBinding((LinearLayout) rootView, titleBar, logo, emailRegisteredView,
        agreementBinding, registerButton);
  }
}
