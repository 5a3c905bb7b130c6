// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators run on an item view when it first appears. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
