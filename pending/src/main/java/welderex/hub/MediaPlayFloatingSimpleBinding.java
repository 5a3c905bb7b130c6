/*
 * Holds typed references to the views of the floating media-player layout. inflate builds the
 * layout from LayoutIds.base_layout_media_play_floating_simple and passes the root to bind. bind
 * looks up every required child by id and throws a NullPointerException naming the first absent
 * id. Three of the looked-up views are required but not kept as fields.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welderex.framework.ui.view.AppMediaProgressBar;

public final class MediaPlayFloatingSimpleBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView authorAvatar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView mediaNextButton;

  @NonNull
  public final ImageView mediaPlayButton;

  @NonNull
  public final ImageView mediaPreviousButton;

  @NonNull
  public final ImageView playStateIcon;

  @NonNull
  public final CardView mediaView;

  @NonNull
  public final AppMediaProgressBar progressBar;

  /**
   * Bound from rl_control_view; the separate ll_control_view LinearLayout is only checked for
   * presence.
   */
  @NonNull
  public final RelativeLayout controlView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from tv_lesson_title, while subtitleText comes from tv_lesson_sub_title.
   */
  @NonNull
  public final TextView titleText;

  public MediaPlayFloatingSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView authorAvatar, @NonNull ImageView closeButton,
      @NonNull ImageView mediaNextButton, @NonNull ImageView mediaPlayButton,
      @NonNull ImageView mediaPreviousButton, @NonNull ImageView playStateIcon,
      @NonNull CardView mediaView, @NonNull AppMediaProgressBar progressBar,
      @NonNull RelativeLayout controlView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.closeButton = closeButton;
    this.mediaNextButton = mediaNextButton;
    this.mediaPlayButton = mediaPlayButton;
    this.mediaPreviousButton = mediaPreviousButton;
    this.playStateIcon = playStateIcon;
    this.mediaView = mediaView;
    this.progressBar = progressBar;
    this.controlView = controlView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static MediaPlayFloatingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayFloatingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; with attachToParent true
    // the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.base_layout_media_play_floating_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayFloatingSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was
    // missing. For example, if iv_close is absent, the lookups stop there and the message ends
    // with the resource name of ViewIds.iv_close.
    missingId: {
      id = ViewIds.iv_author;
      ShapeableImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_author_parent;
      // Looked up only to require its presence; the result is not stored.
      RelativeLayout ivAuthorParent = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorParent == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.iv_media_next;
      ImageView mediaNextButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaNextButton == null) {
        break missingId;
      }

      id = ViewIds.iv_media_play;
      ImageView mediaPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayButton == null) {
        break missingId;
      }

      id = ViewIds.iv_media_previous;
      ImageView mediaPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviousButton == null) {
        break missingId;
      }

      id = ViewIds.iv_play_state;
      ImageView playStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (playStateIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_control_view;
      // Like ivAuthorParent, required but not kept, as is loadingProgressBar below.
      LinearLayout llControlView = ViewBindings.findChildViewById(rootView, id);
      if (llControlView == null) {
        break missingId;
      }

      id = ViewIds.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = ViewIds.media_view;
      CardView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      AppMediaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_control_view;
      RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = ViewIds.tv_lesson_sub_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tv_lesson_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new MediaPlayFloatingSimpleBinding((FrameLayout) rootView, authorAvatar, closeButton,
          mediaNextButton, mediaPlayButton, mediaPreviousButton, playStateIcon, mediaView,
          progressBar, controlView, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the message; if the id
    // cannot be resolved, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
