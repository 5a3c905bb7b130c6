package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView适配器提供者接口
 */
public interface AdapterProvider {
    /**
     * 创建并返回RecyclerView适配器
     */
    AdapterBuilder createAdapter(RecyclerView.LayoutManager layoutManager);

    /**
     * 获取标题适配器
     */
    HeaderAdapter getHeaderAdapter();

    /**
     * 获取底部适配器
     */
    FooterAdapter getFooterAdapter();
}
