// The app's reply chat message (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The dictionary's reply in the chat (row type 102). */
public class ChatRobotInfo extends RobotChatEntity {
    public ChatRobotInfo() { setItemType(102); }
}
