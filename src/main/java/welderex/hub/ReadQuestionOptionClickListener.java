/*
 * Records a tapped answer option for a reading question in both the question and the list adapter.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.pojo.ReadMaterialInfo;

public class ReadQuestionOptionClickListener implements ItemClickCallback {

	public final ListenChoiceAdapter adapter;

	public final ReadMaterialInfo.ReadQuestion question;

	public ReadQuestionOptionClickListener(ListenChoiceAdapter adapter, ReadMaterialInfo.ReadQuestion question) {
		this.adapter = adapter;
		this.question = question;
	}

	@Override
	public void onItemClick(int itemPosition, View convertView) {
		// Once the adapter is marked passed, taps are ignored. Before that, each tap redraws the
		// whole list.
		if (!adapter.passed) {
			question.setSelection(itemPosition);
			adapter.checkedPosition = itemPosition;
			adapter.notifyDataSetChanged();
		}
	}
}
