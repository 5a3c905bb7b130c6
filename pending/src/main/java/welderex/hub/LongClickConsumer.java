package welderex.hub;

import android.view.View;

import com.welderex.framework.ui.activity.AppWebPageActivity;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        int index = AppWebPageActivity.DEFAULT_INDEX;
        return true;
    }
}
