/*
 * Gives typed references to the views of the item_word_index layout: a LinearLayout root, a
 * LinearLayout container, three AppCompatTextViews and two ImageViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only if all six are found. The first lookup that returns null ends the
 * search, and bind then throws a NullPointerException naming that view's resource.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ItemWordIndexBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llKeyContent;

    @NonNull
    public final AppCompatTextView tvParentKey;

    @NonNull
    public final AppCompatTextView tvKey;

    @NonNull
    public final AppCompatTextView tvPos;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final ImageView ivLock;

    /**
     * The constructor is private, so instances come only from bind, which inflate also goes
     * through.
     */
    private ItemWordIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
            @NonNull ImageView ivPoint, @NonNull LinearLayout llKeyContent,
            @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvParentKey,
            @NonNull AppCompatTextView tvPos) {
        this.rootView = rootView;
        this.llKeyContent = llKeyContent;
        this.tvParentKey = tvParentKey;
        this.tvKey = tvKey;
        this.tvPos = tvPos;
        this.ivPoint = ivPoint;
        this.ivLock = ivLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the XML root get no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand makes the inflated root, not the
        // parent, the view passed to bind.
        View root = inflater.inflate(R.layout.item_word_index, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordIndexBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.ll_key_content;
            LinearLayout llKeyContent = ViewBindings.findChildViewById(rootView, id);
            if (llKeyContent == null) {
                break missingId;
            }

            id = R.id.tv_key;
            AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_parent_key;
            AppCompatTextView tvParentKey = ViewBindings.findChildViewById(rootView, id);
            if (tvParentKey == null) {
                break missingId;
            }

            id = R.id.tv_pos;
            AppCompatTextView tvPos = ViewBindings.findChildViewById(rootView, id);
            if (tvPos == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemWordIndexBinding((LinearLayout) rootView, ivLock, ivPoint, llKeyContent,
                    tvKey, tvParentKey, tvPos);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
