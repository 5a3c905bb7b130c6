/*
 * Binds the views of the feedback layout by id and exposes them as typed fields, with
 * feedbackInput and etContent holding the same EditText. inflate always inflates unattached and
 * adds the root to the parent itself when asked. bind looks up each required child in turn and
 * throws on the first one missing, naming its resource.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the user feedback screen layout.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final EditText etContent;

  /** The message input under the name the send handlers use. */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView btnSend;

  public FeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvHint, @NonNull RecyclerView rvFeedback, @NonNull EditText etContent,
      @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvHint = tvHint;
    this.rvFeedback = rvFeedback;
    this.etContent = etContent;
    this.feedbackInput = etContent;
    this.btnSend = btnSend;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the inflated
    // view itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and break leaves the block, it still
    // holds the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FeedbackBinding((LinearLayout) rootView, btnBack, tvHint, rvFeedback, etContent,
          btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
