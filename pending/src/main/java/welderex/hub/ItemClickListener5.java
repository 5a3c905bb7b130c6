/*
 * Click handler for two kinds of list item, picked by type. Type 0 forwards a daily image item's
 * uwid, and the compPic of its image, to its fragment's image click listener. Any other type opens
 * a home module from a lesson-list activity, using the item's dtype.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment;
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ItemClickListener5 implements View.OnClickListener {
    /**
     * Only 0 selects the image branch and every other value takes the module branch. Owner and
     * entity must then be the activity and the intro info, or the casts throw ClassCastException.
     */
    public final int type;
    public final Object owner;
    public final MultiItemEntity entity;

    public ItemClickListener5(Object owner, MultiItemEntity entity, int type) {
        this.type = type;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MultiItemEntity multiItemEntity = this.entity;
        Object owner = this.owner;
        switch (type) {
            case 0:
                DailyImageFragment fragment = (DailyImageFragment) owner;
                WordDiscriminationInfo imageInfo = (WordDiscriminationInfo) multiItemEntity;
                int defaultIndex = DailyImageFragment.DEFAULT_INDEX;
                Intrinsics.g(fragment, "");
                Intrinsics.g(imageInfo, "$imageInfo");
                OffsetSource listener = fragment.imageClickListener;
                // With no listener set, the click does nothing. An item without an image still
                // notifies the listener, passing null for the picture.
                if (listener != null) {
                    String uwid = imageInfo.getUwid();
                    DictWord.DictImageInfo img = imageInfo.getImg();
                    listener.invoke(uwid, img != null ? img.getCompPic() : null);
                    return;
                }
                return;
            default:
                HomeLessonListActivity activity = (HomeLessonListActivity) owner;
                HomeModuleInfo.HomeModuleIntroInfo entity = (HomeModuleInfo.HomeModuleIntroInfo) multiItemEntity;
                Intrinsics.g(activity, "");
                Intrinsics.g(entity, "$entity");
                BaseActivity.openHomeModuleSimple$default(activity, entity.getDtype(), null, 14);
                return;
        }
    }
}
