// Stand-in for the maker's watch-face library (not available): one field of the phone connection.
package net.talvezo.aw.intent_conn.session;

public class ConnectionField {
    private final String key;

    public ConnectionField(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
