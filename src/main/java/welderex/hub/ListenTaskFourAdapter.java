/*
 * Lists reading questions. For each question it builds a fresh choice adapter for the answer
 * options and an image adapter for the pictures. It finds which option holds the correct answer.
 * When the question has a stored history, it marks both the correct option and the user's earlier
 * choice. The answered flag decides whether questions without history show their answers.
 */
package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeFourBinding;
import cn.telleto.android.digitize.pojo.ReadHistoryEntity;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.Iterator;
import java.util.List;

public final class ListenTaskFourAdapter extends BindingAdapter2 {

    public final ReadViewModel viewModel;

    /**
     * Read only at bind time, so a change shows on rows as they are bound again.
     */
    public boolean answered;

    /** Gets the name of a picture the user taps in a question (see ImageClickListener). */
    public kotlin.jvm.functions.Function1<String, kotlin.Unit> nameHandler;

    /** {@link #answered} under the name the task page sets it by. */
    public boolean getShowAnswers() {
        return answered;
    }

    public void setShowAnswers(boolean showAnswers) {
        this.answered = showAnswers;
    }

    public ItemClickCallback itemClickListener;

    /** The questions the list shows (its items). */
    @SuppressWarnings("unchecked")
    public List<ReadMaterialInfo.ReadQuestion> getQuestions() {
        // Unchecked cast; the items must all be ReadQuestion objects.
        return (List<ReadMaterialInfo.ReadQuestion>) getItems();
    }

    public ListenTaskFourAdapter(Context context, ReadViewModel listenTrainViewModel) {
        super(context, R.layout.layout_listen_task_type_four);
        NullChecks.checkParameterNotNull(listenTrainViewModel, "viewModel");
        this.viewModel = listenTrainViewModel;
    }


    @Override
    public final void bind(ViewDataBinding binding, Object obj, RecyclerView.ViewHolder viewHolder) {
        LayoutListenTaskTypeFourBinding dataBinding = (LayoutListenTaskTypeFourBinding) binding;
        ReadMaterialInfo.ReadQuestion item = (ReadMaterialInfo.ReadQuestion) obj;
        Context context = this.context;
        ListenChoiceAdapter adapter = new ListenChoiceAdapter(context);
        adapter.itemDecorator = new ReadQuestionOptionClickListener(adapter, item);
        // Starts from the page-wide answered flag; a stored history forces this to true further
        // down.
        adapter.passed = this.answered;
        adapter.notifyDataSetChanged();
        MultiImageAdapter adapter1 = new MultiImageAdapter(context, this.viewModel);
        ItemDecorator imageClick = new ImageClickListener(item, this);
        // Picture taps go through ImageClickListener, which holds both the question and this
        // adapter.
        adapter1.clickHandler = imageClick::onItemClick;
        String s = item.getAnswerContentString();
        List<String> opts = item.getOption();
        // answerP stays null when the question has no options; the loop otherwise sets it to a
        // found index or -1.
        Integer answerP = null;
        if (opts != null) {
            Iterator<String> iter = opts.iterator();

            int i = 0;
            while (true) {
                if (!iter.hasNext()) {
                    answerP = -1;
                    break;
                }

                // The first option containing the answer text, case-sensitively, wins. For options
                // "A. cat" and "B. dog" with answer "dog", the first does not match, i becomes 1,
                // and the second matches, so answerP is 1.
                if (!kotlin.text.StringsKt.contains(iter.next(), s, false)) {
                    ++i;
                } else {
                    answerP = i;
                    break;
                }
            }
        }

        // Without history only the answered flag applies, and no answer or user choice is marked.
        if (item.getHistoryEntity() != null) {
            // A null answerP, from a question with no options, becomes 0. A -1 from a failed
            // search is passed on unchanged.
            adapter.answerPosition = answerP != null ? answerP : 0;
            // Falls back to 0 when there is no user input or toIntOrNull returns null for it.
            int userP = 0;
            ReadHistoryEntity history = item.getHistoryEntity();
            if (history != null) {
                String userInput = history.getUserInput();
                if (userInput != null) {
                    Integer userIn = kotlin.text.StringsKt.toIntOrNull(userInput);
                    if (userIn != null) {
                        userP = userIn;
                    }
                }
            }

            // The stored input is taken as an option index; input "2" checks position 2.
            adapter.checkedPosition = userP;
            adapter.passed = true;
            adapter.notifyDataSetChanged();
        }

        // The binding gets the question and both adapters; the two adapters are rebuilt on every
        // bind.
        dataBinding.setData(item);
        dataBinding.setAdapter(adapter);
        dataBinding.setImgAdapter(adapter1);
    }
}
