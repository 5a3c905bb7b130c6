/*
 * Observer for the listen bookshelf screen that redraws its two Compose areas each time it is
 * notified. It reads the current book id from the activity's view model and looks that book up in
 * the shared book store. It then sets new content on the read info area, with the book, the view
 * model's loading state and the activity. It also sets new content on the grading banner, with the
 * book and the activity.
 */
package cn.telleto.android.digitize.module.listen.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.ActivityListenBookshelfBinding;
import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel;
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory;

import welderex.hub.BookCatalog;
import welderex.hub.NullChecks;

import java.util.List;

public final class BookshelfObserver implements Observer {
    public final ListenBookshelfActivity activity;

    public BookshelfObserver(ListenBookshelfActivity listenBookshelfActivity) {
        ListenBookshelfActivity listenBookshelfActivity2 = listenBookshelfActivity;
        this.activity = listenBookshelfActivity2;
    }

    @Override
    public final void onChanged(Object obj) {
        ListenBookshelfActivity listenBookshelfActivity = this.activity;
        List<ReadTraningBookCategory.Book> list = (List) obj;
        NullChecks.checkNotNullParameter(listenBookshelfActivity, "this$0");
        // The lookup key is the string form of the view model's current book id. findBook may give
        // null, and the composables below receive that value as is.
        ReadTraningBookCategory.Book book = BookCatalog.LOCK.getBookStore().findBook(String.valueOf(((ListenBookshelfViewModel) listenBookshelfActivity.getViewModel()).getCurrentBookId()));
        // The loading value is passed as a MutableState rather than read here, so the read info
        // content can follow later changes. Both setContent calls below replace whatever those
        // areas showed before.
        MutableState loading = ((ListenBookshelfViewModel) listenBookshelfActivity.getViewModel()).getLoading();
        ((ActivityListenBookshelfBinding) listenBookshelfActivity.getDatabind()).composeReadInfo.setContent(ComposableLambdaKt.composableLambdaInstance(-1696455233, true, new ListenBookshelfActivity$createObserver$1$1(book, loading, listenBookshelfActivity)));
        ((ActivityListenBookshelfBinding) listenBookshelfActivity.getDatabind()).composeGradingBanner.setContent(ComposableLambdaKt.composableLambdaInstance(1329567976, true, new ListenBookshelfActivity$createObserver$1$2(book, listenBookshelfActivity)));
    }
}
