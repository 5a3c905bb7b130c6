/*
 * Asks the user to confirm clearing all chat history: a click builds a message dialog on the chat
 * activity's activityRef, with the prompt title, the clear-all-history message and a confirm
 * button, and hands its callback the same RobotChatActivity.
 */
package cn.telleto.android.digitize.module.robot.ui;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DialogHolder;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final RobotChatActivity activity;

    public ClearHistoryClickListener(RobotChatActivity robotChatActivity) {
        this.activity = robotChatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = RobotChatActivity.DEFAULT_CHAT_TYPE;
        DialogFactory dialogFactory = DialogHolder.factory;
        BaseActivity baseActivity = this.activity.activityRef;
        Integer valueOf = Integer.valueOf(R.string.title_prompt);
        Integer valueOf2 = Integer.valueOf(R.string.confirm_clear_all_history);
        RobotChatActivity robotChatActivity = this.activity;
        // Nothing is cleared by the click itself; any clearing is left to the
        // RobotChatActivity$initView$1$1 callback given to the dialog.
        DialogFactory.showMessageDialog(baseActivity, valueOf, valueOf2, R.string.title_confirm, new RobotChatActivity$initView$1$1(robotChatActivity));
    }
}
