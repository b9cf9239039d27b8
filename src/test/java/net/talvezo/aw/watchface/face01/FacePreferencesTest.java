/*
 * Round-trips FaceSettings through FacePreferences under Robolectric. setUp gives the session two
 * face ids, a default selection of "b", and connection fields host and port before any load. One
 * test saves every field and checks that it loads back; the other checks what a fresh store gives.
 */
package net.talvezo.aw.watchface.face01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.talvezo.aw.intent_conn.session.ConnectionField;
import net.talvezo.aw.watchface.data.settings.FaceSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacePreferencesTest {
    private FacePreferences preferences;

    /** The phone connection fills the session before settings are loaded. */
    @Before
    public void setUp() {
        preferences = new FacePreferences(RuntimeEnvironment.getApplication());
        SessionState session = preferences.getSessionState();
        // These ids load back joined, as "a,b".
        session.setFaceIds(new String[] {"a", "b"});
        session.setDefaultSelection("b");
        // Only these two fields are synced, so only host_value and port_value are written to the
        // store.
        session.setConnectionSession(new ConnectionSession(List.of(new ConnectionField("host"), new ConnectionField("port"))));
    }

    @Test
    public void savedSettingsLoadBack() {
        FaceSettings settings = new FaceSettings();
        // The values differ from the fresh-store defaults (1, 100, 100, 50, 0, 0, 0), so a field
        // that failed to save would show.
        settings.alwaysOnMode = 2;
        settings.brightness = 70;
        settings.colorModeBrightness = 60;
        settings.dimmedModeBrightness = 30;
        settings.openWatchfaceSelection = "a";
        settings.cardPeekMode = 1;
        settings.cardPeekOpacityMode = 3;
        settings.cardPeekAmbientPeekMode = 4;
        settings.clock1Timezone = "Europe/Berlin";
        settings.clock2Timezone = "Asia/Tokyo";
        settings.clock3Timezone = "America/Denver";
        settings.clock4Timezone = "Africa/Cairo";
        settings.clock5Timezone = "Australia/Perth";
        settings.clock6Timezone = "Europe/Lisbon";
        // port_value is left unset to check that an absent value loads as null.
        settings.connectionValues.put("host_value", "watch.local");
        preferences.saveSettings(settings);

        FaceSettings loaded = preferences.loadSettings();
        assertEquals(List.of(2, 70, 60, 30, 1, 3, 4),
                List.of(loaded.alwaysOnMode, loaded.brightness, loaded.colorModeBrightness, loaded.dimmedModeBrightness,
                        loaded.cardPeekMode, loaded.cardPeekOpacityMode, loaded.cardPeekAmbientPeekMode));
        assertEquals("a", loaded.openWatchfaceSelection);
        assertEquals(List.of("Europe/Berlin", "Asia/Tokyo", "America/Denver", "Africa/Cairo", "Australia/Perth", "Europe/Lisbon"),
                List.of(loaded.clock1Timezone, loaded.clock2Timezone, loaded.clock3Timezone, loaded.clock4Timezone,
                        loaded.clock5Timezone, loaded.clock6Timezone));
        // The sync stores the value under the values' key prefix; the loaded entry has none.
        assertEquals("watch.local", preferences.prefs.getString(settings.connectionValues.getKeyPrefix() + "host_value", null));
        assertEquals("watch.local", loaded.connectionValues.get("host_value"));
        // Never put, so the sync wrote null, which removed the key, and the value loads absent.
        assertNull(loaded.connectionValues.get("port_value"));
    }

    @Test
    public void freshStoreGivesDefaults() {
        FaceSettings loaded = preferences.loadSettings();

        assertEquals(List.of(1, 100, 100, 50, 0, 0, 0),
                List.of(loaded.alwaysOnMode, loaded.brightness, loaded.colorModeBrightness, loaded.dimmedModeBrightness,
                        loaded.cardPeekMode, loaded.cardPeekOpacityMode, loaded.cardPeekAmbientPeekMode));
        assertEquals(List.of("UTC", "UTC", "UTC", "UTC", "UTC", "UTC"),
                List.of(loaded.clock1Timezone, loaded.clock2Timezone, loaded.clock3Timezone, loaded.clock4Timezone,
                        loaded.clock5Timezone, loaded.clock6Timezone));
        // With nothing stored, the selection falls back to the session default "b".
        assertEquals("b", loaded.openWatchfaceSelection);
        assertEquals("a,b", loaded.faceIds);
        // setUp never sets face names, and they load as an empty string.
        assertEquals("", loaded.faceNames);
        // A fresh store holds no connection values, so even a session field loads as null.
        assertNull(loaded.connectionValues.get("host_value"));
    }
}
