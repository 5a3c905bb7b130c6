// The app's view binding of the nickname/avatar web screen: layout activity_set_user_info_web.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/** View binding for the user-info web screen: the toolbar and the container the web view is added to. */
public final class ActivitySetUserInfoWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * The frame the web view is added to; bind requires it, so a layout without webview_content
   * fails in bind rather than later.
   */
  @NonNull
  public final FrameLayout webviewContent;

  public ActivitySetUserInfoWebBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarInclude, @NonNull FrameLayout webviewContent) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView adds the root to the parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_user_info_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoWebBinding bind(@NonNull View rootView) {
    // id follows the current lookup so the message names the missing view: toolbar_include if the
    // toolbar is absent, otherwise webview_content.
    int id = R.id.toolbar_include;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbar);
      id = R.id.webview_content;
      FrameLayout webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent != null) {
        // The root is cast to LinearLayout, so a layout whose root is another type throws
        // ClassCastException here.
        return new ActivitySetUserInfoWebBinding((LinearLayout) rootView, toolbarInclude, webviewContent);
      }
    }
    // Reached only after a null lookup; the id is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
