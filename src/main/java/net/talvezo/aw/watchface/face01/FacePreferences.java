/*
 * Saves watch-face settings in the default shared preferences and rebuilds them on load, with
 * every key and integer default taken from resources. Saving writes each setting through its own
 * editor and commit, then passes the connection values to a sync call whose listener holds this
 * object and the current connection session. Loading reads the same keys, falls back to resource
 * defaults, or to "UTC" for the clock time zones, takes face ids, names and the default selection
 * from the session state, and restores connection field values kept under the values' key prefix.
 * Both paths share a single session state built from four null arguments.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

import net.talvezo.aw.intent_conn.session.ConnectionField;
import net.talvezo.aw.intent_conn.session.ConnectionValues;
import net.talvezo.aw.watchface.data.settings.FaceSettings;
import net.talvezo.aw.watchface.mv05.R;

public class FacePreferences {
    private static final String TAG = FacePreferences.class.getSimpleName();
    /**
     * This store serves every read and write in this object.
     */
    final SharedPreferences prefs;
    private final ResourceResolver resolver;

    public FacePreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        resolver = new ResourceResolver(context);
    }
    /**
     * Java runs field initializers after the superclass constructor and before the constructor
     * body, so this is set before the constructor code runs, whatever its position in the class.
     */
    private final SessionState sessionState = new SessionState(null, null, null, null);

    /**
     * Joins the values with commas and drops the trailing one, so {"a","b"} gives "a,b". Null or
     * empty input gives an empty string, and a null element is appended as "null".
     */
    private String joinWithCommas(String[] values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : values) {
            stringBuilder.append(str);
            stringBuilder.append(",");
        }
        // Removes the comma left after the final element.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the instance held by this object, not a new one.
     */
    public SessionState getSessionState() {
        return sessionState;
    }

    /**
     * Each setting is put and committed on its own editor before the next one starts, so values
     * written before a failure stay stored. Keys are resolved from resources on every call.
     */
    public void saveSettings(FaceSettings settings) {
        SharedPreferences.Editor edit;
        int value = settings.alwaysOnMode;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.pref_watchfaces_enable_always_on_key), value);
        edit.commit();

        value = settings.brightness;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.preference_wear_watch_face_brightness_key), value);
        edit.commit();

        value = settings.colorModeBrightness;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.preference_wear_watch_face_color_mode_brightness_key), value);
        edit.commit();

        value = settings.dimmedModeBrightness;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.preference_wear_watch_face_dimmed_mode_brightness_key), value);
        edit.commit();

        // This selection is stored as a string, unlike the integer modes around it. loadSettings
        // falls back to the session's default selection when it is absent.
        String openWatchfaceSelection = settings.openWatchfaceSelection;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_wear_open_watchface_selection_key), openWatchfaceSelection);
        edit.commit();

        value = settings.cardPeekMode;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.pref_watch_face__card_peek_mode_key), value);
        edit.commit();

        value = settings.cardPeekOpacityMode;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.pref_watch_face__card_peek_opacity_mode_key), value);
        edit.commit();

        value = settings.cardPeekAmbientPeekMode;
        edit = prefs.edit();
        edit.putInt(resolver.getString(R.string.pref_watch_face__card_peek_ambient_peek_mode_key), value);
        edit.commit();

        String clock1Timezone = settings.clock1Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock01_timezone), clock1Timezone);
        edit.commit();

        String clock2Timezone = settings.clock2Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock02_timezone), clock2Timezone);
        edit.commit();

        String clock3Timezone = settings.clock3Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock03_timezone), clock3Timezone);
        edit.commit();

        String clock4Timezone = settings.clock4Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock04_timezone), clock4Timezone);
        edit.commit();

        String clock5Timezone = settings.clock5Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock05_timezone), clock5Timezone);
        edit.commit();

        String clock6Timezone = settings.clock6Timezone;
        edit = prefs.edit();
        edit.putString(resolver.getString(R.string.preference_key_clock06_timezone), clock6Timezone);
        edit.commit();
        // The sync starts only after every preference above has been committed. Its listener gets
        // this object, the session read at this point and the values being synced.
        ConnectionSession session = sessionState.getConnectionSession();
        ConnectionValues connectionValues = settings.connectionValues;
        connectionValues.sync(new ConnectionSyncListener(this, session, connectionValues));
    }

    /**
     * Builds a new FaceSettings on each call. A missing integer key yields its resource default,
     * and a missing clock time zone yields "UTC".
     */
    public FaceSettings loadSettings() {
        FaceSettings settings = new FaceSettings();
        String key = resolver.getString(R.string.pref_watchfaces_enable_always_on_key);
        int defaultValue = resolver.getInteger(R.integer.pref_watchfaces_enable_always_on_default_value);
        settings.alwaysOnMode = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.preference_wear_watch_face_brightness_key);
        defaultValue = resolver.getInteger(R.integer.preference_wear_watch_face_brightness_default_value);
        settings.brightness = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.preference_wear_watch_face_color_mode_brightness_key);
        defaultValue = resolver.getInteger(R.integer.preference_wear_watch_face_color_mode_brightness_default_value);
        settings.colorModeBrightness = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.preference_wear_watch_face_dimmed_mode_brightness_key);
        defaultValue = resolver.getInteger(R.integer.preference_wear_watch_face_dimmed_mode_brightness_default_value);
        settings.dimmedModeBrightness = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.pref_watch_face__card_peek_mode_key);
        defaultValue = resolver.getInteger(R.integer.pref_watch_face__card_peek_mode_default_value);
        settings.cardPeekMode = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.pref_watch_face__card_peek_opacity_mode_key);
        defaultValue = resolver.getInteger(R.integer.pref_watch_face__card_peek_opacity_mode_default_value);
        settings.cardPeekOpacityMode = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.pref_watch_face__card_peek_ambient_peek_mode_key);
        defaultValue = resolver.getInteger(R.integer.pref_watch_face__card_peek_ambient_peek_mode_default_value);
        settings.cardPeekAmbientPeekMode = prefs.getInt(key, defaultValue);
        key = resolver.getString(R.string.preference_key_clock01_timezone);
        settings.clock1Timezone = prefs.getString(key, "UTC");
        key = resolver.getString(R.string.preference_key_clock02_timezone);
        settings.clock2Timezone = prefs.getString(key, "UTC");
        key = resolver.getString(R.string.preference_key_clock03_timezone);
        settings.clock3Timezone = prefs.getString(key, "UTC");
        key = resolver.getString(R.string.preference_key_clock04_timezone);
        settings.clock4Timezone = prefs.getString(key, "UTC");
        key = resolver.getString(R.string.preference_key_clock05_timezone);
        settings.clock5Timezone = prefs.getString(key, "UTC");
        key = resolver.getString(R.string.preference_key_clock06_timezone);
        settings.clock6Timezone = prefs.getString(key, "UTC");
        // Face ids and names come from the session state, not from preferences, and are flattened
        // to comma-separated strings. Null or empty arrays give empty strings.
        String[] faceIds = sessionState.getFaceIds();
        String[] faceNames = sessionState.getFaceNames();
        String defaultSelection = sessionState.getDefaultSelection();
        String ids = joinWithCommas(faceIds);
        String names = joinWithCommas(faceNames);
        key = resolver.getString(R.string.preference_wear_open_watchface_selection_key);
        settings.openWatchfaceSelection = prefs.getString(key, defaultSelection);
        settings.faceIds = ids;
        settings.faceNames = names;
        // getFields is called directly on the session state's connection session, so that session
        // must be present when loading.
        List<ConnectionField> fields = sessionState.getConnectionSession().getFields();
        // Clears any entries the new settings' connection values start with, so only values
        // restored below remain.
        settings.connectionValues.clear();
        // Restore each connection field value stored under the values' key prefix.
        for (ConnectionField field : fields) {
            // The stored key is the prefix plus the field key plus "_value". For example, prefix
            // "conn_" and field "host" read "conn_host_value", and the value is put under
            // "host_value" without the prefix.
            String valueKey = field.getKey() + "_value";
            String prefKey = settings.connectionValues.getKeyPrefix() + valueKey;
            String storedValue = prefs.getString(prefKey, null);
            // A field with no stored value is left out instead of being set to null or a default.
            if (storedValue != null) {
                settings.connectionValues.put(valueKey, storedValue);
            }
        }

        return settings;
    }
}
