/*
 * Handles child-view clicks in ReviewStudyActivity's review card list. It fetches the clicked
 * DictWord from the activity's cardAdapter. Only for the card-detail view, it builds a
 * WordExtraInfo and opens a word page. That WordExtraInfo either names a parent entry plus this
 * word or carries the word's sense index.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ReviewCardClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ReviewStudyActivity activity;

    public ReviewCardClickListener(ReviewStudyActivity reviewStudyActivity) {
        this.activity = reviewStudyActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DictWord data;
        ReviewStudyActivity reviewStudyActivity = this.activity;
        BaseQuickAdapter baseQuickAdapter2 = reviewStudyActivity.cardAdapter;
        // A missing adapter, a missing item at position i or a missing uwid ends the click
        // silently, so the steps below may rely on a non-null uwid.
        if (baseQuickAdapter2 == null || (data = (DictWord) baseQuickAdapter2.getItem(i)) == null || data.getUwid() == null) {
            return;
        }
        if (view != null && view.getId() == R.id.tv_review_card_detail) {
            WordExtraInfo wordExtraInfo = new WordExtraInfo(data.getUwid());
            // With gtype 8027 the parent comes from getParentID, and WordSearchV5Activity is
            // started right here under the key "extra_data". Every other gtype uses getParentUwid
            // and hands the info to openWordPage instead.
            if (reviewStudyActivity.getViewModel().getGtype() == 8027) {
                if (data.getParentID() != null) {
                    wordExtraInfo.setWord_uwid(data.getParentID());
                    wordExtraInfo.setAuto_uwid(data.getUwid());
                } else {

                    // With no parent, the nceIndex is sent as text when present, so 3 becomes "3";
                    // without one the autosense is set to null.
                    wordExtraInfo.setAutosense(data.getNceIndex() == null ? null : data.getNceIndex().toString());
                }
                Intent intent = new Intent(reviewStudyActivity, WordSearchV5Activity.class);
                intent.putExtra("extra_data", wordExtraInfo);
                reviewStudyActivity.startActivity(intent);
                return;
            }
            if (data.getParentUwid() != null) {
                wordExtraInfo.setWord_uwid(data.getParentUwid());
                wordExtraInfo.setAuto_uwid(data.getUwid());
            } else {
                wordExtraInfo.setAutosense(data.getNceIndex() == null ? null : data.getNceIndex().toString());
            }
            reviewStudyActivity.openWordPage(wordExtraInfo);
            return;
        }
        if (view != null) {
            int id = view.getId();
        }
    }
}
