/*
 * Switches the handwriting screen between two input modes when the radio selection changes.
 * Choosing rb_chinese shows the candidate list, sets board mode 1, clears the adapter data and
 * removes the hint. Choosing rb_eng hides the list, sets mode 8, clears the data and shows the
 * handwrite_hint string. Any other checked id leaves the screen unchanged. In both modes the word
 * adapter may be null, and then only the list and board are updated.
 */
package welderex.hub;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.ocr.widget.AppHandWritingBoardView;

public final class HandWritingModeListener implements RadioGroup.OnCheckedChangeListener {
   public final HandWritingFragment fragment;

   public HandWritingModeListener(HandWritingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      HandWritingFragment fragment = this.fragment;
      NullChecks.checkParameter(fragment, "");
      if (checkedId != R.id.rb_chinese) {
         if (checkedId == R.id.rb_eng) {
            ((RecyclerView)fragment.findCachedView(R.id.recycle_view)).setVisibility(View.GONE);
            ((AppHandWritingBoardView)fragment.findCachedView(R.id.hand_canvas)).setMode(8);
            BaseQuickAdapter adapter = fragment.getWordAdapter();
            if (adapter != null) {
               adapter.setNewData(null);
            }

            AppHandWritingBoardView board = (AppHandWritingBoardView)fragment.findCachedView(R.id.hand_canvas);
            // The board is looked up again and must not be null before the hint is set.
            NullChecks.checkExpression(board, "hand_canvas");
            AppHandWritingBoardView.showHint(board, fragment.getString(R.string.handwrite_hint));
         }
      } else {
         ((RecyclerView)fragment.findCachedView(R.id.recycle_view)).setVisibility(View.VISIBLE);
         ((AppHandWritingBoardView)fragment.findCachedView(R.id.hand_canvas)).setMode(1);
         BaseQuickAdapter adapter = fragment.getWordAdapter();
         if (adapter != null) {
            adapter.setNewData(null);
         }

         AppHandWritingBoardView board = (AppHandWritingBoardView)fragment.findCachedView(R.id.hand_canvas);
         NullChecks.checkExpression(board, "hand_canvas");
         // Passing null clears the hint on the board.
         AppHandWritingBoardView.showHint(board, (String)null);
      }

   }
}
