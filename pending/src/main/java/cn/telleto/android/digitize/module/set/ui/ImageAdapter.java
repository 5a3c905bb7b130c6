/*
 * Binds InsideImage items into item_show_image rows for ImageShowActivity, loading each picture
 * from a source chosen by a display mode shared by all rows. setImageData stores the list together
 * with that mode, a scale type and a touch flag, so it has to run before rows are bound, and
 * convert reads those fields for every row. For each row, convert applies the stored scale type,
 * fetches the bitmap for the mode, then wires a click action and, when enabled, a touch listener
 * on the same image view. A later setImageData changes how every row binds from then on.
 */
package cn.telleto.android.digitize.module.set.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.pojo.InsideImage;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict;

import welderex.hub.AppInstance;
import welderex.hub.NullChecks;
import welderex.hub.ShowImageItemViews;
import welderex.hub.TouchDispatcher;
import welderex.hub.ViewUtils2;

import java.util.List;

import kotlin.text.d;

public final class ImageAdapter extends BaseQuickAdapter {
    public final ImageShowActivity activity;
    /**
     * Selects the image source in convert: 1 is a resource id, 2 the ui resource dict, 3 a remote
     * load of the url, and 4 the url or name resolved by its prefix; 0 and other values load
     * nothing.
     */
    public int displayMode;
    public ImageView.ScaleType scaleType;
    /**
     * When true, convert adds a TouchDispatcher to each bound image view.
     */
    public boolean touchEnabled;

    public ImageAdapter(ImageShowActivity imageShowActivity) {
        super(R.layout.item_show_image, null);
        this.activity = imageShowActivity;
    }

    /**
     * Replaces the adapter data and the three binding settings together; scaleType is checked
     * non-null, while list goes to setNewData as given.
     */
    public final void setImageData(List list, int i, ImageView.ScaleType scaleType, boolean z) {
        NullChecks.checkParameterNotNull(scaleType, "scaleType");
        super.setNewData(list);
        this.displayMode = i;
        this.scaleType = scaleType;
        this.touchEnabled = z;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        InsideImage image = (InsideImage) obj;
        Bitmap decodeResource;
        NullChecks.checkParameterNotNull(baseViewHolder, "helper");
        NullChecks.checkParameterNotNull(image, "item");
        View itemView = baseViewHolder.itemView;
        NullChecks.checkValueNotNull(itemView, "itemView");
        // The stored scale type is applied first, so modes 3 and 0 keep it, while modes 1 and 2
        // and the local branch of mode 4 override it with FIT_CENTER after setting the bitmap.
        ShowImageItemViews.getImageView(itemView).setScaleType(this.scaleType);
        View itemView2 = baseViewHolder.itemView;
        NullChecks.checkValueNotNull(itemView2, "itemView");
        ShowImageItemViews.getImageView(itemView2).setScaleLevels(0.7f, 1.0f, 1.5f, 2.0f);
        int i = this.displayMode;
        ImageShowActivity imageShowActivity = this.activity;
        // Mode 0 and any value outside 1 to 4 set no image, so the view keeps whatever it already
        // shows.
        if (i != 0) {
            if (i == 1) {
                decodeResource = BitmapFactory.decodeResource(imageShowActivity.getResources(), image.getRes());
                View itemView3 = baseViewHolder.itemView;
                NullChecks.checkValueNotNull(itemView3, "itemView");
                ShowImageItemViews.getImageView(itemView3).setImageBitmap(decodeResource);
                View itemView4 = baseViewHolder.itemView;
                NullChecks.checkValueNotNull(itemView4, "itemView");
                ShowImageItemViews.getImageView(itemView4).setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (i == 2) {
                // A missing dict or an unknown key leaves the byte array null, and a null array or
                // undecodable bytes give a null bitmap, which empties the view.
                DaoAppLocalDict localDict = AppInstance.getDictResourceLoader().getLocalDict("8207", ".ui_resources", false);
                byte[] findBytesByKey = localDict != null ? localDict.findBytesByKey(image.getUrl()) : null;
                decodeResource = findBytesByKey != null ? BitmapFactory.decodeByteArray(findBytesByKey, 0, findBytesByKey.length) : null;
                View itemView5 = baseViewHolder.itemView;
                NullChecks.checkValueNotNull(itemView5, "itemView");
                ShowImageItemViews.getImageView(itemView5).setImageBitmap(decodeResource);
                View itemView6 = baseViewHolder.itemView;
                NullChecks.checkValueNotNull(itemView6, "itemView");
                ShowImageItemViews.getImageView(itemView6).setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (i == 3) {
                View itemView7 = baseViewHolder.itemView;
                NullChecks.checkValueNotNull(itemView7, "itemView");
                AppInstance.loadImage(ShowImageItemViews.getImageView(itemView7), image.getUrl());
            } else if (i == 4) {
                // The name is used only when url is null, so an empty url stays empty and clears
                // the image; for example, url null with name "a" makes url "a".
                String url = image.getUrl();
                if (url == null) {
                    url = image.getName();
                }
                if (url == null || url.length() == 0) {
                    View itemView8 = baseViewHolder.itemView;
                    NullChecks.checkValueNotNull(itemView8, "itemView");
                    ShowImageItemViews.getImageView(itemView8).setImageDrawable(null);
                } else if (d.L(url, "http://", true) || d.L(url, "https://", true)) {
                    View itemView9 = baseViewHolder.itemView;
                    NullChecks.checkValueNotNull(itemView9, "itemView");
                    AppInstance.loadImage(ShowImageItemViews.getImageView(itemView9), url);
                } else {
                    DaoAppLocalDict localDict2 = AppInstance.getDictResourceLoader().getLocalDict(String.valueOf(WelderexAppEnvApi.Companion.getGtypeId()), ".read", false);
                    byte[] findBytesByKey2 = localDict2 != null ? localDict2.findBytesByKey(url) : null;
                    decodeResource = findBytesByKey2 != null ? BitmapFactory.decodeByteArray(findBytesByKey2, 0, findBytesByKey2.length) : null;
                    View itemView10 = baseViewHolder.itemView;
                    NullChecks.checkValueNotNull(itemView10, "itemView");
                    ShowImageItemViews.getImageView(itemView10).setImageBitmap(decodeResource);
                    View itemView11 = baseViewHolder.itemView;
                    NullChecks.checkValueNotNull(itemView11, "itemView");
                    ShowImageItemViews.getImageView(itemView11).setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
        View itemView12 = baseViewHolder.itemView;
        NullChecks.checkValueNotNull(itemView12, "itemView");
        // Each bind replaces the click action, which receives this adapter and the activity.
        ViewUtils2.setOnClickAction(ShowImageItemViews.getImageView(itemView12), 300L, new ImageShowActivity$ImageAdapter$convert$1(this, imageShowActivity));
        // The touch listener is attached only when touchEnabled was true at the last setImageData.
        if (this.touchEnabled) {
            View itemView13 = baseViewHolder.itemView;
            NullChecks.checkValueNotNull(itemView13, "itemView");
            ShowImageItemViews.getImageView(itemView13).setOnTouchListener(new TouchDispatcher(imageShowActivity, 3));
        }
    }
}
