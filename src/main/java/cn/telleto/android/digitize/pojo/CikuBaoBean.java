// The app's offline package list reply (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** The offline word packages the server offers. */
public class CikuBaoBean extends BaseRequestBean {
    private List<OffLinePackageInfo> packages;

    public List<OffLinePackageInfo> getPackages() { return packages; }
    public void setPackages(List<OffLinePackageInfo> packages) { this.packages = packages; }
}
