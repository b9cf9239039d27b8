/*
 * Renders WeatherWatchFace under Robolectric and asserts on the recorded draw history. The frame
 * helper clears and writes preferences, creates the face, draws one frame at a fixed time, and
 * keeps the shadow canvas and the bitmap description that text, arcs and the drawable checks read.
 * Every frame call replaces both, so these helpers see only the latest frame. The default zone is
 * forced to UTC before each test and restored after, so clock text and sun times don't depend on
 * the machine.
 */
package app.watchface.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import net.talvezo.engine.face.DisplayMode;
import net.talvezo.model.state.WatchData;
import net.talvezo.model.state.WatchState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas.ArcPaintHistoryEvent;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Draws WeatherWatchFace as the host does and reads what the frame holds. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWatchFaceTest {
    /**
     * Captured when the instance is built, before setUp changes the default zone, so tearDown can
     * restore it.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();
    private final WatchData data = new WatchData();
    private ShadowLegacyCanvas canvas;
    /**
     * The shadow bitmap's description of what was drawn into it, including drawable names and
     * transforms such as "rotate 178.75 160.0 160.0".
     */
    private String bitmaps;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        data.weather.temperature = "16";
        data.weather.humidity = "40";
        data.weather.windSpeed = "10";
        data.weather.windDirection = "225";
        data.weather.icon = "R";
        // A location at 0, 0 lets the sun arc draw; missingWeatherSkipsOnlyItsOwnGauge nulls
        // latitude to remove it.
        data.weather.latitude = 0.0;
        data.weather.longitude = 0.0;
        data.levels.daylight = 50;
        data.levels.night = 20;
        data.watchBattery = 80;
        data.phoneBattery = 60;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    /** Creates the face with the given preferences (name, value, ...) and draws one frame. */
    private List<String> frame(int size, int month, int day, int hour, int minute, DisplayMode mode, String... preferences) {
        // clear() drops preferences from an earlier frame in the same test, so every call starts
        // from the defaults.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear();
        // Arguments come in name-value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < preferences.length; i += 2) {
            editor.putString("android_wear_wface_extra_prop_" + preferences[i] + "_value", preferences[i + 1]);
        }
        editor.commit();
        WeatherWatchFace face = new WeatherWatchFace();
        face.create(RuntimeEnvironment.getApplication(), size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas target = new Canvas(bitmap);
        // Calendar months are 0-based, hence month - 1; seconds are fixed at 7, which the face
        // shows as "07".
        face.draw(target, new WatchState(new GregorianCalendar(2026, month - 1, day, hour, minute, 7).getTime(), data), mode);
        canvas = (ShadowLegacyCanvas) Shadows.shadowOf(target);
        bitmaps = Shadows.shadowOf(bitmap).getDescription();
        List<String> texts = new ArrayList<>();
        // Texts are kept in draw order, with duplicates.
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private List<String> frame(int hour, String... preferences) {
        // 15 December 2026 is a Tuesday, hence "TUE" in the tests.
        return frame(320, 12, 15, hour, 5, DisplayMode.COLOR, preferences);
    }

    /**
     * Returns the first drawn text equal to the argument.
     */
    private TextHistoryEvent text(String text) {
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            if (canvas.getDrawnTextEvent(i).text.equals(text)) {
                return canvas.getDrawnTextEvent(i);
            }
        }
        throw new AssertionError("not drawn: " + text);
    }

    /** The arcs drawn with the given radius, in pixels, in the order they were drawn. */
    private List<ArcPaintHistoryEvent> arcs(float radius) {
        List<ArcPaintHistoryEvent> found = new ArrayList<>();
        for (int i = 0; i < canvas.getArcPaintHistoryCount(); i++) {
            // Matches by exact float equality of the oval width with the diameter; for example,
            // radius 143 × 0.875 = 125.125 needs width 250.25.
            if (canvas.getDrawnArc(i).oval.width() == radius * 2) {
                found.add(canvas.getDrawnArc(i));
            }
        }
        return found;
    }

    @Test
    public void drawsBackgroundHandAndClockInDefaultFormat() {
        List<String> texts = frame(18);

        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_bg_pat_00_12h"));
        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_rotator_24h_hand__cut_top_from_45"));
        // The default format shows the hour without a leading zero.
        assertTrue(texts.toString(), texts.contains("6:05"));
    }

    @Test
    public void showsTimeDateWeekdayAndSeconds() {
        List<String> texts = frame(18);

        // The default date is month.day, and "07" is the seconds.
        assertTrue(texts.toString(), texts.containsAll(List.of("6:05", "12.15", "TUE", "07")));
    }

    @Test
    public void clockAndDateFollowTheirFormats() {
        // An explicit 12H pads the hour, giving "06:05", unlike the default "6:05".
        assertTrue(frame(18, "time_format", "12H").contains("06:05"));
        assertTrue(frame(18, "time_format", "24H").contains("18:05"));
        // An unknown time format keeps the 24-hour clock.
        assertTrue(frame(18, "time_format", "OTHER").contains("18:05"));
        // ddmm puts the day first, giving "15.12".
        assertTrue(frame(18, "date_format_type01", "ddmm").contains("15.12"));
    }

    @Test
    public void amPmLetterShowsBrightByHalfOfDayOnlyInTwelveHourFormats() {
        List<String> afternoon = frame(18, "time_format", "12H");
        assertTrue(afternoon.contains("P"));
        assertFalse(afternoon.contains("A"));
        assertEquals(0xEFFFFFFF, text("P").paint.getColor());

        // The default format also shows the letter, so it counts as twelve-hour.
        List<String> morning = frame(9);
        assertTrue(morning.contains("A"));
        assertFalse(morning.contains("P"));
        assertEquals(0xEFFFFFFF, text("A").paint.getColor());

        List<String> twentyFour = frame(9, "time_format", "24H");
        assertFalse(twentyFour.contains("A"));
        assertFalse(twentyFour.contains("P"));
    }

    @Test
    public void showsWeatherInDefaultUnits() {
        List<String> texts = frame(18);

        // 16 °C is 60.8 °F; 10 m/s is 22.4 mph; 225 degrees is south-west.
        assertTrue(texts.toString(), texts.containsAll(List.of("61f", "22", "MPH", "SW", "R")));
    }

    @Test
    public void temperatureAndWindFollowTheirUnits() {
        assertTrue(frame(18, "weather_temperature_unit", "CELSIUS").contains("16c"));
        // 10 m/s × 3.6 = 36 km/h, and 10 × 1.944 ≈ 19.4, shown as 19 knots.
        assertTrue(frame(18, "weather_wind_speed_unit", "KMPH").containsAll(List.of("36", "km/H")));
        assertTrue(frame(18, "weather_wind_speed_unit", "KNOTS").containsAll(List.of("19", "kn")));
        // An unknown unit reads metres per second, in the value and in the label.
        assertTrue(frame(18, "weather_wind_speed_unit", "OTHER").containsAll(List.of("10", "m/s")));
    }

    @Test
    public void drawsSunArcAndGaugesFromWeatherAndLevels() {
        frame(320, 3, 20, 12, 0, DisplayMode.COLOR);

        // At 0°, 0° on 20 March the sun rises near 06:04 and sets near 18:10: from about 91 to
        // 272 degrees of the day, drawn from the top (-90) clockwise.
        ArcPaintHistoryEvent sun = arcs(118).get(0);
        // Start 91 - 90 = 1 degree, and the sweep is 272 - 91 = 181, within 1.5 of 181.5.
        assertEquals(1f, sun.startAngle, 1.5f);
        assertEquals(181.5f, sun.sweepAngle, 1.5f);
        // Daylight 50 and night 20 of 100 on 0..45; the left arc turns anticlockwise.
        assertEquals(-22.5f, arcs(143).get(0).sweepAngle, 0.01f);
        // 20 / 100 × 45 = 9 degrees, positive on the clockwise arc; the first is 50 / 100 × 45 =
        // 22.5, negated.
        assertEquals(9f, arcs(143).get(1).sweepAngle, 0.01f);
        // 61 °F on -20..120 and humidity 40 on 0..65.
        assertEquals(-81f / 140f * 65f, arcs(147).get(0).sweepAngle, 0.01f);
        // 40 / 100 × 65 = 26 degrees.
        assertEquals(26f, arcs(147).get(1).sweepAngle, 0.01f);
    }

    @Test
    public void gaugeScalesFollowTheTemperatureUnitAndEachColourStop() {
        frame(18, "weather_temperature_unit", "CELSIUS");
        // 16 °C on -20..70.
        assertEquals(-36f / 70f * 65f, arcs(147).get(0).sweepAngle, 0.01f);
        // Daylight 22.5 has passed the 13.5 stop but not the 45 one.
        assertEquals(0xFFFF5B02, arcs(143).get(0).paint.getColor());
        // Night 9 has reached only the first stop.
        assertEquals(0xFFFF0000, arcs(143).get(1).paint.getColor());
    }

    @Test
    public void missingWeatherSkipsOnlyItsOwnGauge() {
        // Without a location the sun arc goes, leaving the two level arcs and the two weather
        // gauges.
        data.weather.latitude = null;
        frame(18);
        assertEquals(0, arcs(118).size());
        assertEquals(4, canvas.getArcPaintHistoryCount());

        data.weather.latitude = 0.0;
        // Missing humidity removes only its own arc at radius 147; the sun arc stays.
        data.weather.humidity = null;
        frame(18);
        assertEquals(1, arcs(118).size());
        assertEquals(1, arcs(147).size());
    }

    @Test
    public void rotatorHandTurnsToItsValue() {
        frame(320, 12, 15, 18, 0, DisplayMode.COLOR);

        // At 18:00, 144 - 144 × 0.75 = 36 of 144 steps: 88.75 + 360 × 36 / 144 = 178.75 degrees.
        assertTrue(bitmaps, bitmaps.contains("rotate 178.75 160.0 160.0"));
    }

    @Test
    public void statusLineShowsOnlyInColourMode() {
        List<String> colour = frame(320, 12, 15, 18, 5, DisplayMode.COLOR);
        assertTrue(colour.containsAll(List.of("80%", "60%")));

        List<String> ambient = frame(320, 12, 15, 18, 5, DisplayMode.AMBIENT);
        assertFalse(ambient.contains("80%"));
        assertFalse(ambient.contains("60%"));
        // Ambient still draws the clock, the weekday, the temperature and the wind label.
        assertTrue(ambient.toString(), ambient.containsAll(List.of("6:05", "TUE", "61f", "MPH")));
    }

    @Test
    public void drawablesFollowTimeFormatAndTemperatureUnit() {
        frame(18);
        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_fg_pat_00_fahrenheit"));

        // Both preferences in one frame change the background and foreground drawables together.
        frame(18, "time_format", "24H", "weather_temperature_unit", "CELSIUS");
        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_bg_pat_01_24h"));
        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_fg_pat_01_celcius"));
    }

    @Test
    public void smallDisplayDrawsEverythingAtScaleWithoutDrawables() {
        // 280 / 320 = 0.875 is the scale applied to every size and radius.
        frame(280, 12, 15, 18, 5, DisplayMode.COLOR);

        assertFalse(bitmaps, bitmaps.contains("drawable/"));
        // Clock box 62 × 0.7 × 0.875 = 37.98, truncated to 37, times the clock's own scale 1.2.
        assertEquals(37 * 1.2f, text("6:05").paint.getTextSize(), 0.01f);
        assertEquals(87f, text("6:05").x, 0.01f);
        // Radius 143 scales to 125.125, and the stroke of 10 scales to 8.75.
        assertEquals(143f * 0.875f * 2, arcs(143f * 0.875f).get(0).oval.width(), 0.01f);
        assertEquals(10f * 0.875f, arcs(143f * 0.875f).get(0).paint.getStrokeWidth(), 0.01f);
    }

    @Test
    public void colouredAlwaysDrawModeKeepsActiveColoursInAmbient() {
        // The coloured always-draw mode keeps the colour background and the text shadow 0x26FFFFFF
        // even in ambient.
        frame(320, 12, 15, 18, 5, DisplayMode.AMBIENT, "always_draw_specific_mode", "ALWAYS_DRAWING_COLORED_MODE");
        assertTrue(bitmaps, bitmaps.contains("drawable/mv05_ro320_col_bg_pat_00_12h"));
        assertEquals(0x26FFFFFF, Shadows.shadowOf(text("6:05").paint).getShadowColor());

        // The default dimmed mode drops the shadow in ambient.
        frame(320, 12, 15, 18, 5, DisplayMode.AMBIENT);
        assertEquals(0, Shadows.shadowOf(text("6:05").paint).getShadowColor());
    }
}
