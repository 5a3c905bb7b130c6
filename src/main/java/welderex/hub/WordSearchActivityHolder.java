/*
 * Holds a reference to one WordSearchV5Activity, fixed at construction.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;

public final class WordSearchActivityHolder {

    public final WordSearchV5Activity activity;

    public WordSearchActivityHolder(WordSearchV5Activity activity) {
        this.activity = activity;
    }
}
