/*
 * Provides two manual entry points driven by -D system properties under Robolectric with native
 * graphics. renderFrame writes chosen preferences, creates WeatherWatchFace at the requested size,
 * fills WatchData from properties with fixed fallbacks, and saves one drawn frame as a PNG.
 * settings builds a connection session from "connection." properties, then loads FaceSettings,
 * overrides its fields from properties, saves, reloads and prints the result. Preferences are
 * committed before create so the face sees them, and the session is filled before loadSettings.
 */
package app.watchface.rules;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.talvezo.aw.intent_conn.session.ConnectionField;
import net.talvezo.aw.intent_conn.session.ConnectionValues;
import net.talvezo.aw.watchface.data.settings.FaceSettings;
import net.talvezo.aw.watchface.face01.ConnectionSession;
import net.talvezo.aw.watchface.face01.FacePreferences;
import net.talvezo.engine.face.DisplayMode;
import net.talvezo.model.state.WatchData;
import net.talvezo.model.state.WatchState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The example start: does the part of the watch-face runtime that hosts the face, from -D
 * properties (see README). Not run by a plain "mvn test".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceHost {
    /**
     * Preferences are stored as PREFIX + name + "_value"; for example, -DtimeFormat=24H becomes
     * android_wear_wface_extra_prop_time_format_value.
     */
    private static final String PREFIX = "android_wear_wface_extra_prop_";

    /**
     * Returns the property, or the fallback when the property is unset; a null fallback gives
     * null.
     */
    private static String get(String name, String fallback) {
        return System.getProperty(name, fallback);
    }

    /** Creates the face with the given preferences and saves one frame as a PNG. */
    @Test
    public void renderFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Pairs of -D property name and preference name. Only properties actually given are
        // written, so the others keep what the store already holds.
        String[][] preferences = {{"timeFormat", "time_format"}, {"dateFormat", "date_format_type01"},
                {"temperatureUnit", "weather_temperature_unit"}, {"windSpeedUnit", "weather_wind_speed_unit"},
                {"alwaysDrawMode", "always_draw_specific_mode"}};
        for (String[] preference : preferences) {
            if (System.getProperty(preference[0]) != null) {
                editor.putString(PREFIX + preference[1] + "_value", System.getProperty(preference[0]));
            }
        }
        editor.commit();

        // Width and height both take this value, so the frame is square; a value that is not a
        // number throws NumberFormatException.
        int size = Integer.parseInt(get("size", "320"));
        WeatherWatchFace face = new WeatherWatchFace();
        face.create(context, size, size);

        WatchData data = new WatchData();
        // The location is set only when latitude is given, and -Dlongitude must then be given too,
        // because Double.valueOf(null) throws.
        if (System.getProperty("latitude") != null) {
            data.weather.latitude = Double.valueOf(get("latitude", null));
            data.weather.longitude = Double.valueOf(get("longitude", null));
        }
        // Weather values stay strings, as WatchData holds them; levels and batteries are parsed to
        // numbers below.
        data.weather.temperature = get("temperature", "16");
        data.weather.humidity = get("humidity", "40");
        data.weather.windSpeed = get("windSpeed", "5");
        data.weather.windDirection = get("windDirection", "225");
        data.weather.icon = get("icon", "*");
        data.levels.daylight = Float.parseFloat(get("daylight", "50"));
        data.levels.night = Float.parseFloat(get("night", "50"));
        data.watchBattery = Integer.parseInt(get("watchBattery", "80"));
        data.phoneBattery = Integer.parseInt(get("phoneBattery", "60"));
        // The time is read without a zone and placed in the JVM default zone; for example,
        // 2026-12-15T18:05:07 in a UTC JVM becomes 18:05:07 UTC.
        Date time = Date.from(LocalDateTime.parse(get("time", "2026-12-15T18:05:07")).atZone(ZoneId.systemDefault()).toInstant());

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The watch's screen is black where the face draws nothing.
        bitmap.eraseColor(Color.BLACK);
        // The mode must name a DisplayMode constant exactly, such as COLOR or AMBIENT, or valueOf
        // throws IllegalArgumentException.
        face.draw(new Canvas(bitmap), new WatchState(time, data), DisplayMode.valueOf(get("mode", "COLOR")));
        String out = get("out", "target/frame.png");
        // The path is relative to the working directory; PNG is lossless, so Android ignores the
        // quality of 100.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out);
    }

    /**
     * Saves FaceSettings (each -D property named like one of its fields) through FacePreferences,
     * and prints what loadSettings gives back.
     */
    @Test
    public void settings() throws Exception {
        FacePreferences preferences = new FacePreferences(RuntimeEnvironment.getApplication());
        List<ConnectionField> fields = new ArrayList<>();
        // Each -Dconnection.<key> property becomes a field keyed <key>; for example,
        // -Dconnection.host=x gives the field "host".
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("connection.")) {
                fields.add(new ConnectionField(name.substring("connection.".length())));
            }
        }
        // The phone connection fills the session before settings are loaded.
        preferences.getSessionState().setConnectionSession(new ConnectionSession(fields));
        if (System.getProperty("sessionFaceIds") != null) {
            // A comma-separated list, so "a,b" gives two ids; spaces around the commas are kept.
            preferences.getSessionState().setFaceIds(get("sessionFaceIds", null).split(","));
        }
        if (System.getProperty("sessionFaceNames") != null) {
            preferences.getSessionState().setFaceNames(get("sessionFaceNames", null).split(","));
        }
        // Always set, so without the property the default selection becomes null.
        preferences.getSessionState().setDefaultSelection(get("sessionDefaultSelection", null));

        // Starts from what is stored (the defaults on a fresh store) and changes what is given.
        FaceSettings settings = preferences.loadSettings();
        for (ConnectionField field : fields) {
            // Stored as <key>_value, the same key ConnectionSyncListener reads when the settings
            // are saved.
            settings.connectionValues.put(field.getKey() + "_value", System.getProperty("connection." + field.getKey()));
        }
        // Only int and String fields can take a property this way: ints are parsed with
        // Integer.valueOf, and every other field receives the raw string.
        for (Field field : FaceSettings.class.getFields()) {
            String value = System.getProperty(field.getName());
            if (value != null) {
                field.set(settings, field.getType() == int.class ? (Object) Integer.valueOf(value) : value);
            }
        }
        preferences.saveSettings(settings);

        // Reloaded from the store, so the printout shows only what survived the round trip.
        FaceSettings loaded = preferences.loadSettings();
        for (Field field : FaceSettings.class.getFields()) {
            // connectionValues is skipped here because it is printed field by field below.
            if (field.getType() != ConnectionValues.class) {
                System.out.println(field.getName() + " = " + field.get(loaded));
            }
        }
        for (ConnectionField field : fields) {
            System.out.println("connection." + field.getKey() + " = " + loaded.connectionValues.get(field.getKey() + "_value"));
        }
    }
}
