/*
 * Copies connection values into the face's shared preferences whenever a sync calls back. For each
 * session field, in list order, it reads the value under the field's key plus "_value" and commits
 * it under that key with the values' prefix in front. An empty field list writes nothing.
 */
package net.talvezo.aw.watchface.face01;

import net.talvezo.aw.intent_conn.session.ConnectionField;
import net.talvezo.aw.intent_conn.session.ConnectionValues;
import net.talvezo.aw.intent_conn.session.SyncListener;

/**
 * Called back by ConnectionValues.sync: stores each session field's value in the face's
 * preferences under the values' key prefix plus "<field key>_value", where loadSettings reads it.
 */
class ConnectionSyncListener implements SyncListener {
    private final FacePreferences preferences;
    private final ConnectionSession session;
    private final ConnectionValues values;

    ConnectionSyncListener(FacePreferences preferences, ConnectionSession session, ConnectionValues values) {
        this.preferences = preferences;
        this.session = session;
        this.values = values;
    }

    @Override
    public void onSync() {
        for (ConnectionField field : session.getFields()) {
            // For example, a field keyed "host" is read as "host_value" and stored as prefix +
            // "host_value".
            String valueKey = field.getKey() + "_value";
            // A null value removes the key, so the field loads back absent.
            preferences.prefs.edit().putString(values.getKeyPrefix() + valueKey, values.get(valueKey)).commit();
        }
    }
}
