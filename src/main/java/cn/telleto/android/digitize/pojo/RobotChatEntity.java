// The app's chat list entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One message of the dictionary chat: what was asked and what the reply lists. */
public class RobotChatEntity implements MultiItemEntity {
    /**
     * All fields start at null, 0 or false and the setters store values unchecked, so a message
     * with no reply lists has null lists, not empty ones.
     */
    private String searchKey;
    private String chatTextContent;
    /**
     * chatType and inputType are kept apart from itemType; nothing in this class derives one from
     * another.
     */
    private int chatType;
    private int inputType;
    /**
     * Stored as given; nothing here limits it to the size of either list.
     */
    private int showCount;
    private String svgFileString;
    private boolean validData;
    private List<String> jielongList;
    private List<ChatWordItem> geshiList;
    /**
     * Returned by getItemType, which the multi-type list adapter uses to pick the row layout, so
     * it must be set before the message is shown; unset it is 0.
     */
    private int itemType;

    public String getSearchKey() { return searchKey; }
    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }
    public String getChatTextContent() { return chatTextContent; }
    public void setChatTextContent(String chatTextContent) { this.chatTextContent = chatTextContent; }
    public int getChatType() { return chatType; }
    public void setChatType(int chatType) { this.chatType = chatType; }
    public int getInputType() { return inputType; }
    public void setInputType(int inputType) { this.inputType = inputType; }
    public int getShowCount() { return showCount; }
    public void setShowCount(int showCount) { this.showCount = showCount; }
    public String getSvgFileString() { return svgFileString; }
    public void setSvgFileString(String svgFileString) { this.svgFileString = svgFileString; }
    public boolean getValidData() { return validData; }
    public void setValidData(boolean validData) { this.validData = validData; }
    /**
     * The list getters return the stored list itself, so a caller that changes it changes this
     * message.
     */
    public List<String> getJielongList() { return jielongList; }
    public void setJielongList(List<String> jielongList) { this.jielongList = jielongList; }
    public List<ChatWordItem> getGeshiList() { return geshiList; }
    public void setGeshiList(List<ChatWordItem> geshiList) { this.geshiList = geshiList; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    /** A word offered in a reply, linked by uwid. */
    public static class ChatWordItem {
        private String uwid;
        private String word;

        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
    }
}
