// The app's view binding of the bind-email screen: layout activity_bind_email.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for the bind-email screen: title bar, optional logo, the email input with its clear
 * button, the commit button and the consent row.
 */
public final class ActivityBindEmailBinding implements ViewBinding {

  /** The toolbar's title and back icon. */
  public static final class TitleBar {
    /**
     * Keeps the whole toolbar binding, plus two of its views copied out when it is built.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backButton;

    /**
     * Reads the title and back views once from the binding, so they are the same objects as
     * toolbar.tvToolbarTitle and toolbar.ivToolbarBack.
     */
    TitleBar(@NonNull ToolbarBinding toolbar) {
      this.toolbar = toolbar;
      this.titleText = toolbar.tvToolbarTitle;
      this.backButton = toolbar.ivToolbarBack;
    }
  }

  /** The app icon shown above the form. */
  public static final class LogoBar {
    @NonNull
    public final ImageView logoImage;

    /**
     * Keeps only the icon view; the AccountLogoBinding itself is not stored.
     */
    LogoBar(@NonNull AccountLogoBinding logo) {
      this.logoImage = logo.ivAppIcon;
    }
  }

  /** The consent row: the agree checkbox and the two document links. */
  public static final class PrivacyBar {
    /**
     * Built inline from the views under ll_welderex_privacy, not through AccountPrivacyBinding.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatCheckBox agreeCheck;
    @NonNull
    public final TextView privacyLink;
    @NonNull
    public final TextView agreementLink;

    /**
     * The policy link comes before the agreement link here, the reverse of AccountPrivacyBinding's
     * constructor.
     */
    PrivacyBar(@NonNull LinearLayout root, @NonNull AppCompatCheckBox agreeCheck,
        @NonNull TextView privacyLink, @NonNull TextView agreementLink) {
      this.root = root;
      this.agreeCheck = agreeCheck;
      this.privacyLink = privacyLink;
      this.agreementLink = agreementLink;
    }
  }

  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TitleBar titleBar;
  /**
   * Null when the layout has no layout_app_icon; callers must check before use.
   */
  @Nullable
  public final LogoBar logoBar;
  @NonNull
  public final EditText emailInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final Button commitButton;
  /**
   * Non-null: on this screen the consent row and all three of its children are required.
   */
  @NonNull
  public final PrivacyBar privacyBar;

  public ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @Nullable LogoBar logoBar, @NonNull EditText emailInput, @NonNull ImageView clearButton,
      @NonNull Button commitButton, @NonNull PrivacyBar privacyBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logoBar = logoBar;
    this.emailInput = emailInput;
    this.clearButton = clearButton;
    this.commitButton = commitButton;
    this.privacyBar = privacyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each required lookup first stores its id in id, so a failure anywhere in the nesting reports
    // the first absent view.
    int id = R.id.toolbar_include;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      TitleBar titleBar = new TitleBar(ToolbarBinding.bind(toolbar));
      // The optional logo is looked up without updating id, so its absence never becomes the
      // reported id.
      View logo = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
      LogoBar logoBar = logo != null ? new LogoBar(AccountLogoBinding.bind(logo)) : null;
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput != null) {
        id = R.id.iv_account_del;
        ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
          id = R.id.btn_commit;
          Button commitButton = ViewBindings.findChildViewById(rootView, id);
          if (commitButton != null) {
            // The consent row's children are then searched inside privacyRoot, not rootView, so
            // views with the same ids elsewhere in the layout are not picked up.
            id = R.id.ll_welderex_privacy;
            LinearLayout privacyRoot = ViewBindings.findChildViewById(rootView, id);
            if (privacyRoot != null) {
              id = R.id.tv_privacy_title;
              AppCompatCheckBox agree = ViewBindings.findChildViewById(privacyRoot, id);
              if (agree != null) {
                // The policy link is looked up before the agreement link, so if both are missing
                // the error names tv_privacy_policy.
                id = R.id.tv_privacy_policy;
                TextView privacyLink = ViewBindings.findChildViewById(privacyRoot, id);
                if (privacyLink != null) {
                  id = R.id.tv_user_agreement;
                  TextView agreementLink = ViewBindings.findChildViewById(privacyRoot, id);
                  if (agreementLink != null) {
                    return new ActivityBindEmailBinding((LinearLayout) rootView, titleBar, logoBar,
                        emailInput, clearButton, commitButton,
                        new PrivacyBar(privacyRoot, agree, privacyLink, agreementLink));
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view was missing; the message names it in "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
