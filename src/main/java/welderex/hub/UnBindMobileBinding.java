// The app's view binding of the change-bound-mobile screen: layout activity_unbind_mobile.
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
 * View binding for the change-bound-mobile screen: title bar, optional logo, the mobile section
 * (old number, SMS code, get-code and voice-code buttons) and the commit button.
 */
public final class UnBindMobileBinding implements ViewBinding {

  /** The toolbar's title and back icon. */
  public static final class TitleBar {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView backButton;

    TitleBar(@NonNull ToolbarBinding toolbar) {
      this.toolbar = toolbar;
      this.titleView = toolbar.tvToolbarTitle;
      this.backButton = toolbar.ivToolbarBack;
    }
  }

  /** The voice-code link under the SMS code input. */
  public static final class VoiceCodeRow {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView voiceCodeButton;
    /** The voice-code button under the name the send-code step uses: tapped again to retry. */
    @NonNull
    public final TextView voiceCodeRetry;
    /** The text before the voice-code button. */
    @NonNull
    public final TextView voiceCodeLabel;
    /** Shown while the voice call is on its way, in place of the button and its text. */
    @NonNull
    public final TextView voiceCountdownText;

    VoiceCodeRow(@NonNull LinearLayout root, @NonNull TextView voiceCodeButton,
        @NonNull TextView voiceCodeLabel, @NonNull TextView voiceCountdownText) {
      this.root = root;
      this.voiceCodeButton = voiceCodeButton;
      this.voiceCodeRetry = voiceCodeButton;
      this.voiceCodeLabel = voiceCodeLabel;
      this.voiceCountdownText = voiceCountdownText;
    }
  }

  /** The number and code inputs with their buttons. */
  public static final class MobileSection {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText oldMobileInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView getCodeButton;
    @NonNull
    public final VoiceCodeRow voiceCodeRow;
    /** The get-code button and the voice-code row under the names the send-code step uses. */
    @NonNull
    public final TextView smsCodeButton;
    @NonNull
    public final VoiceCodeRow voiceCodeLayout;

    MobileSection(@NonNull LinearLayout root, @NonNull EditText oldMobileInput,
        @NonNull ImageView clearButton, @NonNull EditText codeInput, @NonNull TextView getCodeButton,
        @NonNull VoiceCodeRow voiceCodeRow) {
      this.root = root;
      this.oldMobileInput = oldMobileInput;
      this.clearButton = clearButton;
      this.codeInput = codeInput;
      this.getCodeButton = getCodeButton;
      this.voiceCodeRow = voiceCodeRow;
      this.smsCodeButton = getCodeButton;
      this.voiceCodeLayout = voiceCodeRow;
    }
  }

  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TitleBar titleBar;
  /** The app icon shown above the form; null in layouts without it. */
  @Nullable
  public final AccountLogoBinding logo;
  @NonNull
  public final MobileSection mobileSection;
  /** The mobile section under the name the send-code step uses. */
  @NonNull
  public final MobileSection contentLayout;
  @NonNull
  public final Button commitButton;

  public UnBindMobileBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @Nullable AccountLogoBinding logo, @NonNull MobileSection mobileSection,
      @NonNull Button commitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logo = logo;
    this.mobileSection = mobileSection;
    this.contentLayout = mobileSection;
    this.commitButton = commitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unbind_mobile, parent, false);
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
  public static UnBindMobileBinding bind(@NonNull View rootView) {
    TitleBar titleBar = new TitleBar(ToolbarBinding.bind(require(rootView, R.id.toolbar_include)));
    View logoView = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
    AccountLogoBinding logo = logoView != null ? AccountLogoBinding.bind(logoView) : null;
    MobileSection mobileSection = new MobileSection(
        require(rootView, R.id.ll_mobile_login),
        require(rootView, R.id.et_mobile),
        require(rootView, R.id.iv_mobile_del),
        require(rootView, R.id.et_code),
        require(rootView, R.id.tv_get_code),
        new VoiceCodeRow(require(rootView, R.id.ll_voice_code_view),
            require(rootView, R.id.tv_get_voice_code), require(rootView, R.id.tv_voice_code_desc),
            require(rootView, R.id.tv_voice_code_calling)));
    Button commitButton = require(rootView, R.id.btn_commit);
    return new UnBindMobileBinding((LinearLayout) rootView, titleBar, logo, mobileSection,
        commitButton);
  }
}
