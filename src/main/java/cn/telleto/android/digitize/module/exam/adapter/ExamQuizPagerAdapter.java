/*
 * Feeds a ViewPager2 with one fragment per entry of the quizInfos list and picks the fragment type
 * from each entry's phase. Item ids come from joining an entry's uwid and phase into one number,
 * and containsItem tests the same joined text against a given id. The two methods must stay in
 * step, because FragmentStateAdapter uses them to decide which saved fragments to keep. A lazily
 * built SwipeController is hooked in as an item touch listener when the adapter attaches to its
 * RecyclerView. While quizInfos is null the pager has no items.
 */
package cn.telleto.android.digitize.module.exam.adapter;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telleto.android.digitize.module.exam.fragment.ExamTestDetailCardFragment;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestFinishFragment;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestMultiInputFragment;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment;
import cn.telleto.android.digitize.pojo.ExamQuizInfo;

import welderex.hub.LazyValue;
import welderex.hub.SwipeController;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class ExamQuizPagerAdapter extends FragmentStateAdapter {
    /**
     * The controller is built on the first getValue call, and every later call returns that same
     * instance.
     */
    public final LazyValue<SwipeController> swipeController = new LazyValue<>(SwipeController::new);
    /**
     * Set from outside the adapter, which never notifies itself of a change, so whoever replaces
     * or edits the list must refresh the pager.
     */
    public List<ExamQuizInfo> quizInfos;

    public ExamQuizPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public final SwipeController getSwipeController() {
        return (SwipeController) this.swipeController.getValue();
    }

    /**
     * Tells the adapter whether a previously issued item id still belongs to a current entry by
     * rebuilding each entry's uwid+phase text and comparing it with the id's decimal form.
     */
    @Override
    public final boolean containsItem(long j) {
        Object obj;
        List quizInfos = this.quizInfos;
        if (quizInfos != null) {
            Iterator it = quizInfos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    // Example: uwid "1203" and phase 2 give "12032", which matches the id 12032
                    // produced by getItemId; a null uwid gives text starting with "null", which
                    // never equals a number's text.
                    if (Objects.equals(((ExamQuizInfo) obj).getUwid() + ((ExamQuizInfo) obj).getPhase(), String.valueOf(j))) {
                        break;
                    }
                }
            }
            // obj is null only when the loop runs out of entries, so this is true exactly when
            // some entry matched.
            return ((ExamQuizInfo) obj) != null;
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        List quizInfos = this.quizInfos;
        Integer num = null;
        ExamQuizInfo examQuizInfo = quizInfos != null ? (ExamQuizInfo) quizInfos.get(i) : null;
        if (examQuizInfo != null) {
            num = examQuizInfo.getPhase();
        }
        // Phase 1 shows the detail card; the other known phases open a question page
        if (num != null && num.intValue() == 1) {
            String detailUwid;
            ExamTestDetailCardFragment examTestDetailCardFragment = new ExamTestDetailCardFragment();
            Pair[] detailPairs = new Pair[1];
            // A missing entry or a null uwid is passed on as an empty string, so the fragment
            // always receives the key.
            if (examQuizInfo == null || (detailUwid = examQuizInfo.getUwid()) == null) {
                detailUwid = "";
            }
            detailPairs[0] = new Pair("extra_page_uwid", detailUwid);
            examTestDetailCardFragment.setArguments(BundleKt.bundleOf(detailPairs));
            return examTestDetailCardFragment;
        }
        // num is non-null only when examQuizInfo is, so the entry can be dereferenced without a
        // null check in this and the following branches.
        if (num != null && num.intValue() == 2) {
            String rawUwid = examQuizInfo.getUwid();
            String uwid = rawUwid == null ? "" : rawUwid;
            ExamTestSelectionFragment examTestSelectionFragment = new ExamTestSelectionFragment();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("extra_page_uwid", uwid);
            // Unlike the detail card, question pages also receive the phase, so one fragment class
            // can serve phases 2, 3, 4 and 7.
            pairs[1] = new Pair("extra_page_phase", num);
            examTestSelectionFragment.setArguments(BundleKt.bundleOf(pairs));
            return examTestSelectionFragment;
        }
        if (num != null && num.intValue() == 3) {
            String rawUwid = examQuizInfo.getUwid();
            String uwid = rawUwid == null ? "" : rawUwid;
            ExamTestSelectionFragment examTestSelectionFragment = new ExamTestSelectionFragment();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("extra_page_uwid", uwid);
            pairs[1] = new Pair("extra_page_phase", num);
            examTestSelectionFragment.setArguments(BundleKt.bundleOf(pairs));
            return examTestSelectionFragment;
        }
        if (num != null && num.intValue() == 4) {
            String rawUwid = examQuizInfo.getUwid();
            String uwid = rawUwid == null ? "" : rawUwid;
            ExamTestSelectionFragment examTestSelectionFragment = new ExamTestSelectionFragment();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("extra_page_uwid", uwid);
            pairs[1] = new Pair("extra_page_phase", num);
            examTestSelectionFragment.setArguments(BundleKt.bundleOf(pairs));
            return examTestSelectionFragment;
        }
        if (num != null && num.intValue() == 5) {
            String rawUwid = examQuizInfo.getUwid();
            String uwid = rawUwid == null ? "" : rawUwid;
            ExamTestMultiInputFragment examTestMultiInputFragment = new ExamTestMultiInputFragment();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("extra_page_uwid", uwid);
            pairs[1] = new Pair("extra_page_phase", num);
            examTestMultiInputFragment.setArguments(BundleKt.bundleOf(pairs));
            return examTestMultiInputFragment;
        }
        if (num != null && num.intValue() == 7) {
            String rawUwid = examQuizInfo.getUwid();
            String uwid = rawUwid == null ? "" : rawUwid;
            ExamTestSelectionFragment examTestSelectionFragment = new ExamTestSelectionFragment();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("extra_page_uwid", uwid);
            pairs[1] = new Pair("extra_page_phase", num);
            examTestSelectionFragment.setArguments(BundleKt.bundleOf(pairs));
            return examTestSelectionFragment;
        }
        // Reached for phase 6, any phase not listed above, a null phase, or a null list.
        return new ExamTestFinishFragment();
    }

    @Override
    public final int getItemCount() {
        List list = this.quizInfos;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        Long id;
        String uwid;
        List quizInfos = this.quizInfos;
        ExamQuizInfo phaseInfo = null;
        ExamQuizInfo uwidInfo = quizInfos != null ? (ExamQuizInfo) quizInfos.get(i) : null;
        List quizInfos2 = this.quizInfos;
        if (quizInfos2 != null) {
            phaseInfo = (ExamQuizInfo) quizInfos2.get(i);
        }
        Integer phase = null;
        // A null list, entry or uwid leaves id null, and the method then returns 0.
        if (uwidInfo == null || (uwid = uwidInfo.getUwid()) == null) {
            id = null;
        } else {
            if (phaseInfo != null) {
                phase = phaseInfo.getPhase();
            }
            // toLongOrNull gives null for text that is not a valid long, for example a uwid with
            // letters, a null phase appended as "null", or digits past the Long range. Each of
            // these items then gets id 0.
            id = kotlin.text.StringsKt.toLongOrNull(uwid + phase);
        }
        if (id != null) {
            return id.longValue();
        }
        return 0L;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The same lazily created controller is registered on every RecyclerView this adapter
        // attaches to.
        recyclerView.addOnItemTouchListener(getSwipeController());
        super.onAttachedToRecyclerView(recyclerView);
    }
}
