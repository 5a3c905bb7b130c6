// The app's user chat message (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The user's message in the chat (row type 101). */
public class ChatUserInfo extends RobotChatEntity {
    public ChatUserInfo() { setItemType(101); }
}
