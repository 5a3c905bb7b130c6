// The app's download mirror record (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One mirror a package can be downloaded from (table_server_info). */
public class ServerInfo {
    private int server_id;
    private String package_name;
    private int package_type;
    private String server_url;

    public int getServer_id() { return server_id; }
    public void setServer_id(int server_id) { this.server_id = server_id; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public int getPackage_type() { return package_type; }
    public void setPackage_type(int package_type) { this.package_type = package_type; }
    public String getServer_url() { return server_url; }
    public void setServer_url(String server_url) { this.server_url = server_url; }
    /** A mirror is usable when it has an address. */
    public boolean check() {
        return server_url != null && !server_url.isEmpty();
    }
}
