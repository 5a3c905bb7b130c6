package welderex.hub;

import android.view.View;
import android.widget.EditText;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/** Tap on the review plan's source-limit field: shows its text cursor. */
public final class SourceLimitCursorListener implements View.OnClickListener {
    public final View target;

    public SourceLimitCursorListener(View target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.target.findViewById(R.id.tv_review_edit_source_limit)).setCursorVisible(true);
    }
}
