/*
 * Handles a tap on a word row in one of two hosts chosen by action: 0 means fragment is a
 * HomeDacapoFragment whose history list was tapped, any other value means it is a
 * DialogWordClickForEng listing DictWord rows. Each branch casts fragment to the type it expects,
 * so action and fragment must match. The home branch opens the word through the fragment's
 * openWordDetail; the dialog branch hands the uwid to the dialog's callback or opens
 * WordPagesActivity, then closes the dialog.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment;
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.reflect.KProperty;

public final class OpenWordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
   public final int action;
   public final Fragment fragment;

   public OpenWordItemClickListener(Fragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      int action = this.action;
      List items = null;
      Fragment fragment = this.fragment;
      WordExtraInfo info;
      switch (action) {
         case 0:
            // The cast and check throw when fragment is not a HomeDacapoFragment or is null.
            HomeDacapoFragment home = (HomeDacapoFragment)fragment;
            NullChecks.checkParameter(home, "");
            AnalyticsKeys.INSTANCE.logEvent("", "app_013");
            BaseQuickAdapter historyAdapter = home.getHistoryAdapter();
            if (historyAdapter != null) {
               items = historyAdapter.getData();
            }

            // Without a history adapter items stays null and this throws NullPointerException;
            // otherwise the row at position is taken as the word string.
            NullChecks.checkNotNull(items);
            String word = (String)items.get(position);
            info = new WordExtraInfo(word);
            // The word is tagged with gtype "8207" and page source "history" before the fragment
            // opens its detail.
            info.setGtype("8207");
            info.setPage_from("history");
            home.openWordDetail(info);
            break;
         default:
            DialogWordClickForEng dialog = (DialogWordClickForEng)fragment;
            NullChecks.checkParameter(dialog, "");
            Object item;
            if (adapter != null) {
               item = adapter.getItem(position);
            } else {
               item = null;
            }

            DictWord dictWord;
            // Rows that are not DictWord, or a null adapter, end the tap here and leave the dialog
            // open.
            if (item instanceof DictWord) {
               dictWord = (DictWord)item;
            } else {
               dictWord = null;
            }

            if (dictWord != null) {
               // Inside ReadFlutterModuleActivity the uwid goes to the dialog's callback as a
               // string instead of opening a page; String.valueOf turns a null uwid into "null".
               if (dialog.getActivity() instanceof ReadFlutterModuleActivity) {
                  kotlin.jvm.functions.Function2 callback = dialog.getCallback();
                  if (callback != null) {
                     callback.invoke(String.valueOf(dictWord.getUwid()), null);
                  }
               } else {
                  String uwid = dictWord.getUwid();
                  info = new WordExtraInfo(uwid);
                  info.setAuto_uwid(null);
                  Intent intent = new Intent(dialog.getContext(), WordPagesActivity.class);
                  intent.putExtra("extra_data", info);
                  dialog.startActivity(intent);
               }

               // Reached for every DictWord row, whichever branch ran.
               dialog.dismiss();
            }
      }

   }
}
