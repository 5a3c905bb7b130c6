/*
 * Feeds a ViewPager with one robot chat list page per chat type. The page count comes from the
 * chat-type array, and each page fragment is taken from the list at the same position. The tab
 * title is chosen from the chat-type code at that position, so the two collections are read in
 * parallel and must stay aligned.
 */
package cn.telleto.android.digitize.module.robot.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment;
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ApplicationHolder;
import welderex.hub.NullChecks;

import java.util.List;

import kotlin.LazyKt;

public final class RobotChatPageAdapter extends FragmentPagerAdapter {
    public final int[] chatTypeArray;
    /**
     * Must hold at least as many entries as chatTypeArray, each a RobotChatListFragment, because
     * getItem indexes it by page position and casts the result.
     */
    public final List fragmentList;
    public final RobotViewModel viewModel;

    static {
        LazyKt.lazy(RobotChatPageAdapter$Companion$TAG$2.INSTANCE);
    }

    public RobotChatPageAdapter(RobotViewModel robotViewModel, int[] iArr, List list, FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        super(fragmentManager, 1);
        NullChecks.checkParameterNotNull(robotViewModel, "viewModel");
        NullChecks.checkParameterNotNull(iArr, "chatTypeArray");
        NullChecks.checkParameterNotNull(list, "fragmentList");
        this.viewModel = robotViewModel;
        this.chatTypeArray = iArr;
        this.fragmentList = list;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // The count comes from the array, not the list. A longer list leaves its extra fragments
        // unused, and a shorter one makes getItem throw for the missing positions.
        return this.chatTypeArray.length;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i2) {
        return (RobotChatListFragment) this.fragmentList.get(i2);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i2) {
        int chatType = this.chatTypeArray[i2];
        // Titles are resolved through the application context held by ApplicationHolder, not
        // through an activity.
        Context application = ApplicationHolder.getApplication();
        switch (chatType) {
            case 2:
                String string = application.getString(R.string.robot_type_bs);
                NullChecks.checkExpressionNotNull(string, "getString(...)");
                return string;
            case 3:
                String string2 = application.getString(R.string.robot_type_cz);
                NullChecks.checkExpressionNotNull(string2, "getString(...)");
                return string2;
            case 4:
                String string3 = application.getString(R.string.robot_type_radical);
                NullChecks.checkExpressionNotNull(string3, "getString(...)");
                return string3;
            case 6:
                String string4 = application.getString(R.string.robot_type_synon);
                NullChecks.checkExpressionNotNull(string4, "getString(...)");
                return string4;
            case 7:
                String string5 = application.getString(R.string.robot_type_format);
                NullChecks.checkExpressionNotNull(string5, "getString(...)");
                return string5;
            case 8:
                String string6 = application.getString(R.string.robot_type_solit);
                NullChecks.checkExpressionNotNull(string6, "getString(...)");
                return string6;
            case 9:
                String string7 = application.getString(R.string.robot_type_bianxi);
                NullChecks.checkExpressionNotNull(string7, "getString(...)");
                return string7;
            // Codes with no case, such as 1, 5 or 10, get an empty title instead of an error.
            default:
                return "";
        }
    }
}
