package ads.core;

import common.SettingsSource;

/**
 * Accepts a settings source in its constructor and keeps nothing; the class has no state.
 */
public final class SettingsHolder {
    public SettingsHolder(SettingsSource settings) {
    }
}
