// The app's view binding of the sign-on screen: layout account_sign_on.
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
 * View binding for the sign-on screen: toolbar, optional app icon, the mobile form (number and
 * SMS code) and the account form (account and password), the login button, the container of the
 * other login ways and the optional consent row.
 */
public final class AccountSignOnBinding implements ViewBinding {

  /** The app icon above the forms. */
  public static final class IconInclude {
    /**
     * Exists only when bind finds iv_icon in the layout.
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * Package-private constructors, here and in the other groups, so only code in this package,
     * such as bind, builds these groups.
     */
    IconInclude(@NonNull ImageView ivIcon) {
      this.ivIcon = ivIcon;
    }
  }

  /** The voice-code link under the SMS code input. */
  public static final class VoiceCodeInclude {
    @NonNull
    public final TextView tvGetVoiceCode;

    VoiceCodeInclude(@NonNull TextView tvGetVoiceCode) {
      this.tvGetVoiceCode = tvGetVoiceCode;
    }
  }

  /** The mobile form: number, SMS code and their buttons. */
  public static final class MobileLoginView {
    /**
     * All seven views in this group are required; bind throws before building it if any one is
     * absent.
     */
    @NonNull
    public final LinearLayout llMobileLogin;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivMobileDel;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final VoiceCodeInclude voiceCodeInclude;
    @NonNull
    public final TextView textMobileLoginHint;

    MobileLoginView(@NonNull LinearLayout llMobileLogin, @NonNull EditText etMobile,
        @NonNull ImageView ivMobileDel, @NonNull EditText etCode, @NonNull TextView tvGetCode,
        @NonNull VoiceCodeInclude voiceCodeInclude, @NonNull TextView textMobileLoginHint) {
      this.llMobileLogin = llMobileLogin;
      this.etMobile = etMobile;
      this.ivMobileDel = ivMobileDel;
      this.etCode = etCode;
      this.tvGetCode = tvGetCode;
      this.voiceCodeInclude = voiceCodeInclude;
      this.textMobileLoginHint = textMobileLoginHint;
    }
  }

  /** The account form: account, password and their buttons. */
  public static final class AccountLoginView {
    /**
     * The account form's seven views are likewise all required.
     */
    @NonNull
    public final LinearLayout llAccountLogin;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final ImageView ivAccountDel;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivShowPwd;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView textAccountLoginHint;

    AccountLoginView(@NonNull LinearLayout llAccountLogin, @NonNull EditText etAccount,
        @NonNull ImageView ivAccountDel, @NonNull EditText etPassword, @NonNull ImageView ivShowPwd,
        @NonNull TextView tvForgetPwd, @NonNull TextView textAccountLoginHint) {
      this.llAccountLogin = llAccountLogin;
      this.etAccount = etAccount;
      this.ivAccountDel = ivAccountDel;
      this.etPassword = etPassword;
      this.ivShowPwd = ivShowPwd;
      this.tvForgetPwd = tvForgetPwd;
      this.textAccountLoginHint = textAccountLoginHint;
    }
  }

  @NonNull
  public final LinearLayout rootView;
  /**
   * Bound through ToolbarBinding.bind, so the toolbar's own children are checked there as well.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;
  /**
   * Null when the layout has no iv_icon; callers must check before use.
   */
  @Nullable
  public final IconInclude iconInclude;
  @NonNull
  public final MobileLoginView mobileLoginView;
  @NonNull
  public final AccountLoginView accountLoginView;
  @NonNull
  public final Button btnLogin;
  @NonNull
  public final LinearLayout llOtherLogin;
  /**
   * Null when the layout has no ll_welderex_privacy. When the row is present,
   * AccountPrivacyBinding.bind requires all three of its children and throws otherwise.
   */
  @Nullable
  public final AccountPrivacyBinding privacyInclude;

  public AccountSignOnBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarInclude,
      @Nullable IconInclude iconInclude, @NonNull MobileLoginView mobileLoginView,
      @NonNull AccountLoginView accountLoginView, @NonNull Button btnLogin,
      @NonNull LinearLayout llOtherLogin, @Nullable AccountPrivacyBinding privacyInclude) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.iconInclude = iconInclude;
    this.mobileLoginView = mobileLoginView;
    this.accountLoginView = accountLoginView;
    this.btnLogin = btnLogin;
    this.llOtherLogin = llOtherLogin;
    this.privacyInclude = privacyInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSignOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSignOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.account_sign_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The child [id] of [parent]; throws naming the id when the layout lacks it. */
  private static <T extends View> T require(@NonNull View parent, int id) {
    T view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      // Same message form as the other bindings, naming the id as "package:type/entry".
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static AccountSignOnBinding bind(@NonNull View rootView) {
    // Lookups run in the order written, so the first missing required id throws and the later ones
    // are never checked. The toolbar is checked first.
    ToolbarBinding toolbarInclude = ToolbarBinding.bind(require(rootView, R.id.toolbar_include));
    // Optional views skip require and use findChildViewById directly, so their absence gives null
    // instead of an exception.
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    IconInclude iconInclude = icon != null ? new IconInclude(icon) : null;
    // Arguments follow the constructor order: container, number input, clear icon, code input,
    // get-code button, voice-code link, hint.
    MobileLoginView mobile = new MobileLoginView(
        require(rootView, R.id.ll_mobile_login),
        require(rootView, R.id.et_mobile),
        require(rootView, R.id.iv_mobile_del),
        require(rootView, R.id.et_code),
        require(rootView, R.id.tv_get_code),
        new VoiceCodeInclude(require(rootView, R.id.tv_get_voice_code)),
        require(rootView, R.id.text_mobile_login_hint));
    // Arguments follow the constructor order: container, account input, clear icon, password
    // input, show-password icon, forgot link, hint.
    AccountLoginView account = new AccountLoginView(
        require(rootView, R.id.ll_account_login),
        require(rootView, R.id.et_account),
        require(rootView, R.id.iv_account_del),
        require(rootView, R.id.et_password),
        require(rootView, R.id.iv_show_pwd),
        require(rootView, R.id.tv_forget_pwd),
        require(rootView, R.id.text_account_login_hint));
    Button btnLogin = require(rootView, R.id.btn_login);
    LinearLayout llOtherLogin = require(rootView, R.id.ll_other_login);
    // Looked up as a plain View and handed to AccountPrivacyBinding.bind, which does its own cast
    // and child checks.
    View privacy = ViewBindings.findChildViewById(rootView, R.id.ll_welderex_privacy);
    AccountPrivacyBinding privacyInclude = privacy != null ? AccountPrivacyBinding.bind(privacy) : null;
    // The root cast requires the layout's top element to be a LinearLayout.
    return new AccountSignOnBinding((LinearLayout) rootView, toolbarInclude, iconInclude, mobile,
        account, btnLogin, llOtherLogin, privacyInclude);
  }
}
