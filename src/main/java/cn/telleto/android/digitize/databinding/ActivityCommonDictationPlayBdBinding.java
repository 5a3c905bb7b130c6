/*
 * Holds typed references to the views of the dictation play layout, plus the four variables its
 * binding expressions read: a click handler, the dictation view model and two RecyclerView
 * adapters. Callers obtain an instance either from one of the static inflate methods or from bind
 * on an already inflated view. All of these resolve to the same layout resource and use
 * DataBindingUtil's default component unless one is passed. The setters are abstract, so a
 * concrete subclass decides how each variable is stored and applied, while the getters here simply
 * return the protected fields.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity;
import cn.telleto.android.digitize.widgets.DictTestKeyboard;
import cn.telleto.android.digitize.widgets.NoChildAutoScrollView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.welderex.ocr.widget.AppHandWritingBoardView;
import com.welderex.widget.AppAudioImageView;

import welderex.hub.DictationViewModel;

/**
 * Every view field is final and assigned exactly once in the constructor, so a binding instance
 * always points at the views of the single layout it was created for.
 */
public abstract class ActivityCommonDictationPlayBdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentsContent;

  @NonNull
  public final LinearLayout clPrepare;

  @NonNull
  public final ConstraintLayout clScreenContent;

  @NonNull
  public final ConstraintLayout clStudentsContent;

  @NonNull
  public final FrameLayout flInputMethod;

  @NonNull
  public final AppHandWritingBoardView handWritingView;

  /**
   * This is a nested binding for an included layout rather than a View, so its own fields are
   * reached through it, for example includeToolbarLayout followed by one of that binding's views.
   */
  @NonNull
  public final LayoutBindingToolbarBinding includeToolbarLayout;

  @NonNull
  public final ImageView ivCorrectIcon;

  @NonNull
  public final ImageView ivModelVoiceTips;

  @NonNull
  public final AppAudioImageView ivPlaySound;

  @NonNull
  public final AppAudioImageView ivScreenPlaySound;

  @NonNull
  public final FrameLayout keyboardExamHandwrite;

  @NonNull
  public final DictTestKeyboard keyboardExamInput;

  @NonNull
  public final LinearLayout llInputMethodTab;

  /**
   * A ViewStubProxy wraps the layout's ViewStub, and the view it stands for exists only after the
   * stub has been inflated, so code must check that before touching the loading view.
   */
  @NonNull
  public final ViewStubProxy loadingViewStub;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvExamInputList;

  @NonNull
  public final NoChildAutoScrollView svExamInputScroller;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvConfigTips;

  @NonNull
  public final TextView tvCorrectTips;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvModelVoiceTips;

  @NonNull
  public final MaterialButton tvNext;

  @NonNull
  public final MaterialButton tvParentsPlay;

  @NonNull
  public final TextView tvScreenCommit;

  @NonNull
  public final MaterialButton tvScreenIdentifyContinue;

  @NonNull
  public final TextView tvStudentsIdentifyModel;

  @NonNull
  public final TextView tvWordCount;

  /**
   * The four bindable fields start as null and stay null until the matching setter is called, so
   * every getter below may return null.
   */
  @Bindable
  protected DictationPlayActivity.ClickHandler mClick;

  @Bindable
  protected DictationViewModel mVm;

  @Bindable
  protected RecyclerView.Adapter mWordAdapter;

  @Bindable
  protected RecyclerView.Adapter mWordUnderlineAdapter;

  public ActivityCommonDictationPlayBdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentsContent, LinearLayout clPrepare,
      ConstraintLayout clScreenContent, ConstraintLayout clStudentsContent,
      FrameLayout flInputMethod, AppHandWritingBoardView handWritingView,
      LayoutBindingToolbarBinding includeToolbarLayout, ImageView ivCorrectIcon,
      ImageView ivModelVoiceTips, AppAudioImageView ivPlaySound,
      AppAudioImageView ivScreenPlaySound, FrameLayout keyboardExamHandwrite,
      DictTestKeyboard keyboardExamInput, LinearLayout llInputMethodTab,
      ViewStubProxy loadingViewStub, ConstraintLayout rootView, RecyclerView rvCourse,
      RecyclerView rvExamInputList, NoChildAutoScrollView svExamInputScroller, TextView tvConfig,
      TextView tvConfigTips, TextView tvCorrectTips, TextView tvCountdownTime,
      TextView tvModelVoiceTips, MaterialButton tvNext, MaterialButton tvParentsPlay,
      TextView tvScreenCommit, MaterialButton tvScreenIdentifyContinue,
      TextView tvStudentsIdentifyModel, TextView tvWordCount) {
    // The parent constructor has to run before any field is assigned. _localFieldCount tells the
    // base class how many observable values this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentsContent = clParentsContent;
    this.clPrepare = clPrepare;
    this.clScreenContent = clScreenContent;
    this.clStudentsContent = clStudentsContent;
    this.flInputMethod = flInputMethod;
    this.handWritingView = handWritingView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.ivCorrectIcon = ivCorrectIcon;
    this.ivModelVoiceTips = ivModelVoiceTips;
    this.ivPlaySound = ivPlaySound;
    this.ivScreenPlaySound = ivScreenPlaySound;
    this.keyboardExamHandwrite = keyboardExamHandwrite;
    this.keyboardExamInput = keyboardExamInput;
    this.llInputMethodTab = llInputMethodTab;
    this.loadingViewStub = loadingViewStub;
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.rvExamInputList = rvExamInputList;
    this.svExamInputScroller = svExamInputScroller;
    this.tvConfig = tvConfig;
    this.tvConfigTips = tvConfigTips;
    this.tvCorrectTips = tvCorrectTips;
    this.tvCountdownTime = tvCountdownTime;
    this.tvModelVoiceTips = tvModelVoiceTips;
    this.tvNext = tvNext;
    this.tvParentsPlay = tvParentsPlay;
    this.tvScreenCommit = tvScreenCommit;
    this.tvScreenIdentifyContinue = tvScreenIdentifyContinue;
    this.tvStudentsIdentifyModel = tvStudentsIdentifyModel;
    this.tvWordCount = tvWordCount;
  }

  /**
   * This setter is abstract, so whatever happens when a handler is set, including whether mClick
   * is filled for getClick to return, is decided by the concrete subclass.
   */
  public abstract void setClick(@Nullable DictationPlayActivity.ClickHandler click);

  @Nullable
  public DictationPlayActivity.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DictationViewModel vm);

  @Nullable
  public DictationViewModel getVm() {
    return mVm;
  }

  public abstract void setWordAdapter(@Nullable RecyclerView.Adapter wordAdapter);

  @Nullable
  public RecyclerView.Adapter getWordAdapter() {
    return mWordAdapter;
  }

  public abstract void setWordUnderlineAdapter(@Nullable RecyclerView.Adapter wordUnderlineAdapter);

  @Nullable
  public RecyclerView.Adapter getWordUnderlineAdapter() {
    return mWordUnderlineAdapter;
  }

  @NonNull
  public static ActivityCommonDictationPlayBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload equivalent to calling the four-argument
    // inflate with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonDictationPlayBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_common_dictation_play_bd against root. When attachToRoot
    // is false, root only supplies layout parameters and the new view is not added to it, so the
    // caller must attach the view.
    return ViewDataBinding.<ActivityCommonDictationPlayBdBinding>inflateInternal(inflater, R.layout.activity_common_dictation_play_bd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonDictationPlayBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonDictationPlayBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view has no parent and no
    // layout parameters from one, and the caller must place it, for example as activity content.
    return ViewDataBinding.<ActivityCommonDictationPlayBdBinding>inflateInternal(inflater, R.layout.activity_common_dictation_play_bd, null, false, component);
  }

  public static ActivityCommonDictationPlayBdBinding bind(@NonNull View view) {
    // Delegates with the default component, so it matches calling the two-argument bind with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonDictationPlayBdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the layout id and returns a plain ViewDataBinding, hence the cast. The
    // view passed in is meant to be the root of activity_common_dictation_play_bd.
    return (ActivityCommonDictationPlayBdBinding)bind(component, view, R.layout.activity_common_dictation_play_bd);
  }
}
