/*
 * Keeps the root and the six child views of the help and feedback screen, each found once, so the
 * screen's code reads fields instead of searching the hierarchy again. An activity either inflates
 * the screen layout through inflate, which passes the result to bind, or binds a view it already
 * has; either way bind is where a missing child is detected and turned into an exception.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the help and feedback screen layout.
 */
public final class HelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView commonQuestionText;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView needFeedbackText;

  @NonNull
  public final ImageView ivNewFeedback;

  @NonNull
  public final TextView complaintText;

  public HelpAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon,
      @NonNull TextView commonQuestionText,
      @NonNull TextView contactUsText,
      @NonNull TextView needFeedbackText,
      @NonNull ImageView ivNewFeedback,
      @NonNull TextView complaintText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.commonQuestionText = commonQuestionText;
    this.contactUsText = contactUsText;
    this.needFeedbackText = needFeedbackText;
    this.ivNewFeedback = ivNewFeedback;
    this.complaintText = complaintText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the screen's own root; the root is
    // added to parent here only when asked, and parent may then not be null.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first missing view ends the labelled block with id still set
    // to its ID, so the message names that resource, and only one missing view is reported even
    // when several are absent.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_common_question;
      TextView commonQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.tv_need_feedback;
      TextView needFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (needFeedbackText == null) {
        break missingId;
      }

      id = R.id.iv_new_feedback;
      ImageView ivNewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFeedback == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      // All six children exist at this point; the cast needs the layout's root to be a
      // LinearLayout.
      return new HelpAndFeedbackBinding((LinearLayout) rootView, backIcon, commonQuestionText, contactUsText, needFeedbackText, ivNewFeedback, complaintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
