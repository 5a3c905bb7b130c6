// The app's hot-word list reply (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** The popular search words the server lists. */
public class HotWordBean extends BaseRequestBean {
    private List<HotWordInfo> countlist;

    public List<HotWordInfo> getCountlist() { return countlist; }
    public void setCountlist(List<HotWordInfo> countlist) { this.countlist = countlist; }
}
