/*
 * Shared click listener whose action code picks one of three handlers. Code 0 opens the book
 * selection dialog on a SearchEnglishTabFragment. Code 1 passes a DictWord to a
 * DailyWordsFragment's word click handler. Any other code toggles a FavoriteCategory's selection
 * and mirrors it on a checkbox. Receiver and argument are cast only inside onClick, so the pair
 * given to the constructor must fit the action.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.collection.pojo.FavoriteCategory;

import kotlin.reflect.KProperty;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int action;
    public final Object receiver;
    public final Object argument;

    public ClickDispatcher4(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (action) {
            case 0:
                SearchEnglishTabFragment searchEnglishTabFragment = (SearchEnglishTabFragment) receiver;
                // The book comes as the caller's book itself or as a reference holding it.
                Object book = argument instanceof kotlin.jvm.internal.Ref.ObjectRef ? ((kotlin.jvm.internal.Ref.ObjectRef) argument).element : argument;
                NullChecks.checkParameter(searchEnglishTabFragment, "");
                NullChecks.checkParameter(book, "$curBookEntity");
                searchEnglishTabFragment.showBookSelectionDialog((StudyBookEntity) book);
                return;
            case 1:
                DailyWordsFragment dailyWordsFragment = (DailyWordsFragment) receiver;
                DictWord dictWord = (DictWord) argument;
                NullChecks.checkParameter(dailyWordsFragment, "");
                NullChecks.checkParameter(dictWord, "");
                kotlin.jvm.functions.Function1<DictWord, kotlin.Unit> wordHandler = dailyWordsFragment.getWordClickHandler();
                // The word handler is optional; when none is set, the click is dropped.
                if (wordHandler != null) {
                    wordHandler.invoke(dictWord);
                    return;
                }
                return;
            default:
                // Every action other than 0 or 1, such as 2 or 7, reaches this branch.
                FavoriteCategory favoriteCategory = (FavoriteCategory) receiver;
                BaseViewHolder baseViewHolder = (BaseViewHolder) argument;
                NullChecks.checkParameter(baseViewHolder, "$helper");
                // The flag is flipped first and then read back for the checkbox, so the view shows
                // the new state. A category that was selected before the click ends up unselected
                // and unchecked.
                favoriteCategory.setSelect(!favoriteCategory.isSelect());
                baseViewHolder.setChecked(R.id.collection_select_cb, favoriteCategory.isSelect());
                return;
        }
    }
}
