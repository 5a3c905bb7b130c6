// The shop module's region table: a province with its cities and their districts.
package com.welderex.shop.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level name with its list. AreaInfo nests the same two fields, so cities hold districts,
 * and the depth is whatever the data holds.
 */
public class LocationAreaInfo implements Serializable {
    private String area;
    private List<AreaInfo> areas;

    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public List<AreaInfo> getAreas() { return areas; }
    public void setAreas(List<AreaInfo> areas) { this.areas = areas; }

    /**
     * AreaInfo lists AreaInfo items, so one type serves every level below the top.
     */
    public static class AreaInfo implements Serializable {
        private String area;
        private List<AreaInfo> areas;

        public String getArea() { return area; }
        public void setArea(String area) { this.area = area; }
        public List<AreaInfo> getAreas() { return areas; }
        public void setAreas(List<AreaInfo> areas) { this.areas = areas; }
    }
}
