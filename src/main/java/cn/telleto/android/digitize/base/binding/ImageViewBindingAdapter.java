package cn.telleto.android.digitize.base.binding;

import android.widget.ImageView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.framework.api.WelderexAppThreadApi;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.BaselineUtils;
import welderex.hub.LogFormatter;
import welderex.hub.StringUtilsKtKt;

public abstract class ImageViewBindingAdapter {
    /**
     * A null view is ignored. The placeholder, num or else the default book image, is shown first
     * and stays when the URL is null or empty.
     */
    public static final void loadNetImage(ImageView imageView, String str, Integer num) {
        if (imageView == null) {
            return;
        }
        LogFormatter.INSTANCE.logDebug(WelderexLogApi.INSTANCE, "loadNetImage() url=", str, "ImageView");
        int i;
        if (num != null) {
            i = num;
        } else {
            i = R.drawable.book_default_img;
        }
        imageView.setImageResource(i);
        if (str != null && str.length() != 0) {
            // The cache name is md5(url) plus "_.png" under the "image/" storage path, so
            // each URL always maps to the same file.
            String concatTwo = StringUtilsKtKt.md5(str).concat("_.png");

            final String concatThree = BaselineUtils.concatTwo(WelderexAppFileApi.Companion.getFileStoragePath("image/"), concatTwo);
            // Download in the background unless the image is already cached on disk
            if (!StringUtilsKtKt.fileExists(concatThree)) {
                WelderexAppThreadApi.Companion.executeTask(new LoadNetImageDownload(str, concatThree, imageView));
            } else {
                WelderexAppThreadApi.Companion.executeUiTask(new LoadNetImageDisplay(concatThree, imageView));
            }
        }
    }

}
