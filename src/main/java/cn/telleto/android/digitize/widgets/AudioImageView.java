package cn.telleto.android.digitize.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The sound button image of the word-sound and read-collect layouts; their bindings only hold it
 * as an image view.
 */
public class AudioImageView extends AppCompatImageView {
    public AudioImageView(Context context) {
        super(context);
    }

    public AudioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
