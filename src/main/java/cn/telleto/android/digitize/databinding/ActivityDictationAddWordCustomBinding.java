/*
 * Declares the base binding for the custom add-word layout. It exposes the word and definition
 * fields, the recording and playback icons, the hint texts, the add-word text and a waveform view,
 * each as a final field set once by the subclass. No variables are declared here; the subclass
 * adds a view model and an included toolbar. The inflate and bind helpers resolve this layout's
 * resource id and fall back to the default DataBindingComponent.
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

/** Binding for activity_dictation_add_word_custom: the views the code uses. */
public abstract class ActivityDictationAddWordCustomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editDictationDef;
    @NonNull
    public final android.widget.EditText editDictationWord;
    @NonNull
    public final android.widget.ImageView ivRecordPlay;
    @NonNull
    public final android.widget.ImageView ivRecording;
    @NonNull
    public final android.widget.TextView tvAddWord;
    @NonNull
    public final android.widget.TextView tvPlayHint;
    @NonNull
    public final android.widget.TextView tvVoiceTip;
    /**
     * The subclass casts slot 8 to this widget type, so the view at wave_view has to be of this
     * class.
     */
    @NonNull
    public final com.welderex.asr.widget.AppWaveformView waveView;

    /**
     * Parameters follow the subclass's slots 1 to 8 in order, because each is cast there from a
     * fixed array index.
     */
    protected ActivityDictationAddWordCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editDictationDef, android.widget.EditText editDictationWord, android.widget.ImageView ivRecordPlay, android.widget.ImageView ivRecording, android.widget.TextView tvAddWord, android.widget.TextView tvPlayHint, android.widget.TextView tvVoiceTip, com.welderex.asr.widget.AppWaveformView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editDictationDef = editDictationDef;
        this.editDictationWord = editDictationWord;
        this.ivRecordPlay = ivRecordPlay;
        this.ivRecording = ivRecording;
        this.tvAddWord = tvAddWord;
        this.tvPlayHint = tvPlayHint;
        this.tvVoiceTip = tvVoiceTip;
        this.waveView = waveView;
    }

    @NonNull
    public static ActivityDictationAddWordCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether root receives the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictationAddWordCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDictationAddWordCustomBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictationAddWordCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDictationAddWordCustomBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word_custom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictationAddWordCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back unattached.
        return ViewDataBinding.<ActivityDictationAddWordCustomBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word_custom, null, false, component);
    }

    @Deprecated
    public static ActivityDictationAddWordCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts it to this type.
        return (ActivityDictationAddWordCustomBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word_custom);
    }
}
