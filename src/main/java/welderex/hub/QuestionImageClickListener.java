/*
 * Opens one question image full-screen on tap: onClick wraps the stored image name in a
 * one-element InsideImage list and starts ImageShowActivity from the fragment's context with fixed
 * display extras.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telleto.android.digitize.module.set.ui.ImageShowActivity;
import cn.telleto.android.digitize.pojo.InsideImage;

import java.util.ArrayList;

/**
 * Tap on a reading task's question image: opens the image alone in the full-screen viewer (the
 * job of ActionClickListener5 kinds 1 and 2, for task pages one and three).
 */
public final class QuestionImageClickListener implements View.OnClickListener {
    /**
     * The fragment is asked for its context on each tap, so a fragment detached after the listener
     * was set opens nothing.
     */
    public final Fragment fragment;
    public final String img;

    public QuestionImageClickListener(Fragment fragment, String img) {
        this.fragment = fragment;
        this.img = img;
    }

    @Override
    public final void onClick(View v) {
        NullChecks.g(img, "name");
        ArrayList arrayList = new ArrayList();
        InsideImage insideImage = new InsideImage();
        insideImage.setName(img);

        arrayList.add(insideImage);
        // getContext is null once the fragment is detached, so the tap is dropped before the
        // intent is built.
        if (fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), ImageShowActivity.class);
        intent.putExtra("extra_type", 4);
        // Position 0 selects the only entry of the one-image list.
        intent.putExtra("extra_postion", 0);
        intent.putExtra("extra_hide_indicator", true);
        intent.putExtra("extra_images", arrayList);
        intent.putExtra("IMAGE_SCALETYPE", 2);
        // The context is read and checked again because startActivity needs a non-null one.
        Context context = fragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
