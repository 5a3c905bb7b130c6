/*
 * Creates a RobotChatListFragment with the robot type stored under "bundle_robot_type" in its
 * arguments Bundle, which Android keeps when it re-creates the fragment.
 */
package welderex.hub;

import android.os.Bundle;

import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment;

public abstract class RobotChatFragmentFactory {
    public static RobotChatListFragment newInstance(int robotType) {
        RobotChatListFragment robotChatListFragment = new RobotChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_robot_type", robotType);
        robotChatListFragment.setArguments(bundle);
        return robotChatListFragment;
    }
}
