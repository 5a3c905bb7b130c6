// The app's purchased product row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A product the user bought and until when it runs. */
public class ProductPurchaseInfo {
    private String title;
    private String grant;
    private String deadline;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getDeadline() { return deadline; }
    public void setDeadline(String deadline) { this.deadline = deadline; }
}
