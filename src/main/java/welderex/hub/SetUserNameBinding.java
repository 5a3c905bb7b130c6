// The app's view binding of the set-nickname screen: layout activity_set_user_name.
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
 * View binding for the set-nickname screen: title bar, optional logo, the name input with its clear
 * button and the commit button.
 */
public final class SetUserNameBinding implements ViewBinding {

  /** The toolbar's title and back icon. */
  public static final class TitleBar {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView backButton;

    /**
     * Copies the included toolbar's title and back views into fields, so callers reach them
     * without going through ToolbarBinding.
     */
    TitleBar(@NonNull ToolbarBinding toolbar) {
      this.toolbar = toolbar;
      this.titleView = toolbar.tvToolbarTitle;
      this.backButton = toolbar.ivToolbarBack;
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
  public final EditText nameInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final Button commitButton;

  /**
   * Stores the views bind has already checked; only logo may be null.
   */
  public SetUserNameBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @Nullable AccountLogoBinding logo, @NonNull EditText nameInput, @NonNull ImageView clearButton,
      @NonNull Button commitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logo = logo;
    this.nameInput = nameInput;
    this.clearButton = clearButton;
    this.commitButton = commitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. With attachToParent true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required views are checked in bind after inflation, so a layout missing one throws here.
    return bind(root);
  }

  @NonNull
  public static SetUserNameBinding bind(@NonNull View rootView) {
    // Holds the id of the last required view looked up, so a failed lookup reaches the throw below
    // still naming it. For example, if the toolbar and name input are found but iv_name_del is
    // not, the message names iv_name_del.
    int id = R.id.toolbar_include;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      TitleBar titleBar = new TitleBar(ToolbarBinding.bind(toolbar));
      // The logo is optional, so a missing layout_app_icon leaves logo null instead of failing the
      // bind.
      View logoView = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
      AccountLogoBinding logo = logoView != null ? AccountLogoBinding.bind(logoView) : null;
      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput != null) {
        id = R.id.iv_name_del;
        ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
          id = R.id.btn_commit;
          Button commitButton = ViewBindings.findChildViewById(rootView, id);
          if (commitButton != null) {
            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new SetUserNameBinding((LinearLayout) rootView, titleBar, logo, nameInput,
                clearButton, commitButton);
          }
        }
      }
    }
    // Reached only when a required view is null. Its resource name makes the NullPointerException
    // message show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
