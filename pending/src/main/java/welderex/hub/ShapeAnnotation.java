/*
 * Stores shape attributes as plain fields behind the ShapeProps and SetStore methods. Each setter
 * replaces one reference and a paired getter returns it, but the pairs do not follow the names:
 * addTags feeds getSelected, removeTags feeds getTags, setTags feeds getVisible, retainTags feeds
 * getHidden, and setKey feeds getKey. Each field reads null until its setter runs, and the stored
 * set is the caller's own object.
 */
package welderex.hub;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class ShapeAnnotation extends ShapeBase implements ShapeProps, SetStore {
    public HashSet ids = null;
    public String label = null;
    public HashSet tagNames = null;
    public HashSet skipSet = null;
    public HashSet attrs = null;
    public Matrix transform;

    @Override
    public final Set getTags() {
        return this.tagNames;
    }

    @Override
    public final String getKey() {
        return this.label;
    }

    @Override
    public final void addTags(HashSet tagNames) {
        this.ids = tagNames;
    }

    @Override
    public final Set getSelected() {
        return this.ids;
    }

    @Override
    public final void removeTags(HashSet tagNames) {
        this.tagNames = tagNames;
    }

    @Override
    public final void setTags(HashSet tagNames) {
        this.attrs = tagNames;
    }

    @Override
    public final void setKey(String key) {
        this.label = key;
    }

    @Override
    public final void retainTags(HashSet tagNames) {
        this.skipSet = tagNames;
    }

    @Override
    public final void setTransform(Matrix transform) {
        this.transform = transform;
    }

    @Override
    public final Set getHidden() {
        return this.skipSet;
    }

    @Override
    public final Set getVisible() {
        return this.attrs;
    }
}
