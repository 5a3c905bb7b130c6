/*
 * View binding for a participle word list item whose root is a FrameLayout. inflate creates the
 * layout view and passes it to bind, which looks up the collapse/expand row, the action and audio
 * images, the collapse icon and text, the word text and an underline, then wraps them all in one
 * instance whose getRoot returns the root. bind fails fast with a NullPointerException naming the
 * first child id it cannot find.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderex.widget.AppAudioImageView;

public final class ParticipleWordItemBinding implements ViewBinding {

    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final AppAudioImageView audioImage;
    @NonNull
    public final LinearLayout collapseLayout;

    @NonNull
    public final ImageView collapseImage;

    @NonNull
    public final TextView collapseText;

    @NonNull
    public final TextView participleWordText;

    @NonNull
    public final View underline;

    /**
     * Stores views that are already resolved; bind is the normal way to get an instance, since it
     * checks that every child exists first.
     */
    public ParticipleWordItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout collapseLayout, @NonNull ImageView actionImage, @NonNull AppAudioImageView audioImage, @NonNull ImageView collapseImage, @NonNull TextView collapseText, @NonNull TextView participleWordText, @NonNull View underline) {
        this.rootLayout = rootView;
        this.collapseLayout = collapseLayout;
        this.actionImage = actionImage;
        this.audioImage = audioImage;
        this.collapseImage = collapseImage;
        this.collapseText = collapseText;
        this.participleWordText = participleWordText;
        this.underline = underline;
    }

    @NonNull
    public static ParticipleWordItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the
        // missing id for the error message below.
        int id = IdResourceIds.hdb_action_collapse_expand;
        LinearLayout collapseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (collapseLayout != null) {
            id = IdResourceIds.hdb_iv_action_image;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionImage != null) {
                id = IdResourceIds.hdb_iv_audio_image;
                AppAudioImageView audioImage = (AppAudioImageView) ViewBindings.findChildViewById(rootView, id);
                if (audioImage != null) {
                    id = IdResourceIds.hdb_iv_collapse_expand;
                    ImageView collapseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (collapseImage != null) {
                        id = IdResourceIds.hdb_tv_collapse_expand;
                        TextView collapseText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (collapseText != null) {
                            id = IdResourceIds.hdb_tv_participle_word;
                            TextView participleWordText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (participleWordText != null) {
                                id = IdResourceIds.view_underline;
                                View underline = ViewBindings.findChildViewById(rootView, id);
                                if (underline != null) {
                                    // The cast requires the root passed to bind to be a
                                    // FrameLayout; any other root type throws ClassCastException.
                                    return new ParticipleWordItemBinding((FrameLayout) rootView, collapseLayout, actionImage, audioImage, collapseImage, collapseText, participleWordText, underline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ParticipleWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParticipleWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so the parent's layout
        // params still apply to the root; parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(LayoutResourceIds.hdb_item_participle_word_haier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
