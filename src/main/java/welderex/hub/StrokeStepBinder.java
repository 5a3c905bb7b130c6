/*
 * Binds stroke-order step rows. Each row shows the item's name, the item's own step bitmap and one
 * background bitmap shared by the whole adapter. The constructor passes the items and callback
 * straight to BaseListAdapter.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderex.ciku.component.WordStrokeAnimView;
import com.welderex.framework.base.BaseListAdapter;
import com.welderex.framework.base.BaseBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * 笔顺步骤Binder
 */
public final class StrokeStepBinder extends BaseListAdapter {

    /**
     * Read at each bind, so a new bitmap only shows in rows bound after it is set; null clears the
     * background image.
     */
    public Bitmap strokeBackground;

    public StrokeStepBinder(List items, Function3 callback) {
        super(items, callback);
    }

    @Override
    public final void bindViewHolder(BaseBindingHolder bindingHolder, Object item) {
        WordStrokeAnimView.StrokeStepItem strokeStepItem = (WordStrokeAnimView.StrokeStepItem) item;
        NullChecks.checkNotNullParameter(bindingHolder, "bindingHolder");
        NullChecks.checkNotNullParameter(strokeStepItem, "item");
        Object binding = bindingHolder.binding;
        // The holder's binding must be an HdbItemStrokeStepBinding, or the cast throws.
        HdbItemStrokeStepBinding viewDataBinding = (HdbItemStrokeStepBinding) binding;
        TextView stepNameView = viewDataBinding.tvStrokeStepName;
        NullChecks.checkNotNullExpressionValue(stepNameView, "bindingHolder.binding.tvStrokeStepName");
        CharSequence stepName = strokeStepItem.getName();
        // A null name is shown as an empty string.
        if (stepName == null) {
            stepName = "";
        }
        stepNameView.setText(stepName);
        ImageView imageView = viewDataBinding.ivStrokeBg;
        NullChecks.checkNotNullExpressionValue(imageView, "bindingHolder.binding.ivStrokeBg");
        imageView.setImageBitmap(this.strokeBackground);
        imageView = viewDataBinding.ivStrokeStep;
        NullChecks.checkNotNullExpressionValue(imageView, "bindingHolder.binding.ivStrokeStep");
        imageView.setImageBitmap(strokeStepItem.getBitmap());
    }
}
