/*
 * Dispatches a click to one of three behaviours chosen by an integer variant, using four untyped
 * slots that each branch casts back to its own types. Variant 0 passes an image tap to an
 * adapter's item callback, and variant 1 swaps a text view for a list and records the row. Any
 * other value opens an intent, going through the login router when no session token exists.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.account.repo.system.SystemAccountStore;
import com.welderex.account.repo.system.SystemLoginRouter;
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne;
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty;

public final class ClickRouter2 implements View.OnClickListener {
    public final int variant;
    /**
     * Slot contents by variant: for 0, source is an ImageView, owner the adapter, item the
     * CollectionSubstanceSubitemOne and extra the holder; for 1, they are a TextView, the adapter,
     * a RecyclerView and the holder; otherwise, an action path string, an Activity, a subject name
     * string and an Intent.
     */
    public final Object source;
    public final Object owner;
    public final Object item;
    public final Object extra;

    /**
     * Builds variant 1 directly, so the text view, adapter, list and holder land in source, owner,
     * item and extra.
     */
    public ClickRouter2(TextView noScrollTv, CollectionEnglishSentenceContentAdapter adapter, RecyclerView recyclerView, BaseViewHolder helper) {
        this.variant = 1;
        this.source = noScrollTv;
        this.owner = adapter;
        this.item = recyclerView;
        this.extra = helper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CollectionEnglishSentenceContentAdapter adapter = (CollectionEnglishSentenceContentAdapter) this.owner;
                ImageView imageView = (ImageView) this.source;
                CollectionSubstanceSubitemOne temp = (CollectionSubstanceSubitemOne) this.item;
                BaseViewHolder helper = (BaseViewHolder) this.extra;
                KProperty[] fontProperties = CollectionEnglishSentenceContentAdapter.wysFontProperties;
                NullChecks.checkNotNullParameter(adapter, "this$0");
                NullChecks.checkNotNullParameter(temp, "$temp");
                NullChecks.checkNotNullParameter(helper, "$helper");
                Function4 onItemCallback = adapter.onItemCallback;
                // A missing callback makes the tap a no-op; otherwise the callback gets the image,
                // the item, the adapter's selectedPosition and the holder's current layout
                // position.
                if (onItemCallback != null) {
                    NullChecks.checkNotNull(imageView);
                    onItemCallback.invoke(imageView, temp, adapter.selectedPosition, helper.getLayoutPosition());
                }
                return;
            }
            case 1: {
                TextView _noScrollTv = (TextView) this.source;
                CollectionEnglishSentenceContentAdapter adapter = (CollectionEnglishSentenceContentAdapter) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.item;
                BaseViewHolder helper = (BaseViewHolder) this.extra;
                KProperty[] fontProperties = CollectionEnglishSentenceContentAdapter.wysFontProperties;
                NullChecks.checkNotNullParameter(adapter, "this$0");
                NullChecks.checkNotNullParameter(helper, "$helper");
                // 8 is View.GONE and 0 is View.VISIBLE, so once the swap has happened further taps
                // do nothing; the row saved earlier in maxCount is rebound before this row's
                // binding position replaces it.
                if (!(_noScrollTv.getVisibility() == 8)) {
                    Integer previousPosition = adapter.maxCount;
                    if (previousPosition != null) {
                        adapter.notifyItemChanged(previousPosition.intValue());
                    }
                    _noScrollTv.setVisibility(8);
                    recyclerView.setVisibility(0);
                    adapter.maxCount = Integer.valueOf(helper.getBindingAdapterPosition());
                }
                return;
            }
            default: {
                Activity context = (Activity) this.owner;
                String contextActionPath = (String) this.source;
                String subjectName = (String) this.item;
                Intent targetIntent = (Intent) this.extra;
                NullChecks.checkNotNullParameter(context, "$context");
                SystemAccountStore.Companion.getClass();
                String sessionToken = SystemAccountStore.sessionToken;
                // A null or empty token sends the launch through startAfterLogin with the path and
                // subject name; a present token starts the intent straight away.
                if (sessionToken == null || sessionToken.length() == 0) {
                    SystemLoginRouter.startAfterLogin(context, contextActionPath, subjectName, targetIntent, null, null);
                    return;
                } else {
                    SystemLoginRouter.startTarget(context, targetIntent);
                    return;
                }
            }
        }
    }

    /**
     * The argument order owner, source, item, extra differs from the field order, and the values
     * must match the chosen variant's casts.
     */
    public ClickRouter2(Object owner, Object source, Object item, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.source = source;
        this.item = item;
        this.extra = extra;
    }
}
