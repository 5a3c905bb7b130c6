// The app's download slice record (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One slice of a package download (table_download_info_slice). */
public class SliceInfo {
    /**
     * Fields start at null or 0 and setters store values unchecked; check() holds the only rule in
     * this class.
     */
    private int slice_id;
    /**
     * package_name and package_type, the same pair ServerInfo holds, tie the slice to its package.
     */
    private String package_name;
    private int package_type;
    private String slice_name;
    /**
     * The crc and md5 are kept as text; nothing in this class computes or compares them.
     */
    private String slice_crc;
    private String slice_md5;
    /**
     * Sizes and positions are long, so a slice past the Int limit of 2,147,483,647 bytes still
     * fits.
     */
    private long slice_size;
    private long slice_complete_size;
    private long slice_ppos;
    private long slice_pos;
    /**
     * slice_stat and exception_count are plain ints changed only through their setters; nothing
     * here counts or resets them.
     */
    private int slice_stat;
    private int exception_count;

    public int getSlice_id() { return slice_id; }
    public void setSlice_id(int slice_id) { this.slice_id = slice_id; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public int getPackage_type() { return package_type; }
    public void setPackage_type(int package_type) { this.package_type = package_type; }
    public String getSlice_name() { return slice_name; }
    public void setSlice_name(String slice_name) { this.slice_name = slice_name; }
    public String getSlice_crc() { return slice_crc; }
    public void setSlice_crc(String slice_crc) { this.slice_crc = slice_crc; }
    public String getSlice_md5() { return slice_md5; }
    public void setSlice_md5(String slice_md5) { this.slice_md5 = slice_md5; }
    public long getSlice_size() { return slice_size; }
    public void setSlice_size(long slice_size) { this.slice_size = slice_size; }
    public long getSlice_complete_size() { return slice_complete_size; }
    public void setSlice_complete_size(long slice_complete_size) { this.slice_complete_size = slice_complete_size; }
    public long getSlice_ppos() { return slice_ppos; }
    public void setSlice_ppos(long slice_ppos) { this.slice_ppos = slice_ppos; }
    public long getSlice_pos() { return slice_pos; }
    public void setSlice_pos(long slice_pos) { this.slice_pos = slice_pos; }
    public int getSlice_stat() { return slice_stat; }
    public void setSlice_stat(int slice_stat) { this.slice_stat = slice_stat; }
    public int getException_count() { return exception_count; }
    public void setException_count(int exception_count) { this.exception_count = exception_count; }
    /** A slice is usable when it has a name and a size. */
    public boolean check() {
        // True only with a non-empty name and a size above 0: a slice named "a" of size 1024
        // passes, while the same slice with size 0 or with an empty name fails. It does not look
        // at the checksums, positions, state or completed size.
        return slice_name != null && !slice_name.isEmpty() && slice_size > 0;
    }
}
