/*
 * Declares typed handles to the ten views of item_layout_voice_follow_reading: a SpinKitView, two
 * ImageViews, an AppAudioImageView, a ProgressBar, four TextViews and an AppWaveformView. Static
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to deprecated overloads. Those overloads inflate or bind through ViewDataBinding with this
 * layout's id. Each field is final and is assigned once from the array the subclass fills.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for item_layout_voice_follow_reading: the views the code uses. */
public abstract class ItemLayoutVoiceFollowReadingBinding extends ViewDataBinding {

    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView evaLoading;
    @NonNull
    public final android.widget.ImageView ivStartEva;
    @NonNull
    public final com.welderex.widget.AppAudioImageView ivStartListen;
    @NonNull
    public final android.widget.ImageView ivStartPlay;
    @NonNull
    public final android.widget.ProgressBar ivStartPlayProgress;
    @NonNull
    public final android.widget.TextView tvEvaScore;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvSentence;
    @NonNull
    public final android.widget.TextView tvSentenceTrans;
    @NonNull
    public final com.welderex.asr.widget.AppWaveformView waveformView;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable field is tracked; the ten views
     * are copied into the same-named fields in argument order.
     */
    protected ItemLayoutVoiceFollowReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.ybq.android.spinkit.SpinKitView evaLoading, android.widget.ImageView ivStartEva, com.welderex.widget.AppAudioImageView ivStartListen, android.widget.ImageView ivStartPlay, android.widget.ProgressBar ivStartPlayProgress, android.widget.TextView tvEvaScore, android.widget.TextView tvIndex, android.widget.TextView tvSentence, android.widget.TextView tvSentenceTrans, com.welderex.asr.widget.AppWaveformView waveformView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaLoading = evaLoading;
        this.ivStartEva = ivStartEva;
        this.ivStartListen = ivStartListen;
        this.ivStartPlay = ivStartPlay;
        this.ivStartPlayProgress = ivStartPlayProgress;
        this.tvEvaScore = tvEvaScore;
        this.tvIndex = tvIndex;
        this.tvSentence = tvSentence;
        this.tvSentenceTrans = tvSentenceTrans;
        this.waveformView = waveformView;
    }

    @NonNull
    public static ItemLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which is null if none was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflation with no parent and attachToRoot false, so the root comes back
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLayoutVoiceFollowReadingBinding bind(@NonNull View view) {
        // The lookup uses this layout's id, so view is expected to be a root inflated from
        // item_layout_voice_follow_reading.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root; when false, root, which
        // may be null, only lends layout parameters.
        return ViewDataBinding.<ItemLayoutVoiceFollowReadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_voice_follow_reading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLayoutVoiceFollowReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the root gets no layout parameters from a parent.
        return ViewDataBinding.<ItemLayoutVoiceFollowReadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_voice_follow_reading, null, false, component);
    }

    @Deprecated
    public static ItemLayoutVoiceFollowReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding comes back for this layout's id, which is why it is cast to this type.
        return (ItemLayoutVoiceFollowReadingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_voice_follow_reading);
    }
}
