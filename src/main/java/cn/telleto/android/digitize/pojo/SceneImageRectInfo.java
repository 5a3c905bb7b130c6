// The app's scene image word areas (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;
import java.util.List;

/** The size of a scene picture and its marked word areas. */
public class SceneImageRectInfo implements Serializable {
    private float width;
    private float height;
    private List<SceneImageDataInfo> data;

    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public List<SceneImageDataInfo> getData() { return data; }
    public void setData(List<SceneImageDataInfo> data) { this.data = data; }
    /** A point on the picture. */
    public static class RectInfo implements Serializable {
        private float x;
        private float y;

        public float getX() { return x; }
        public void setX(float x) { this.x = x; }
        public float getY() { return y; }
        public void setY(float y) { this.y = y; }
    }

    /** One marked area and the words in it. */
    public static class SceneImageDataInfo implements Serializable {
        private RectInfo left_top;
        private RectInfo right_bottom;
        private List<WordSubItem> list;

        public RectInfo getLeft_top() { return left_top; }
        public void setLeft_top(RectInfo left_top) { this.left_top = left_top; }
        public RectInfo getRight_bottom() { return right_bottom; }
        public void setRight_bottom(RectInfo right_bottom) { this.right_bottom = right_bottom; }
        public List<WordSubItem> getList() { return list; }
        public void setList(List<WordSubItem> list) { this.list = list; }
    }

    /** A word shown in an area. */
    public static class WordSubItem implements Serializable {
        private String uwid;
        private String word;
        private String def;

        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getDef() { return def; }
        public void setDef(String def) { this.def = def; }
    }
}
