// The app's view binding of the forgotten-password screen: layout activity_forget_password.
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
 * View binding for the forgotten-password screen: title bar, optional logo, the verify step
 * (account, code, get-code button, tips, voice-code row), the reset step (new password) and the
 * submit button. The callers name some views twice; each pair of names holds the same view.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {

  /** The voice-code row: its prompt, its get-voice-code link and the calling note. */
  public static final class VoiceCodeRow {
    /** The whole row; also named tvVoiceTip. */
    @NonNull
    public final View voiceCodeHint;
    @NonNull
    public final View tvVoiceTip;
    /** The prompt before the link; also named tvVoicePrompt. */
    @NonNull
    public final TextView voiceCodeLabel;
    @NonNull
    public final TextView tvVoicePrompt;
    /** The get-voice-code link; also named tvVoiceGetCode. */
    @NonNull
    public final TextView voiceCodeRetry;
    @NonNull
    public final TextView tvVoiceGetCode;
    /** The note shown while the voice call runs; also named tvVoiceCalling. */
    @NonNull
    public final TextView voiceCountdownText;
    @NonNull
    public final TextView tvVoiceCalling;

    VoiceCodeRow(@NonNull View row, @NonNull TextView label, @NonNull TextView getCode,
        @NonNull TextView calling) {
      this.voiceCodeHint = row;
      this.tvVoiceTip = row;
      this.voiceCodeLabel = label;
      this.tvVoicePrompt = label;
      this.voiceCodeRetry = getCode;
      this.tvVoiceGetCode = getCode;
      this.voiceCountdownText = calling;
      this.tvVoiceCalling = calling;
    }
  }

  /** The account and code inputs with the clear icon, the get-code button and the voice-code row. */
  public static final class AccountSection {
    @NonNull
    public final EditText mobileInput;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final EditText codeInput;
    /** The get-code button; also named tvGetCode. */
    @NonNull
    public final TextView smsCodeButton;
    @NonNull
    public final TextView tvGetCode;
    /** The voice-code row; also named layoutVoiceCode. */
    @NonNull
    public final VoiceCodeRow voiceCodeLayout;
    @NonNull
    public final VoiceCodeRow layoutVoiceCode;

    AccountSection(@NonNull EditText mobileInput, @NonNull ImageView ivClear,
        @NonNull EditText codeInput, @NonNull TextView smsCodeButton,
        @NonNull VoiceCodeRow voiceCodeLayout) {
      this.mobileInput = mobileInput;
      this.ivClear = ivClear;
      this.codeInput = codeInput;
      this.smsCodeButton = smsCodeButton;
      this.tvGetCode = smsCodeButton;
      this.voiceCodeLayout = voiceCodeLayout;
      this.layoutVoiceCode = voiceCodeLayout;
    }
  }

  /** The verify step's container. */
  public static final class VerifyStep {
    @NonNull
    public final LinearLayout container;

    VerifyStep(@NonNull LinearLayout container) {
      this.container = container;
    }
  }

  /** The reset step's container and its new-password input. */
  public static final class ResetStep {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText passwordInput;

    ResetStep(@NonNull LinearLayout container, @NonNull EditText passwordInput) {
      this.container = container;
      this.passwordInput = passwordInput;
    }
  }

  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final UnBindMobileBinding.TitleBar titleBar;
  /** The app icon shown above the form; null in layouts without it. */
  @Nullable
  public final AccountLogoBinding logo;
  /** The account section, under the three names the callers use. */
  @NonNull
  public final AccountSection contentLayout;
  @NonNull
  public final AccountSection layoutAccount;
  @NonNull
  public final AccountSection inputLayout;
  @NonNull
  public final TextView tvCodeSentTip;
  @NonNull
  public final TextView tvEmailCodeIntro;
  @NonNull
  public final TextView voiceTip;
  @NonNull
  public final VerifyStep verifyStep;
  @NonNull
  public final ResetStep resetStep;
  @NonNull
  public final Button submitButton;

  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull UnBindMobileBinding.TitleBar titleBar, @Nullable AccountLogoBinding logo,
      @NonNull AccountSection account, @NonNull TextView tvCodeSentTip,
      @NonNull TextView tvEmailCodeIntro, @NonNull TextView voiceTip,
      @NonNull VerifyStep verifyStep, @NonNull ResetStep resetStep,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logo = logo;
    this.contentLayout = account;
    this.layoutAccount = account;
    this.inputLayout = account;
    this.tvCodeSentTip = tvCodeSentTip;
    this.tvEmailCodeIntro = tvEmailCodeIntro;
    this.voiceTip = voiceTip;
    this.verifyStep = verifyStep;
    this.resetStep = resetStep;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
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
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    UnBindMobileBinding.TitleBar titleBar =
        new UnBindMobileBinding.TitleBar(ToolbarBinding.bind(require(rootView, R.id.toolbar_include)));
    View logoView = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
    AccountLogoBinding logo = logoView != null ? AccountLogoBinding.bind(logoView) : null;
    AccountSection account = new AccountSection(
        require(rootView, R.id.et_mobile),
        require(rootView, R.id.iv_mobile_del),
        require(rootView, R.id.et_code),
        require(rootView, R.id.tv_get_code),
        new VoiceCodeRow(require(rootView, R.id.ll_voice_code_view),
            require(rootView, R.id.tv_voice_code_desc),
            require(rootView, R.id.tv_get_voice_code),
            require(rootView, R.id.tv_voice_code_calling)));
    VerifyStep verifyStep = new VerifyStep(require(rootView, R.id.ll_verify_step));
    ResetStep resetStep = new ResetStep(require(rootView, R.id.ll_reset_step),
        require(rootView, R.id.input_new_pwd));
    return new ActivityForgetPasswordBinding((LinearLayout) rootView, titleBar, logo, account,
        require(rootView, R.id.tv_code_sent_tip), require(rootView, R.id.tv_email_code_intro),
        require(rootView, R.id.tv_voice_tip), verifyStep, resetStep,
        require(rootView, R.id.btn_commit));
  }
}
