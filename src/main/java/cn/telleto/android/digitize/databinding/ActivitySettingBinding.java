/*
 * Wraps the settings layout so callers reach its views through typed final fields. An instance is
 * obtained only from inflate or bind. inflate builds the tree from R.layout.activity_setting and
 * hands its root to bind, which finds every required child by ID in a fixed order and passes all
 * of them to the private constructor. If any one is absent, bind throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds a null field. The instance keeps
 * no other state, and getRoot returns the root a caller should display.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Each public field is set once in the constructor and refers into the same tree whose root
 * getRoot returns.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSearchAlert;

  @NonNull
  public final LinearLayout llDebugger;

  /**
   * Typed as FrameLayout, unlike the other ll fields, so the layout element with this ID must be a
   * FrameLayout or subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llExitAccount;

  @NonNull
  public final LinearLayout llHomeQuickKeyboard;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llWebDebug;

  @NonNull
  public final SwitchCompat scHomeKeyboardSwitch;

  @NonNull
  public final SwitchCompat scOverappStatusSwitch;

  @NonNull
  public final TextView settingFontSize;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View settingFontSizeDivider;

  @NonNull
  public final SwitchCompat switchWebDebug;

  @NonNull
  public final TextView tvAdgzDebug;

  @NonNull
  public final TextView tvAppPurchaseDebug;

  @NonNull
  public final TextView tvAppTypeDebug;

  @NonNull
  public final TextView tvAppTypeV5;

  @NonNull
  public final TextView tvAppTypeV6;

  @NonNull
  public final TextView tvCacheManage;

  @NonNull
  public final TextView tvClientDebug;

  @NonNull
  public final TextView tvCopyRightSecret;

  @NonNull
  public final TextView tvCopyRightUser;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvWebDebug;

  @NonNull
  public final TextView wordDefineShowArrow;

  /**
   * Also a plain View, so only its presence is checked.
   */
  @NonNull
  public final View wordDefineShowLine;

  @NonNull
  public final RelativeLayout wordDefineShowLl;

  @NonNull
  public final TextView wordDefineShowTv;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icSearchAlert,
      @NonNull LinearLayout llDebugger, @NonNull FrameLayout llExitAccount,
      @NonNull LinearLayout llHomeQuickKeyboard, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llWebDebug, @NonNull SwitchCompat scHomeKeyboardSwitch,
      @NonNull SwitchCompat scOverappStatusSwitch, @NonNull TextView settingFontSize,
      @NonNull View settingFontSizeDivider, @NonNull SwitchCompat switchWebDebug,
      @NonNull TextView tvAdgzDebug, @NonNull TextView tvAppPurchaseDebug,
      @NonNull TextView tvAppTypeDebug, @NonNull TextView tvAppTypeV5,
      @NonNull TextView tvAppTypeV6, @NonNull TextView tvCacheManage,
      @NonNull TextView tvClientDebug, @NonNull TextView tvCopyRightSecret,
      @NonNull TextView tvCopyRightUser, @NonNull TextView tvRemind, @NonNull TextView tvWebDebug,
      @NonNull TextView wordDefineShowArrow, @NonNull View wordDefineShowLine,
      @NonNull RelativeLayout wordDefineShowLl, @NonNull TextView wordDefineShowTv) {
    this.rootView = rootView;
    this.icSearchAlert = icSearchAlert;
    this.llDebugger = llDebugger;
    this.llExitAccount = llExitAccount;
    this.llHomeQuickKeyboard = llHomeQuickKeyboard;
    this.llPrivacy = llPrivacy;
    this.llWebDebug = llWebDebug;
    this.scHomeKeyboardSwitch = scHomeKeyboardSwitch;
    this.scOverappStatusSwitch = scOverappStatusSwitch;
    this.settingFontSize = settingFontSize;
    this.settingFontSizeDivider = settingFontSizeDivider;
    this.switchWebDebug = switchWebDebug;
    this.tvAdgzDebug = tvAdgzDebug;
    this.tvAppPurchaseDebug = tvAppPurchaseDebug;
    this.tvAppTypeDebug = tvAppTypeDebug;
    this.tvAppTypeV5 = tvAppTypeV5;
    this.tvAppTypeV6 = tvAppTypeV6;
    this.tvCacheManage = tvCacheManage;
    this.tvClientDebug = tvClientDebug;
    this.tvCopyRightSecret = tvCopyRightSecret;
    this.tvCopyRightUser = tvCopyRightUser;
    this.tvRemind = tvRemind;
    this.tvWebDebug = tvWebDebug;
    this.wordDefineShowArrow = wordDefineShowArrow;
    this.wordDefineShowLine = wordDefineShowLine;
    this.wordDefineShowLl = wordDefineShowLl;
    this.wordDefineShowTv = wordDefineShowTv;
  }

  /**
   * Returns the view that was passed to bind; the narrowed LinearLayout return type saves callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so LayoutInflater builds no LayoutParams for the root, and its
   * layout_width and layout_height take effect only once a caller adds it to a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still yields LayoutParams suited to it, and
    // because attaching is done separately, root stays the layout's own root rather than the
    // parent that an attached inflate returns.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold these IDs, not only on one from inflate. Lookups
   * search the descendants of rootView, one ID at a time in field order.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All lookups share this labelled block. A null result breaks out, skipping the constructor
    // and reaching the throw below with id still holding the ID sought. If ll_privacy were absent,
    // for example, the four lookups before it succeed and id stays R.id.ll_privacy, so that name
    // is reported. No later view is checked, so only the first absence appears.
    missingId: {
      // id is assigned before each lookup rather than passed inline so that the code after the
      // block knows which ID failed.
      id = R.id.ic_search_alert;
      ImageView icSearchAlert = ViewBindings.findChildViewById(rootView, id);
      if (icSearchAlert == null) {
        break missingId;
      }

      id = R.id.ll_debugger;
      LinearLayout llDebugger = ViewBindings.findChildViewById(rootView, id);
      if (llDebugger == null) {
        break missingId;
      }

      id = R.id.ll_exit_account;
      FrameLayout llExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (llExitAccount == null) {
        break missingId;
      }

      id = R.id.ll_home_quick_keyboard;
      LinearLayout llHomeQuickKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llHomeQuickKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_web_debug;
      LinearLayout llWebDebug = ViewBindings.findChildViewById(rootView, id);
      if (llWebDebug == null) {
        break missingId;
      }

      id = R.id.sc_home_keyboard_switch;
      SwitchCompat scHomeKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scHomeKeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.sc_overapp_status_switch;
      SwitchCompat scOverappStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scOverappStatusSwitch == null) {
        break missingId;
      }

      id = R.id.setting_font_size;
      TextView settingFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSize == null) {
        break missingId;
      }

      id = R.id.setting_font_size_divider;
      View settingFontSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSizeDivider == null) {
        break missingId;
      }

      id = R.id.switch_web_debug;
      SwitchCompat switchWebDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchWebDebug == null) {
        break missingId;
      }

      id = R.id.tv_adgz_debug;
      TextView tvAdgzDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvAdgzDebug == null) {
        break missingId;
      }

      id = R.id.tv_app_purchase_debug;
      TextView tvAppPurchaseDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPurchaseDebug == null) {
        break missingId;
      }

      id = R.id.tv_app_type_debug;
      TextView tvAppTypeDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTypeDebug == null) {
        break missingId;
      }

      id = R.id.tv_app_type_v5;
      TextView tvAppTypeV5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTypeV5 == null) {
        break missingId;
      }

      id = R.id.tv_app_type_v6;
      TextView tvAppTypeV6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTypeV6 == null) {
        break missingId;
      }

      id = R.id.tv_cache_manage;
      TextView tvCacheManage = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheManage == null) {
        break missingId;
      }

      id = R.id.tv_client_debug;
      TextView tvClientDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvClientDebug == null) {
        break missingId;
      }

      id = R.id.tv_copy_right_secret;
      TextView tvCopyRightSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightSecret == null) {
        break missingId;
      }

      id = R.id.tv_copy_right_user;
      TextView tvCopyRightUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightUser == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_web_debug;
      TextView tvWebDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvWebDebug == null) {
        break missingId;
      }

      id = R.id.word_define_show_arrow;
      TextView wordDefineShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (wordDefineShowArrow == null) {
        break missingId;
      }

      id = R.id.word_define_show_line;
      View wordDefineShowLine = ViewBindings.findChildViewById(rootView, id);
      if (wordDefineShowLine == null) {
        break missingId;
      }

      id = R.id.word_define_show_ll;
      // A RelativeLayout here, unlike the ll fields above; if the layout element has another type,
      // this assignment fails with a ClassCastException.
      RelativeLayout wordDefineShowLl = ViewBindings.findChildViewById(rootView, id);
      if (wordDefineShowLl == null) {
        break missingId;
      }

      id = R.id.word_define_show_tv;
      TextView wordDefineShowTv = ViewBindings.findChildViewById(rootView, id);
      if (wordDefineShowTv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast of rootView happens
      // here, after them.
      return new ActivitySettingBinding((LinearLayout) rootView, icSearchAlert, llDebugger,
          llExitAccount, llHomeQuickKeyboard, llPrivacy, llWebDebug, scHomeKeyboardSwitch,
          scOverappStatusSwitch, settingFontSize, settingFontSizeDivider, switchWebDebug,
          tvAdgzDebug, tvAppPurchaseDebug, tvAppTypeDebug, tvAppTypeV5, tvAppTypeV6, tvCacheManage,
          tvClientDebug, tvCopyRightSecret, tvCopyRightUser, tvRemind, tvWebDebug,
          wordDefineShowArrow, wordDefineShowLine, wordDefineShowLl, wordDefineShowTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the element instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding keeps every field non-null, as its
    // annotation declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
