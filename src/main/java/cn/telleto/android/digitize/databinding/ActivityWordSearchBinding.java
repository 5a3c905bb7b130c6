/*
 * Binds the word-search screen's layout to typed view references. inflate turns the
 * activity_word_search layout into a view tree and hands its root to bind, which finds each
 * required child by id and passes them all to the private constructor. The resulting object keeps
 * those views as final fields and exposes the root through getRoot. A missing child makes bind
 * throw rather than return a partial binding.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.welderex.widget.AppAudioPlayView;

/**
 * Holds one final reference per required child view of the layout, plus the root; instances come
 * only from bind, so every field is non-null once an object exists.
 */
public final class ActivityWordSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShowTranslation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentTranslationActions;

  @NonNull
  public final SpinKitView contentTranslationLoading;

  @NonNull
  public final SpinKitView contentTtsLoading;

  @NonNull
  public final ImageView ivBackHome;

  @NonNull
  public final ImageView ivInputDel;

  @NonNull
  public final ImageView ivInputSentenceDel;

  @NonNull
  public final ImageView ivInputSentenceEdit;

  @NonNull
  public final AppAudioPlayView ivSentenceTts;

  @NonNull
  public final ImageView ivTabVoice;

  @NonNull
  public final ImageView ivTranslationAi;

  @NonNull
  public final FrameLayout keyboardContent;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final NestedScrollView svSearchView;

  @NonNull
  public final TextView tvSentenceCountIndicator;

  /**
   * Private so that only bind, after finding every child, can create an instance; the arguments
   * are stored exactly as given, in the same order as the fields.
   */
  private ActivityWordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShowTranslation, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentTranslationActions,
      @NonNull SpinKitView contentTranslationLoading, @NonNull SpinKitView contentTtsLoading,
      @NonNull ImageView ivBackHome, @NonNull ImageView ivInputDel,
      @NonNull ImageView ivInputSentenceDel, @NonNull ImageView ivInputSentenceEdit,
      @NonNull AppAudioPlayView ivSentenceTts, @NonNull ImageView ivTabVoice,
      @NonNull ImageView ivTranslationAi, @NonNull FrameLayout keyboardContent,
      @NonNull AppCompatEditText searchView, @NonNull NestedScrollView svSearchView,
      @NonNull TextView tvSentenceCountIndicator) {
    this.rootView = rootView;
    this.btnShowTranslation = btnShowTranslation;
    this.container = container;
    this.contentTranslationActions = contentTranslationActions;
    this.contentTranslationLoading = contentTranslationLoading;
    this.contentTtsLoading = contentTtsLoading;
    this.ivBackHome = ivBackHome;
    this.ivInputDel = ivInputDel;
    this.ivInputSentenceDel = ivInputSentenceDel;
    this.ivInputSentenceEdit = ivInputSentenceEdit;
    this.ivSentenceTts = ivSentenceTts;
    this.ivTabVoice = ivTabVoice;
    this.ivTranslationAi = ivTranslationAi;
    this.keyboardContent = keyboardContent;
    this.searchView = searchView;
    this.svSearchView = svSearchView;
    this.tvSentenceCountIndicator = tvSentenceCountIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast the inflated root to, the same object for the
    // whole life of the binding.
    return rootView;
  }

  @NonNull
  public static ActivityWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand below;
    // LayoutInflater returns the parent rather than the inflated view when asked to attach, and
    // bind needs the inflated view itself.
    View root = inflater.inflate(R.layout.activity_word_search, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView,
    // so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate; the root must be a
   * ConstraintLayout, or the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static ActivityWordSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one that is missing ends the lookup.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path; id is set before
    // each lookup, so after a break it still holds the id of the view that was not found.
    missingId: {
      id = R.id.btn_show_translation;
      TextView btnShowTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTranslation == null) {
        break missingId;
      }

      // This id is taken from the com.mobile.auth R class rather than the app's own R, so
      // container is matched by whatever value that class assigns.
      id = com.mobile.auth.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_translation_actions;
      ConstraintLayout contentTranslationActions = ViewBindings.findChildViewById(rootView, id);
      if (contentTranslationActions == null) {
        break missingId;
      }

      id = R.id.content_translation_loading;
      SpinKitView contentTranslationLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentTranslationLoading == null) {
        break missingId;
      }

      id = R.id.content_tts_loading;
      SpinKitView contentTtsLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentTtsLoading == null) {
        break missingId;
      }

      id = R.id.iv_back_home;
      ImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHome == null) {
        break missingId;
      }

      id = R.id.iv_input_del;
      ImageView ivInputDel = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDel == null) {
        break missingId;
      }

      id = R.id.iv_input_sentence_del;
      ImageView ivInputSentenceDel = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSentenceDel == null) {
        break missingId;
      }

      id = R.id.iv_input_sentence_edit;
      ImageView ivInputSentenceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSentenceEdit == null) {
        break missingId;
      }

      id = R.id.iv_sentence_tts;
      AppAudioPlayView ivSentenceTts = ViewBindings.findChildViewById(rootView, id);
      if (ivSentenceTts == null) {
        break missingId;
      }

      id = R.id.iv_tab_voice;
      ImageView ivTabVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivTabVoice == null) {
        break missingId;
      }

      id = R.id.iv_translation_ai;
      ImageView ivTranslationAi = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationAi == null) {
        break missingId;
      }

      id = R.id.keyboard_content;
      FrameLayout keyboardContent = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sv_search_view;
      NestedScrollView svSearchView = ViewBindings.findChildViewById(rootView, id);
      if (svSearchView == null) {
        break missingId;
      }

      id = R.id.tv_sentence_count_indicator;
      TextView tvSentenceCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCountIndicator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so the constructor never receives a null
      // child.
      return new ActivityWordSearchBinding((ConstraintLayout) rootView, btnShowTranslation,
          container, contentTranslationActions, contentTranslationLoading, contentTtsLoading,
          ivBackHome, ivInputDel, ivInputSentenceDel, ivInputSentenceEdit, ivSentenceTts,
          ivTabVoice, ivTranslationAi, keyboardContent, searchView, svSearchView,
          tvSentenceCountIndicator);
    }
    // Turns the numeric id into its full resource name for the message; for example, if
    // iv_back_home is absent, id still equals R.id.iv_back_home and the name reads in the form
    // package:id/iv_back_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
