// The app's view binding of the framework web page: layout activity_web_page.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;
import com.welderex.framework.ui.view.AppCircleProgressBar;

/**
 * View binding for the framework web page: back, title and close in the title row, the web view's
 * container, the loading layout with its progress view and the reload text.
 */
public final class WebPageActivityBinding implements ViewBinding {

  /**
   * bind casts the inflated root to LinearLayout, so the top view of activity_web_page has to be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final FrameLayout webviewContainer;
  @NonNull
  public final LinearLayout loadingLayout;
  @NonNull
  public final AppCircleProgressBar progressView;
  @NonNull
  public final TextView reloadText;

  /**
   * bind is the usual way in, filling the fields in this order from the ids iv_back, tv_title,
   * iv_close, fl_web_content, ll_loading, progress_view and tv_reload.
   */
  public WebPageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ImageView closeButton,
      @NonNull FrameLayout webviewContainer, @NonNull LinearLayout loadingLayout,
      @NonNull AppCircleProgressBar progressView, @NonNull TextView reloadText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.webviewContainer = webviewContainer;
    this.loadingLayout = loadingLayout;
    this.progressView = progressView;
    this.reloadText = reloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it takes layout params from parent. It is added to parent
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The view [id] inside [root]; throws naming the id when the layout lacks it. */
  private static <T extends View> T require(@NonNull View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName gives the id's full package:type/name form for the message.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static WebPageActivityBinding bind(@NonNull View rootView) {
    // Each require call throws before the constructor runs, so a binding never holds a missing
    // view. The generic return type supplies the cast to each field's type.
    return new WebPageActivityBinding((LinearLayout) rootView,
        require(rootView, R.id.iv_back),
        require(rootView, R.id.tv_title),
        require(rootView, R.id.iv_close),
        require(rootView, R.id.fl_web_content),
        require(rootView, R.id.ll_loading),
        require(rootView, R.id.progress_view),
        require(rootView, R.id.tv_reload));
  }
}
