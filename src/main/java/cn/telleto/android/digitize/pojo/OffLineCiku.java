// The app's offline word package (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** An offline word package: where it is downloaded from and installed to. */
public class OffLineCiku {
    /**
     * Holds an offline word package's naming, download addresses, install path and size in plain
     * mutable fields that callers fill and read back; nothing here checks or derives a value, so
     * object fields stay null until set.
     */
    private String id;
    private String name;
    private String prefix;
    private String extension;
    private int dtypeId;
    private String package_name;
    private int package_type;
    private String packagePath;
    private String durl;
    private String sdk_durl;
    private DsdBean dsdBean;
    /** Download size in bytes, as text. */
    private String size;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrefix() { return prefix; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    /**
     * An int cannot report absence, so an unset dtypeId reads as 0, the same as one set to 0;
     * package_type behaves alike.
     */
    public int getDtypeId() { return dtypeId; }
    public void setDtypeId(int dtypeId) { this.dtypeId = dtypeId; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public int getPackage_type() { return package_type; }
    public void setPackage_type(int package_type) { this.package_type = package_type; }
    public String getPackagePath() { return packagePath; }
    public void setPackagePath(String packagePath) { this.packagePath = packagePath; }
    public String getDurl() { return durl; }
    public void setDurl(String durl) { this.durl = durl; }
    public String getSdk_durl() { return sdk_durl; }
    public void setSdk_durl(String sdk_durl) { this.sdk_durl = sdk_durl; }
    /**
     * Returns the held object itself, so changes a caller makes to it show through this package as
     * well.
     */
    public DsdBean getDsdBean() { return dsdBean; }
    public void setDsdBean(DsdBean dsdBean) { this.dsdBean = dsdBean; }
    /**
     * Returns the text as stored; a caller needing a number must parse it and handle null or
     * non-numeric text.
     */
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
}
