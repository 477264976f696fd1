/*
 * Loads config.properties from the classpath once, when the class is first used, and looks up keys
 * as section.key; e.g. getString("reader", "default_link") reads reader.default_link.
 */
package com.ralnotor.reader.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The reader's settings, read from config.properties, keys written section.key. */
public class Config {

    private static final Properties properties = new Properties();

    static {
        try (InputStream in = Config.class.getResourceAsStream("/config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            // A read failure fails class initialization, so no lookup can run on empty settings.
            throw new IllegalStateException(e);
        }
    }

    public static String getString(String section, String key) {
        return properties.getProperty(section + "." + key);
    }

    public static int getInt(String section, String key) {
        return Integer.parseInt(getString(section, key));
    }

    public static String getDefaultLink() {
        return getString("reader", "default_link");
    }
}
