package welderex.hub;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

public final class OptionComparator implements Comparator<Config.Option<?>> {
    @Override
    public final int compare(Config.Option<?> opt0, Config.Option<?> opt1) {
        return OptionsBundle.a(opt0, opt1);
    }
}
