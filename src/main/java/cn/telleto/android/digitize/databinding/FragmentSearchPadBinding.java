/*
 * Declares the view fields of the search pad layout and one bindable EmptyViewModel, leaving the
 * setting of that view model to a concrete subclass. There are fifteen view references: input and
 * sentence delete, edit, voice and translation icons, two loading spinners, an audio play view, an
 * edit text inside a NestedScrollView, two FrameLayout containers and text views for the
 * translation toggle and sentence count. The static inflate and bind methods create or attach the
 * search pad layout through ViewDataBinding and cast the result to this type, so callers reach the
 * views and the view model through these fields whichever subclass is returned.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.welderex.widget.AppAudioPlayView;

import welderex.hub.EmptyViewModel;

public abstract class FragmentSearchPadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShowTranslation;

  @NonNull
  public final ConstraintLayout contentTranslationActions;

  @NonNull
  public final SpinKitView contentTranslationLoading;

  @NonNull
  public final SpinKitView contentTtsLoading;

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
  public final FrameLayout listContent;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final NestedScrollView svSearchView;

  @NonNull
  public final TextView tvSentenceCountIndicator;

  @Bindable
  protected EmptyViewModel mVm;

  /**
   * The constructor only stores references; the order of the view parameters must match the order
   * the subclass passes them in.
   */
  public FragmentSearchPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShowTranslation, ConstraintLayout contentTranslationActions,
      SpinKitView contentTranslationLoading, SpinKitView contentTtsLoading, ImageView ivInputDel,
      ImageView ivInputSentenceDel, ImageView ivInputSentenceEdit, AppAudioPlayView ivSentenceTts,
      ImageView ivTabVoice, ImageView ivTranslationAi, FrameLayout keyboardContent,
      FrameLayout listContent, AppCompatEditText searchView, NestedScrollView svSearchView,
      TextView tvSentenceCountIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowTranslation = btnShowTranslation;
    this.contentTranslationActions = contentTranslationActions;
    this.contentTranslationLoading = contentTranslationLoading;
    this.contentTtsLoading = contentTtsLoading;
    this.ivInputDel = ivInputDel;
    this.ivInputSentenceDel = ivInputSentenceDel;
    this.ivInputSentenceEdit = ivInputSentenceEdit;
    this.ivSentenceTts = ivSentenceTts;
    this.ivTabVoice = ivTabVoice;
    this.ivTranslationAi = ivTranslationAi;
    this.keyboardContent = keyboardContent;
    this.listContent = listContent;
    this.searchView = searchView;
    this.svSearchView = svSearchView;
    this.tvSentenceCountIndicator = tvSentenceCountIndicator;
  }

  @Nullable
  public EmptyViewModel getVm() {
    // This returns null until a view model has been stored in mVm.
    return mVm;
  }

  public abstract void setVm(@Nullable EmptyViewModel vm);

  @NonNull
  public static FragmentSearchPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchPadBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the layout with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the given root only supplies layout parameters and the view is
    // returned detached.
    return ViewDataBinding.<FragmentSearchPadBinding>inflateInternal(inflater, R.layout.fragment_search_pad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's layout parameters are not taken from any container.
    return ViewDataBinding.<FragmentSearchPadBinding>inflateInternal(inflater, R.layout.fragment_search_pad, null, false, component);
  }

  public static FragmentSearchPadBinding bind(@NonNull View view) {
    // This binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the search pad layout, because the result is cast to this type.
    return (FragmentSearchPadBinding)bind(component, view, R.layout.fragment_search_pad);
  }
}
