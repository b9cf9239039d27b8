// Stand-in for the maker's watch-face library (not available): called back when connection values are synced.
package net.talvezo.aw.intent_conn.session;

public interface SyncListener {
    void onSync();
}
