// The app's download package record (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A package to download (table_package_info): where from, where to, size and checks. */
public class PackageInfo {
    private int package_id;
    private String package_name;
    private int download_type;
    private String package_extension;
    private long package_size;
    private String temppath;
    private String durl;
    private String sdk_durl;
    private String dsd_url;
    private String package_md5;
    private String package_crc;
    private int package_type;
    private int exception_count;

    public int getPackage_id() { return package_id; }
    public void setPackage_id(int package_id) { this.package_id = package_id; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public int getDownload_type() { return download_type; }
    public void setDownload_type(int download_type) { this.download_type = download_type; }
    public String getPackage_extension() { return package_extension; }
    public void setPackage_extension(String package_extension) { this.package_extension = package_extension; }
    public long getPackage_size() { return package_size; }
    public void setPackage_size(long package_size) { this.package_size = package_size; }
    public String getTemppath() { return temppath; }
    public void setTemppath(String temppath) { this.temppath = temppath; }
    public String getDurl() { return durl; }
    public void setDurl(String durl) { this.durl = durl; }
    public String getSdk_durl() { return sdk_durl; }
    public void setSdk_durl(String sdk_durl) { this.sdk_durl = sdk_durl; }
    public String getDsd_url() { return dsd_url; }
    public void setDsd_url(String dsd_url) { this.dsd_url = dsd_url; }
    public String getPackage_md5() { return package_md5; }
    public void setPackage_md5(String package_md5) { this.package_md5 = package_md5; }
    public String getPackage_crc() { return package_crc; }
    public void setPackage_crc(String package_crc) { this.package_crc = package_crc; }
    public int getPackage_type() { return package_type; }
    public void setPackage_type(int package_type) { this.package_type = package_type; }
    public int getException_count() { return exception_count; }
    public void setException_count(int exception_count) { this.exception_count = exception_count; }
    /** A package can be downloaded once it has a name and an address (a sliced download, type 0, takes its slices from the mirrors). */
    public boolean check() {
        return package_name != null && !package_name.isEmpty() && (download_type == 0 || (durl != null && !durl.isEmpty()) || (sdk_durl != null && !sdk_durl.isEmpty()));
    }
}
