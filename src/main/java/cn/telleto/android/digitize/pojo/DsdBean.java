// The app's download description (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.ArrayList;

/** What a package download is: file, version, address, checksums, slices and mirrors. */
public class DsdBean {
    private long length;
    private String fileName;
    private String ver;
    private String url;
    private String crc;
    private String md5;
    private ArrayList<SliceInfo> sliceList;
    private ArrayList<ServerInfo> serverList;

    public long getLength() { return length; }
    public void setLength(long length) { this.length = length; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getVer() { return ver; }
    public void setVer(String ver) { this.ver = ver; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCrc() { return crc; }
    public void setCrc(String crc) { this.crc = crc; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public ArrayList<SliceInfo> getSliceList() { return sliceList; }
    public void setSliceList(ArrayList<SliceInfo> sliceList) { this.sliceList = sliceList; }
    public ArrayList<ServerInfo> getServerList() { return serverList; }
    public void setServerList(ArrayList<ServerInfo> serverList) { this.serverList = serverList; }
    /** The description is usable when it names a file, an address and a length. */
    public boolean check() {
        return fileName != null && !fileName.isEmpty() && url != null && !url.isEmpty() && length > 0;
    }
}
