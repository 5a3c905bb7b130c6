/*
 * Binds the email registration layout: inflate builds the view tree, and bind looks up six
 * required child views by id and wraps them with the LinearLayout root. Lookups run in a fixed
 * order and stop at the first missing view, whose resource name goes into a NullPointerException
 * message. As a result, a returned binding always has every field set.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * layout_registered_by_email 的 ViewBinding wrapper。
 * 3 个 EditText + iv_email_del + 2 个 showPwd 图标（iv_show_pwd / iv_show_pwd_confirm）。
 */
public final class RegisteredByEmailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView emailClearIcon;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final EditText passwordConfirmInput;

  @NonNull
  public final ImageView showPasswordConfirmIcon;

  /**
   * Parameters arrive in a different order from the fields: the three inputs first, then the three
   * icons, then the root; bind passes them in this order.
   */
  public RegisteredByEmailBinding(@NonNull EditText emailInput,
      @NonNull EditText passwordInput,
      @NonNull EditText passwordConfirmInput,
      @NonNull ImageView emailClearIcon,
      @NonNull ImageView showPasswordIcon,
      @NonNull ImageView showPasswordConfirmIcon,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailClearIcon = emailClearIcon;
    this.passwordInput = passwordInput;
    this.showPasswordIcon = showPasswordIcon;
    this.passwordConfirmInput = passwordConfirmInput;
    this.showPasswordConfirmIcon = showPasswordConfirmIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   */
  @NonNull
  public static RegisteredByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml node. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static RegisteredByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the returned view is the
    // layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_registered_by_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method binds the given {@code rootView} and returns a class instance to interact with
   * the view.
   */
  @NonNull
  public static RegisteredByEmailBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws ClassCastException before any lookup.
    LinearLayout root = (LinearLayout) rootView;
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below; the return inside is
    // the only normal exit.
    missingId: {
      id = R.id.input_user_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_user_pwd;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.input_user_pwd_confirm;
      EditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.iv_email_del;
      ImageView emailClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd_confirm;
      ImageView showPasswordConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordConfirmIcon == null) {
        break missingId;
      }

      return new RegisteredByEmailBinding(emailInput, passwordInput, passwordConfirmInput,
          emailClearIcon, showPasswordIcon, showPasswordConfirmIcon, root);
    }
    // If the email clear icon is missing, id is R.id.iv_email_del here and the message names that
    // resource in package:id/iv_email_del form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
