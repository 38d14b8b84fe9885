package com.ixbenor.contacts;

/**
 * Config keys of the API settings that ApiActivity stores and reads.
 */
public class ConfigKeys {
    public static class PrefKey {
        public static final String WEBHOOK_URL = "WEBHOOK_URL";
        public static final String STATUS_URL = "STATUS_URL";
        public static final String SECRET_KEY = "SECRET_KEY";
    }
}
