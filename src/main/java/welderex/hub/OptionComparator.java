/*
 * Orders camera config options by the natural order of their id strings.
 */
package welderex.hub;

import androidx.camera.core.impl.Config;

import java.util.Comparator;

public final class OptionComparator implements Comparator<Config.Option<?>> {
    @Override
    public final int compare(Config.Option<?> opt0, Config.Option<?> opt1) {
        return opt0.getId().compareTo(opt1.getId());
    }
}
