// Stand-in for the maker's watch-face library (not available): the values of the phone connection's fields.
package net.talvezo.aw.intent_conn.session;

import java.util.HashMap;
import java.util.Map;

public class ConnectionValues {
    private final String keyPrefix;
    private final Map<String, String> values = new HashMap<>();

    public ConnectionValues(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void clear() {
        values.clear();
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    /** There is no phone here to sync with, so the listener is called back at once. */
    public void sync(SyncListener listener) {
        listener.onSync();
    }
}
