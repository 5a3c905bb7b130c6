/*
 * Holds typed references to the root and six child views of one layout. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then call bind.
 * bind looks up each required child by id and throws if any is absent. Once built, the fields are
 * fixed and getRoot returns the top RelativeLayout.
 */
package welderex.hub;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the activity_webview_show layout.
 */
public final class WebviewShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final FrameLayout webviewContent;

  public WebviewShowBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLoading, @NonNull LinearLayout llToolbar,
      @NonNull TextView tvToolbarTitle, @NonNull FrameLayout webviewContent) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llLoading = llLoading;
    this.llToolbar = llToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WebviewShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself, which bind needs; attaching is
    // then done by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.activity_webview_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewShowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on the first missing view the labeled block exits
    // with id naming that view, and the lookups after it are skipped.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = ViewIds.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.webview_content;
      FrameLayout webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new WebviewShowBinding((RelativeLayout) rootView, ivBack, ivClose, llLoading,
          llToolbar, tvToolbarTitle, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by the resource name that getResourceName returns for the
    // id saved before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
