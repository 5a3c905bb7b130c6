/*
 * Adapter for rows inflated from R.layout.layout_read_plan_item, each showing one ReadPlanInfo.
 * bind receives a row's binding and its item and passes the item to the binding's setData, so the
 * layout's own data bindings render it.
 */
package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutReadPlanItemBinding;
import cn.telleto.android.digitize.pojo.ReadPlanInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ReadPlanItemAdapter extends BaseSingleTypeAdapter {
    
    public ReadPlanItemAdapter(Context context) {
        super(context, R.layout.layout_read_plan_item);
        NullChecks.checkNotNullParameter(context, "context");
    }

    /**
     * The binding and item are cast without checks, so the adapter must hold only ReadPlanInfo
     * items bound to this layout.
     */
    @Override
    public final void bind(ViewDataBinding viewDataBinding, Object obj, RecyclerView.ViewHolder viewHolder) {
        LayoutReadPlanItemBinding layoutReadPlanItemBinding = (LayoutReadPlanItemBinding) viewDataBinding;
        ReadPlanInfo readPlanInfo = (ReadPlanInfo) obj;
        layoutReadPlanItemBinding.setData(readPlanInfo);
    }
}
