/*
 * Keeps key-value settings in the shared config box; getValue returns the value of the first row
 * with the key, or an empty string when there is none.
 */
package com.ixbenor.tables;

import io.objectbox.Property;
import io.objectbox.annotation.Entity;

@Entity
public class Config extends SyncRecord {
    public String key = "";
    public String value = "";

    public Config() {
    }

    /**
     * Building one writes to the store. store saves the first row with this key, or a new row, and
     * then that row's id is copied, so a later save updates it instead of adding a duplicate.
     */
    public Config(String key, String value) {
        Config.store(key, value);
        this.id = Config.findFirstBy(ConfigInfo.keyProperty, key).id;
        this.key = key;
        this.value = value;
    }

    public static Config findFirstBy(Property<Config> property, String value) {
        return EntityBoxes.configBox.query().equal(property, value)
                .build()
                .findFirst();
    }

    public static String getValue(String key) {
        Config config = Config.findFirstBy(ConfigInfo.keyProperty, key);
        return config != null ? config.value : "";
    }

    public static void store(String key, String value){
        Config config = Config.findFirstBy(ConfigInfo.keyProperty, key);

        if (config == null){
            config = new Config();
        }

        config.key = key;
        config.value = value;

        config.save();
    }

    public void save() {
        EntityBoxes.configBox.put(this);
    }

}
