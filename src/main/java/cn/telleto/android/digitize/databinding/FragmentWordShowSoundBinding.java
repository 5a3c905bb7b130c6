/*
 * Binds the fragment_word_show_sound layout, whose root is a LinearLayout, to fifteen typed
 * fields. Among them are the custom CircleProgressBar and AudioImageView widgets and a SpinKitView
 * from a third-party library. inflate builds the tree and calls bind. bind resolves the fifteen
 * ids in a fixed order and fails on the first one absent. Only when every id resolves does it
 * build the binding through the private constructor.
 */
package cn.telleto.android.digitize.databinding;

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

import cn.telleto.android.digitize.widgets.AudioImageView;
import cn.telleto.android.digitize.widgets.CircleProgressBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Every field is non-null once constructed, because bind returns an instance only after each
 * lookup succeeded.
 */
public final class FragmentWordShowSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar cpbPlayRecordProgress;

  /**
   * Typed as plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fivPlayRecord;

  @NonNull
  public final ImageView fivStartEvaluation;

  @NonNull
  public final AudioImageView ivPlaySound;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llPlayRecord;

  @NonNull
  public final LinearLayout llPron;

  @NonNull
  public final LinearLayout llRecoderScore;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextView tvChallengeInfo;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvRecordModeName;

  /**
   * Only bind calls this, after checking all fifteen views.
   */
  private FragmentWordShowSoundBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar cpbPlayRecordProgress, @NonNull View divider,
      @NonNull ImageView fivPlayRecord, @NonNull ImageView fivStartEvaluation,
      @NonNull AudioImageView ivPlaySound, @NonNull ImageView ivShare,
      @NonNull LinearLayout llEvaluation, @NonNull LinearLayout llPlayRecord,
      @NonNull LinearLayout llPron, @NonNull LinearLayout llRecoderScore,
      @NonNull SpinKitView progressBar, @NonNull TextView tvChallengeInfo,
      @NonNull TextView tvEvaluationScore, @NonNull TextView tvPinyin,
      @NonNull TextView tvRecordModeName) {
    this.rootView = rootView;
    this.cpbPlayRecordProgress = cpbPlayRecordProgress;
    this.divider = divider;
    this.fivPlayRecord = fivPlayRecord;
    this.fivStartEvaluation = fivStartEvaluation;
    this.ivPlaySound = ivPlaySound;
    this.ivShare = ivShare;
    this.llEvaluation = llEvaluation;
    this.llPlayRecord = llPlayRecord;
    this.llPron = llPron;
    this.llRecoderScore = llRecoderScore;
    this.progressBar = progressBar;
    this.tvChallengeInfo = tvChallengeInfo;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvPinyin = tvPinyin;
    this.tvRecordModeName = tvRecordModeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentWordShowSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordShowSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_show_sound, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordShowSoundBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Example: if the layout lacks ll_pron, the eight lookups before it succeed and the ninth
    // breaks with id set to R.id.ll_pron. tv_challenge_info and the later ids are never checked.
    missingId: {
      id = R.id.cpb_play_record_progress;
      // The generic lookup takes CircleProgressBar from the variable, so a view of another class
      // under this id raises ClassCastException here rather than null.
      CircleProgressBar cpbPlayRecordProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbPlayRecordProgress == null) {
        break missingId;
      }

      // The layout's divider id, read from the app's R like the other ids.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fiv_play_record;
      ImageView fivPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (fivPlayRecord == null) {
        break missingId;
      }

      id = R.id.fiv_start_evaluation;
      ImageView fivStartEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (fivStartEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_play_sound;
      // Checked the same way: a view under iv_play_sound that is not an AudioImageView fails the
      // inferred cast.
      AudioImageView ivPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_evaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.ll_play_record;
      LinearLayout llPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecord == null) {
        break missingId;
      }

      id = R.id.ll_pron;
      LinearLayout llPron = ViewBindings.findChildViewById(rootView, id);
      if (llPron == null) {
        break missingId;
      }

      id = R.id.ll_recoder_score;
      LinearLayout llRecoderScore = ViewBindings.findChildViewById(rootView, id);
      if (llRecoderScore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a SpinKitView, or the inferred cast fails.
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_challenge_info;
      TextView tvChallengeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeInfo == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_record_mode_name;
      TextView tvRecordModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordModeName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups; the root cast throws ClassCastException for any
      // root that is not a LinearLayout.
      return new FragmentWordShowSoundBinding((LinearLayout) rootView, cpbPlayRecordProgress,
          divider, fivPlayRecord, fivStartEvaluation, ivPlaySound, ivShare, llEvaluation,
          llPlayRecord, llPron, llRecoderScore, progressBar, tvChallengeInfo, tvEvaluationScore,
          tvPinyin, tvRecordModeName);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
