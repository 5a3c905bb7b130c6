// View binding for the participle_word layout (the binding class was not in the tree): the views WordListAdapter binds.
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

import com.welderex.widget.AppAudioImageView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the views of one participle_word row, looked up once so a caller such as an adapter
 * reaches them as fields; instances come only from bind, through inflate or directly.
 */
public final class ParticipleWordBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView hdbTvParticipleWord;

    @NonNull
    public final View viewUnderline;

    @NonNull
    public final AppAudioImageView hdbIvAudioImage;

    @NonNull
    public final ImageView hdbIvActionImage;

    /**
     * The collapse/expand control: this container holds the text at hdbTvCollapseExpand and the
     * icon at hdbIvCollapseExpand.
     */
    @NonNull
    public final LinearLayout hdbActionCollapseExpand;

    @NonNull
    public final TextView hdbTvCollapseExpand;

    @NonNull
    public final ImageView hdbIvCollapseExpand;

    /**
     * Stores each view as given; bind supplies them in the same order as the layout ids it looks
     * up.
     */
    private ParticipleWordBinding(@NonNull FrameLayout rootView, @NonNull TextView hdbTvParticipleWord,
            @NonNull View viewUnderline, @NonNull AppAudioImageView hdbIvAudioImage,
            @NonNull ImageView hdbIvActionImage, @NonNull LinearLayout hdbActionCollapseExpand,
            @NonNull TextView hdbTvCollapseExpand, @NonNull ImageView hdbIvCollapseExpand) {
        this.rootView = rootView;
        this.hdbTvParticipleWord = hdbTvParticipleWord;
        this.viewUnderline = viewUnderline;
        this.hdbIvAudioImage = hdbIvAudioImage;
        this.hdbIvActionImage = hdbIvActionImage;
        this.hdbActionCollapseExpand = hdbActionCollapseExpand;
        this.hdbTvCollapseExpand = hdbTvCollapseExpand;
        this.hdbIvCollapseExpand = hdbIvCollapseExpand;
    }

    /**
     * The row's outer FrameLayout, the view to add to a list or parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParticipleWordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without one, so layout params in the layout's root
        // element are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParticipleWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the parent still supplies layout params.
        View root = inflater.inflate(R.layout.participle_word, parent, false);
        // attachToParent true needs a non-null parent; the row is appended after the parent's
        // existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParticipleWordBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a FrameLayout, else ClassCastException; each
        // child is searched by id only inside rootView's own hierarchy.
        return new ParticipleWordBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.hdb_tv_participle_word),
                rootView.findViewById(R.id.view_underline),
                rootView.findViewById(R.id.hdb_iv_audio_image),
                rootView.findViewById(R.id.hdb_iv_action_image),
                rootView.findViewById(R.id.hdb_action_collapse_expand),
                rootView.findViewById(R.id.hdb_tv_collapse_expand),
                rootView.findViewById(R.id.hdb_iv_collapse_expand));
    }
}
