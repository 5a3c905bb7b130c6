/*
 * Declares typed, non-null references to the fifteen views of the
 * home_study_columns_item_daily_sentence_layout layout. Static inflate and bind methods produce
 * the binding for this layout. There are no bindable variables, so any text, listeners or audio
 * must be set directly on these fields after inflating or binding. Overloads without a component
 * use DataBindingUtil's default component. Every path ends in ViewDataBinding's inflateInternal or
 * bind, using this layout's resource id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.welderex.widget.AppAudioPlayView;

public abstract class HomeStudyColumnsItemDailySentenceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDailySentenceRoot;

  @NonNull
  public final LinearLayout llPron;

  @NonNull
  public final AppAudioPlayView playAmericaVoice;

  @NonNull
  public final AppAudioPlayView playEnglishVoice;

  @NonNull
  public final LinearLayout sceneSentenceLl;

  @NonNull
  public final TextView sceneSentenceTitle;

  @NonNull
  public final TextView sceneSentenceTv;

  @NonNull
  public final ImageView sentenceCollectIv;

  @NonNull
  public final ConstraintLayout sentenceLl;

  @NonNull
  public final ImageView sentenceRefreshIv;

  @NonNull
  public final ImageView sentenceSettingIv;

  @NonNull
  public final TextView sentenceTv;

  @NonNull
  public final MaterialButton startStudyBtn;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView wordSymbolTv;

  /**
   * Arguments follow field order, not slot order. The subclass reads each one from a fixed slot of
   * its bindings array. Several share a type (three LinearLayouts, four TextViews, three
   * ImageViews and two AppAudioPlayViews), so a misplaced argument still compiles but points a
   * field at the wrong view.
   */
  public HomeStudyColumnsItemDailySentenceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvDailySentenceRoot, LinearLayout llPron,
      AppAudioPlayView playAmericaVoice, AppAudioPlayView playEnglishVoice,
      LinearLayout sceneSentenceLl, TextView sceneSentenceTitle, TextView sceneSentenceTv,
      ImageView sentenceCollectIv, ConstraintLayout sentenceLl, ImageView sentenceRefreshIv,
      ImageView sentenceSettingIv, TextView sentenceTv, MaterialButton startStudyBtn,
      LinearLayout titleLl, TextView wordSymbolTv) {
    // The subclass passes 0 for _localFieldCount because the layout has no observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDailySentenceRoot = cvDailySentenceRoot;
    this.llPron = llPron;
    this.playAmericaVoice = playAmericaVoice;
    this.playEnglishVoice = playEnglishVoice;
    this.sceneSentenceLl = sceneSentenceLl;
    this.sceneSentenceTitle = sceneSentenceTitle;
    this.sceneSentenceTv = sceneSentenceTv;
    this.sentenceCollectIv = sentenceCollectIv;
    this.sentenceLl = sentenceLl;
    this.sentenceRefreshIv = sentenceRefreshIv;
    this.sentenceSettingIv = sentenceSettingIv;
    this.sentenceTv = sentenceTv;
    this.startStudyBtn = startStudyBtn;
    this.titleLl = titleLl;
    this.wordSymbolTv = wordSymbolTv;
  }

  @NonNull
  public static HomeStudyColumnsItemDailySentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; root is used as the parent,
    // and the tree is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudyColumnsItemDailySentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailySentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot keep the new tree detached.
    return ViewDataBinding.<HomeStudyColumnsItemDailySentenceLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_sentence_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailySentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<HomeStudyColumnsItemDailySentenceLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_sentence_layout, root, attachToRoot, component);
  }

  public static HomeStudyColumnsItemDailySentenceLayoutBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStudyColumnsItemDailySentenceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view; the cast expects
    // this type.
    return (HomeStudyColumnsItemDailySentenceLayoutBinding)bind(component, view, R.layout.home_study_columns_item_daily_sentence_layout);
  }
}
