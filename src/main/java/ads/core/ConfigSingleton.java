/*
 * Holds one shared configuration object with a volume starting at zero and slots for a mobile
 * config and a state holder.
 */
package ads.core;

import common.ConfigHandler;

public final class ConfigSingleton {
    public static ConfigSingleton instance;
    public float volume = 0.0f;
    public MobileConfig adMobConfig;
    public StateHolder adStateHolder;

    public ConfigSingleton(ConfigSource source, ConfigHandler handler) {
    }

    public static ConfigSingleton getInstance() {
        // The instance is built on the first call from a new ConfigHandler and ConfigSource; every
        // later call returns that same object.
        if (instance == null) {
            ConfigHandler handler = new ConfigHandler(5);
            ConfigSource source = new ConfigSource(2);
            instance = new ConfigSingleton(source, handler);
        }
        return instance;
    }
}
