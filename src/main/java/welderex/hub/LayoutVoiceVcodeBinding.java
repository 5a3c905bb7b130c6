/*
 * Binds the voice-code layout to typed view references. inflate creates the layout and hands its
 * root to bind. bind requires the root to be a RelativeLayout and finds three TextViews by id. The
 * first one missing aborts with a NullPointerException naming its resource. The root is stored as
 * both rootLayout and layout.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class LayoutVoiceVcodeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The same RelativeLayout as rootLayout when built by bind.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView getVoiceCodeText;
    @NonNull
    public final TextView voiceCodeCallingText;
    @NonNull
    public final TextView voiceCodeDescText;

    public LayoutVoiceVcodeBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout layout,
            @NonNull TextView getVoiceCodeText,
            @NonNull TextView voiceCodeCallingText,
            @NonNull TextView voiceCodeDescText) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.getVoiceCodeText = getVoiceCodeText;
        this.voiceCodeCallingText = voiceCodeCallingText;
        this.voiceCodeDescText = voiceCodeDescText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutVoiceVcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceVcodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params while the code attaches
        // explicitly; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_voice_vcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceVcodeBinding bind(@NonNull View rootView) {
        // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) rootView;
        // id always holds the view being searched for, so a failure reports the first missing one;
        // if only tv_voice_code_desc is absent, the message names it.
        int id = R.id.tv_get_voice_code;
        TextView getVoiceCodeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_get_voice_code);
        if (getVoiceCodeText != null) {
            id = R.id.tv_voice_code_calling;
            TextView voiceCodeCallingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_code_calling);
            if (voiceCodeCallingText != null) {
                id = R.id.tv_voice_code_desc;
                TextView voiceCodeDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_code_desc);
                if (voiceCodeDescText != null) {
                    return new LayoutVoiceVcodeBinding(layout, layout, getVoiceCodeText,
                            voiceCodeCallingText, voiceCodeDescText);
                }
            }
        }
        // Resolves the id to its full resource name for the error message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
