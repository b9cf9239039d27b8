/*
 * Builds a weather watch face laid out in a 320 by 320 design space and scaled to the display.
 * buildElements reads the user's preferences, lets selectResources pick the scale and image
 * resources, sets the shared colour styles, and then calls buildDial. buildDial places the time,
 * AM/PM, day, date, digit, status and weather text on one Dial, then attaches the hands layer from
 * buildHands and a background. The helpers share the scale, the styles, the primaryPaint shadow
 * and the preference strings, so preferences must be read and styles set before buildDial runs.
 */
package app.watchface.rules;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.talvezo.aw.watchface.core.WatchFaceRuntime;
import net.talvezo.aw.watchface.mv05.R;
import net.talvezo.data.provider.DataProvider;
import net.talvezo.engine.dial.BackgroundLayer;
import net.talvezo.engine.dial.Dial;
import net.talvezo.engine.dial.HandsLayer;
import net.talvezo.engine.dial.drawing.DrawingSurface;
import net.talvezo.engine.dial.drawing.shape.ShapeRenderer;
import net.talvezo.engine.dial.drawing.shape.arc.ArcConfig;
import net.talvezo.engine.dial.drawing.shape.arc.ArcDirection;
import net.talvezo.engine.dial.drawing.shape.arc.ArcLight;
import net.talvezo.engine.dial.drawing.shape.arc.GradientArc;
import net.talvezo.engine.dial.element.data.DataFormatter;
import net.talvezo.engine.dial.element.data.DataType;
import net.talvezo.engine.dial.element.format.ConstantFormatter;
import net.talvezo.engine.dial.element.format.DayFormatter;
import net.talvezo.engine.dial.element.format.DayMonthFormatter;
import net.talvezo.engine.dial.element.format.DigitsFormatter;
import net.talvezo.engine.dial.element.format.Hour12Formatter;
import net.talvezo.engine.dial.element.format.Hour12NoZeroFormatter;
import net.talvezo.engine.dial.element.format.Hour24Formatter;
import net.talvezo.engine.dial.element.format.MonthDayFormatter;
import net.talvezo.engine.dial.element.status.LeftStatusFormatter;
import net.talvezo.engine.dial.element.status.RightStatusFormatter;
import net.talvezo.engine.dial.element.text.TextElement;
import net.talvezo.engine.dial.element.text.TextStyle;
import net.talvezo.engine.dial.hands.HandsPanel;
import net.talvezo.engine.dial.resource.BackgroundSpec;
import net.talvezo.engine.dial.resource.HandSpec;
import net.talvezo.engine.face.base.BaseWatchFace;
import net.talvezo.format.text.DefaultComplication;
import net.talvezo.format.text.TextFormatter;
import net.talvezo.graphics.text.effect.GlowEffect;
import net.talvezo.graphics.text.effect.ShadowLayer;
import net.talvezo.graphics.text.effect.TextMask;
import net.talvezo.settings.SettingDefaults;

public class WeatherWatchFace extends BaseWatchFace {
    /**
     * A char plus a String concatenates to a String, so this field and the next hold "#"-prefixed
     * colour text that the styles receive as is.
     */
    private static String colorPrimary = '#' + "EFFFFFFF";
    private static String colorShadow = '#' + "26FFFFFF";
    final float ringOuterSize = 64;
    final float ringInnerSize = 50;
    int counter = 0;
    float labelSize = 28;
    /**
     * These style objects are handed to many elements by reference, and addAmPm copies fields from
     * secondaryStyle, so their colours must be final before buildDial runs.
     */
    TextStyle mainStyle = new TextStyle();
    private TextStyle secondaryStyle = new TextStyle();
    private TextStyle accentStyle = new TextStyle();
    private TextStyle alertStyle = new TextStyle();
    private final List pendingItems = new CopyOnWriteArrayList();
    /**
     * Read from preferences in buildElements; only "ALWAYS_DRAWING_COLORED_MODE" changes
     * behaviour, and any other value takes the default colour branch.
     */
    private String alwaysDrawMode;
    /**
     * Drawable ids set by selectResources and read by buildDial (background) and buildHands (hand
     * and foreground). They stay 0 until a matching display size assigns them.
     */
    int backgroundResId;
    int ambientBackgroundResId;
    int foregroundResId;
    int ambientForegroundResId;
    int handResId;
    int ambientHandResId;
    /**
     * Preference strings stay null until buildElements loads them; each helper compares them with
     * "literal".equals(...), so a null value falls into that helper's default branch instead of
     * throwing.
     */
    String temperatureUnit = null;
    private List items = new ArrayList<>();
    String timeFormat = null;
    private String dateFormat = null;
    private String windSpeedUnit = null;
    private String pressureUnit = null;
    /**
     * Shadow shared by most text elements; buildDial sets its radius, offsets and colour before
     * any element receives it.
     */
    final ShadowLayer primaryPaint = new ShadowLayer();
    final ShadowLayer secondaryPaint = new ShadowLayer();
    DataProvider dataSource = new DataProvider();
    private final ShapeRenderer layoutScaler = new ShapeRenderer();
    /**
     * Fixed design-space size and centre; buildHands multiplies them by scale instead of using the
     * real display size.
     */
    private int screenWidth = 320;
    private int screenHeight = 320;
    private float centerX = 160;
    private float centerY = 160;
    private List complications = null;

    /**
     * Adds the date text at a pixel position and size that the caller has already scaled.
     */
    private void addDate(int x, int y, int width, int height, Dial dial) {
        TextElement element = new TextElement();

        element.setStyle(mainStyle);
        element.setAnchor(-10002, -10003);
        element.setUseExternalFont(true);
        // The "8" template plus a space character sets the glyph set the mask reserves room for.
        element.setMask(new TextMask().setTemplate("8").addCharacter(" "));
        element.setShadow(primaryPaint);
        element.setCharSpacing(0.10f);
        element.setScale(1.0f);
        element.loadFont(getContext(), "external_data/data03");
        element.setTextWidth(width);
        element.setTextHeight(height);
        element.setPosition(x, y);
        // Only "ddmm" selects day-first; "mmdd", null and any other value give month-first.
        if ("mmdd".equals(dateFormat)) {
            element.setFormatter(new MonthDayFormatter());
        } else if ("ddmm".equals(dateFormat)) {
            element.setFormatter(new DayMonthFormatter());
        } else {
            element.setFormatter(new MonthDayFormatter());
        }
        dial.addElement(element);
    }

    /**
     * Takes coordinates in design units; createText multiplies them by scale, unlike the pixel
     * arguments of addDate, addDay or addClock.
     */
    private void addWeatherIcon(Dial dial, float x, float y, float width, float height) {
        DataFormatter source = new DataFormatter(DataType.WEATHER_ICON);
        // Font key "data06" makes createText load "external_data/data06".
        LayoutItem item = new LayoutItem("data06", source, x, y, width, height);
        item.scale = 1.0f;
        TextElement element = createText(item);
        element.setShadow(primaryPaint);
        dial.addElement(element);
    }

    /**
     * Like addWeatherIcon, this takes unscaled design units and lets createText apply scale.
     */
    private void addTemperature(Dial dial, float x, float y, float width, float height, float scale) {
        DataFormatter source;

        // Only "FAHRENHEIT" selects Fahrenheit; "CELSIUS", null or any other value gives Celsius.
        // The "f" or "c" suffix matches the extra characters in the mask createText builds.
        if ("FAHRENHEIT".equals(temperatureUnit)) {
            source = new DataFormatter(DataType.TEMPERATURE_F, "f");
        } else {
            source = new DataFormatter(DataType.TEMPERATURE_C, "c");
        }
        LayoutItem item = new LayoutItem("data15", source, x, y, width, height);
        item.scale = scale;
        item.rotation = 0.0f;
        dial.addElement(createText(item));
    }

    /**
     * Adds a "P" and an "A" letter in a width by height box: "P" goes to (x, pmY) and "A" to
     * (x, amY). buildDial passes 121 for both, so the letters share one spot and their updaters
     * and styles decide what shows.
     */
    private void addAmPm(Dial dial, int width, int height, int x, int pmY, int amY) {
        // Three local styles are built for each call; in the 12-hour formats style1 takes the
        // primary active colour, while in other formats style1 and style2 both use the shadow
        // colour.
        TextStyle style1 = new TextStyle();
        TextStyle style2 = new TextStyle();
        TextStyle style3 = new TextStyle();
        // Both 12-hour preference values count as 12-hour here; "24H", null or anything else takes
        // the else branch.
        if (("12H".equals(timeFormat)) || ("12H_NO_ZERO_FRONT".equals(timeFormat))) {
            style1.activeColor = colorPrimary;
            style1.activeShadowColor = colorShadow;
            style1.ambientColor = secondaryStyle.ambientColor;
            style1.ambientShadowColor = secondaryStyle.ambientShadowColor;
            style2.activeColor = colorShadow;
            style2.activeShadowColor = colorShadow;
            style2.ambientColor = secondaryStyle.ambientShadowColor;
            style2.ambientShadowColor = secondaryStyle.ambientShadowColor;
            style3.activeColor = colorShadow;
            style3.activeShadowColor = colorShadow;
            style3.ambientColor = secondaryStyle.ambientShadowColor;
            style3.ambientShadowColor = secondaryStyle.ambientShadowColor;
        } else {
            style1.activeColor = colorShadow;
            style1.activeShadowColor = colorShadow;
            style1.ambientColor = secondaryStyle.ambientShadowColor;
            style1.ambientShadowColor = secondaryStyle.ambientShadowColor;
            style2.activeColor = colorShadow;
            style2.activeShadowColor = colorShadow;
            style2.ambientColor = secondaryStyle.ambientShadowColor;
            style2.ambientShadowColor = secondaryStyle.ambientShadowColor;
            style3.activeColor = colorPrimary;
            style3.activeShadowColor = colorShadow;
            style3.ambientColor = secondaryStyle.ambientShadowColor;
            style3.ambientShadowColor = secondaryStyle.ambientShadowColor;
        }
        TextElement element = new TextElement();
        // Style 1 is Typeface.BOLD, so the letters use bold monospace.
        element.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        element.setAnchor(-10002, -10003);
        element.setRotation(0.0f);
        element.setFormatter(new ConstantFormatter("P"));
        element.setPosition(x, pmY);
        element.setTextWidth(width);
        element.setTextHeight(height);
        element.setShadow(primaryPaint);
        // The "P" element's updater gets style1 and style2 and the element itself, so it can
        // restyle the letter at run time.
        element.setUpdater(new PmCondition(this, element, style1, style2));
        element.setStyle(mainStyle);
        dial.addElement(element);
        // The variable is reused for the second letter; the first element is already in the dial.
        element = new TextElement();
        element.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        element.setAnchor(-10002, -10003);
        element.setRotation(0.0f);
        element.setFormatter(new ConstantFormatter("A"));
        element.setPosition(x, amY);
        element.setShadow(primaryPaint);
        element.setTextWidth(width);
        element.setTextHeight(height);
        // The "A" element's updater receives only style1.
        element.setUpdater(new AmCondition(this, element, style1));
        element.setStyle(mainStyle);
        dial.addElement(element);
    }

    /**
     * Adds a small status text at a pixel position the caller has already scaled, drawn with the
     * given style and formatter.
     */
    private void addStatus(TextStyle style, Dial dial, TextFormatter formatter, int x, int y) {
        // The mask allows "w", "z" and "%" besides the "8" template glyphs.
        TextMask mask = new TextMask();
        mask.template = "8";
        mask.addCharacter("w");
        mask.addCharacter("z");
        mask.addCharacter("%");
        TextElement element = new TextElement();
        element.setStyle(style);
        element.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        element.setAnchor(-10002, -10003);
        element.setUseExternalFont(true);
        element.setMask(mask);
        element.setCharSpacing(0.0f);
        element.loadFont(getContext(), "external_data/data15");
        element.setScale(1.0f);
        // Fixed 9-unit box: 9 pixels at scale 1, and (int) 7.875 = 7 at scale 0.875.
        element.setTextWidth(((int) (this.scale * 9)));
        element.setTextHeight(((int) (this.scale * 9)));
        element.setUpdater(new ColorModeCondition(this));
        element.setPosition(x, y);
        element.setFormatter(formatter);
        dial.addElement(element);
    }

    /**
     * Adds the digit text drawn with DigitsFormatter and the "data10" font, at a 0.95 text scale.
     */
    private void addDigits(int x, int y, int width, int height, Dial dial) {
        TextElement element = new TextElement();
        element.setStyle(mainStyle);
        element.setAnchor(x, y);
        element.setCharSpacing(1.2f);
        element.setShadow(primaryPaint);
        element.setMask(new TextMask().setTemplate("*").addCharacter(" "));
        element.loadFont(getContext(), "external_data/data10");
        element.setTextWidth(width);
        element.setScale(0.95f);
        element.setTextHeight(height);
        element.setFormatter(new DigitsFormatter());
        dial.addElement(element);
    }

    /**
     * Picks the wind-speed data type from the preference; "MPH", "KMPH" and "KNOTS" are matched,
     * and null or any other value falls back to metres per second.
     */
    private void addWindSpeed(Dial dial, float x, float y, float width, float height, float scale) {
        DataFormatter source;
        if ("MPH".equals(windSpeedUnit)) {
            source = new DataFormatter(DataType.WIND_SPEED_MPH, "");
        } else if ("KMPH".equals(windSpeedUnit)) {
            source = new DataFormatter(DataType.WIND_SPEED_KILO_METER_PER_HOUR, "");
        } else if ("KNOTS".equals(windSpeedUnit)) {
            source = new DataFormatter(DataType.WIND_SPEED_KNOTS, "");
        } else {
            source = new DataFormatter(DataType.WIND_SPEED_MPS, "");
        }

        // Same font key as the temperature, so both load "external_data/data15" inside createText.
        LayoutItem item = new LayoutItem("data15", source, x, y, width, height);
        item.scale = scale;
        item.rotation = 0.0f;
        dial.addElement(createText(item));
    }

    /**
     * Adds the day text, using the same "data03" font, spacing and scale as the date.
     */
    private void addDay(int x, int y, int width, int height, Dial dial) {
        TextElement element = new TextElement();
        element.setStyle(mainStyle);
        element.setAnchor(-10002, -10003);
        element.setRotation(0.0f);
        element.setUseExternalFont(true);
        element.setMaskTemplate("8");
        element.setShadow(primaryPaint);
        element.loadFont(getContext(), "external_data/data03");
        element.setCharSpacing(0.10f);
        element.setScale(1.0f);
        element.setTextWidth(width);
        element.setTextHeight(height);
        // Unlike addDate, this element gets an AlwaysTrueCondition updater.
        element.setUpdater(new AlwaysTrueCondition(this));
        element.setPosition(x, y);
        element.setFormatter(new DayFormatter());
        dial.addElement(element);
    }

    /**
     * Hour24Formatter is the starting value, so a null or unknown timeFormat gives 24-hour digits;
     * the "24H" branch only sets the same kind again.
     */
    private void addClock(int x, int y, int width, int height, Dial dial) {
        TextFormatter formatter = new Hour24Formatter();
        if ("12H".equals(timeFormat)) {
            formatter = new Hour12Formatter();
        } else if ("12H_NO_ZERO_FRONT".equals(timeFormat)) {
            formatter = new Hour12NoZeroFormatter();
        } else if ("24H".equals(timeFormat)) {
            formatter = new Hour24Formatter();
        }

        TextElement element = new TextElement();
        element.setStyle(mainStyle);
        element.setAnchor(-10002, -10003);
        element.setRotation(0.0f);
        // Glow at intensity 0.2 on top of the shared shadow, the same settings createText uses.
        GlowEffect glow = new GlowEffect();
        glow.intensity = 0.2f;
        glow.enabled = true;
        element.setGlow(glow);
        element.setShadow(primaryPaint);
        element.setMaskTemplate("8");
        element.setCharSpacing(0.10f);
        element.setScale(1.2f);
        element.loadFont(getContext(), "external_data/data03");
        element.setTextWidth(width);
        element.setTextHeight(height);
        // The cast truncates toward zero: -2 at scale 1, and (int) -1.75 = -1 at scale 0.875.
        element.setLetterSpacing(((int) (-2 * this.scale)));
        element.setPosition(x, y);
        element.setFormatter(formatter);
        element.setUpdater(new AlwaysTrueCondition(this));
        dial.addElement(element);
    }

    /**
     * Turns a LayoutItem given in design units into a styled TextElement for the data-driven texts
     * (icon, temperature, wind speed, direction, unit).
     */
    public TextElement createText(LayoutItem item) {
        // Each of the four numbers is scaled and truncated; for example 181 at scale 0.875 becomes
        // (int) 158.375 = 158.
        int x = ((int) (item.x * this.scale));
        int y = ((int) (item.y * this.scale));
        int width = ((int) (item.width * this.scale));
        int height = ((int) (item.height * this.scale));

        TextElement element = new TextElement();
        element.setFormatter(item.source);
        // The path is built even for a null key, but the check below loads a font only when a key
        // exists.
        String dataPath = "external_data/" + item.dataKey;
        // The "8" template plus "c" and "f" matches the suffixes addTemperature passes.
        element.setMask(new TextMask().setTemplate("8").addCharacter("c").addCharacter("f"));
        // The wind direction and unit items pass a null key, so they skip font loading.
        if (item.dataKey != null) {
            element.loadFont(getContext(), dataPath);
        }
        element.setAnchor(-10002, -10003);
        element.setRotation(item.rotation);
        GlowEffect glow = new GlowEffect();
        glow.enabled = true;
        glow.intensity = 0.2f;
        element.setGlow(glow);
        element.setShadow(primaryPaint);
        // 1 is the default; a non-null item.scale replaces it below.
        element.setScale(1f);
        element.setPosition(width, height);
        if (item.scale != null) {
            element.setScale(item.scale);
        }
        element.setTextWidth(x);
        element.setTextHeight(y);
        element.setUpdater(new AlwaysTrueCondition(this));
        // These texts use secondaryStyle, not mainStyle.
        element.setStyle(this.secondaryStyle);

        return element;
    }

    /**
     * Chooses scale and image ids from the display size. Only 320 by 320 sets the resource ids,
     * and 280 by 280 only sets the scale. Any other size changes nothing here.
     */
    public void selectResources() {
        // Reads timeFormat and temperatureUnit, so buildElements must load those preferences
        // first.
        if (this.displayWidth == 320 && this.displayHeight == 320) {
            this.scale = 1f;
            this.foregroundResId = R.drawable.mv05_ro320_col_fg_pat_00_fahrenheit;
            this.backgroundResId = R.drawable.mv05_ro320_col_bg_pat_00_12h;
            // Only "24H" picks the 24-hour background; both 12-hour values, null and anything else
            // get the 12-hour one.
            if (("24H".equals(this.timeFormat))) {
                this.backgroundResId = R.drawable.mv05_ro320_col_bg_pat_01_24h;
            } else {
                this.backgroundResId = R.drawable.mv05_ro320_col_bg_pat_00_12h;
            }
            // Only "CELSIUS" picks the Celsius foreground; any other value gets the Fahrenheit
            // one.
            if ("CELSIUS".equals(this.temperatureUnit)) {
                this.foregroundResId = R.drawable.mv05_ro320_col_fg_pat_01_celcius;
            } else {
                this.foregroundResId = R.drawable.mv05_ro320_col_fg_pat_00_fahrenheit;
            }
            // Ambient mode reuses the active images at this size.
            this.ambientBackgroundResId = this.backgroundResId;
            this.ambientForegroundResId = this.foregroundResId;
            // The one hand image serves both active and ambient modes.
            this.handResId = R.drawable.mv05_ro320_col_rotator_24h_hand__cut_top_from_45;
            this.ambientHandResId = this.handResId;
            return;
        } else if (this.displayWidth == 280 && this.displayHeight == 280) {
            // 320 × 0.875 = 280, so every design coordinate multiplied by scale fits the smaller
            // display.
            this.scale = 0.875f;
            return;
        }
    }

    /**
     * Builds the list of drawable elements; order matters: style defaults, preferences,
     * selectResources, colour mode, then buildDial.
     */
    @Override
    public List buildElements() {
        // Marks the shared runtime instance active before any elements are built.
        WatchFaceRuntime.getInstance().setActive(true);

        // Default colours are set first; the colour-mode branch below sets them again once the
        // preference is known.
        this.mainStyle.activeColor = WeatherWatchFace.colorPrimary;
        this.mainStyle.activeShadowColor = WeatherWatchFace.colorShadow;
        this.mainStyle.ambientColor = '#' + "EFFFFFFF";
        this.mainStyle.ambientShadowColor = '#' + "00000000";
        this.secondaryStyle.activeColor = WeatherWatchFace.colorPrimary;
        this.secondaryStyle.activeShadowColor = '#' + "00000000";
        this.secondaryStyle.ambientColor = '#' + "EFFFFFFF";
        this.secondaryStyle.ambientShadowColor = '#' + "00000000";
        this.accentStyle.activeColor = "ffffae34";
        this.accentStyle.activeShadowColor = "";
        this.accentStyle.ambientColor = "ffffae34";
        this.accentStyle.ambientShadowColor = "";
        this.alertStyle.activeColor = "cc0000";
        this.alertStyle.activeShadowColor = "32ff0000";
        this.alertStyle.ambientColor = "cc0000";
        this.alertStyle.ambientShadowColor = "32ff0000";
        // The default SharedPreferences of the context hold every setting read below; each
        // getString supplies the value used when the key is absent.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        this.timeFormat = prefs.getString("android_wear_wface_extra_prop_time_format_value", "12H_NO_ZERO_FRONT");
        this.alwaysDrawMode = prefs.getString("android_wear_wface_extra_prop_always_draw_specific_mode_value", SettingDefaults.ALWAYS_DRAW_MODE);
        this.temperatureUnit = prefs.getString("android_wear_wface_extra_prop_weather_temperature_unit_value", "FAHRENHEIT");
        this.pressureUnit = prefs.getString("android_wear_wface_extra_prop_weather_pressure_unit_value", "INCH_HG");
        this.windSpeedUnit = prefs.getString("android_wear_wface_extra_prop_weather_wind_speed_unit_value", "MPH");
        this.dateFormat = prefs.getString("android_wear_wface_extra_prop_date_format_type01_value", "mmdd");
        // Must follow the preference reads, since it depends on timeFormat and temperatureUnit,
        // and must precede buildDial, which needs scale and the resource ids.
        this.selectResources();
        // In coloured always-draw mode the ambient colours equal the active ones, so the face
        // keeps its look in ambient mode; otherwise the styles get the default ambient colours
        // again.
        if ("ALWAYS_DRAWING_COLORED_MODE".equals(this.alwaysDrawMode)) {
            this.mainStyle.activeColor = WeatherWatchFace.colorPrimary;
            this.mainStyle.activeShadowColor = WeatherWatchFace.colorShadow;
            this.mainStyle.ambientColor = WeatherWatchFace.colorPrimary;
            this.mainStyle.ambientShadowColor = WeatherWatchFace.colorShadow;
            this.secondaryStyle.activeColor = WeatherWatchFace.colorPrimary;
            this.secondaryStyle.activeShadowColor = '#' + "00000000";
            this.secondaryStyle.ambientColor = WeatherWatchFace.colorPrimary;
            this.secondaryStyle.ambientShadowColor = '#' + "00000000";
            this.ambientBackgroundResId = this.backgroundResId;
        } else {
            this.mainStyle.activeColor = WeatherWatchFace.colorPrimary;
            this.mainStyle.activeShadowColor = WeatherWatchFace.colorShadow;
            this.mainStyle.ambientColor = '#' + "EFFFFFFF";
            this.mainStyle.ambientShadowColor = '#' + "00000000";
            this.secondaryStyle.activeColor = WeatherWatchFace.colorPrimary;
            this.secondaryStyle.activeShadowColor = '#' + "00000000";
            this.secondaryStyle.ambientColor = '#' + "EFFFFFFF";
            this.secondaryStyle.ambientShadowColor = '#' + "00000000";
        }

        // The dial goes in first, and addCommonLayers then adds its entries to the same list.
        List elements = new CopyOnWriteArrayList<>();
        Dial dial = this.buildDial();
        // Integer division: a 320-pixel display gives radius 160.
        dial.setRadius(this.displayWidth / 2);
        dial.setAnchor(-10002, -10006);
        elements.add(dial);
        addCommonLayers(elements);
        return elements;
    }

    /**
     * Lays out every text element on a new Dial, then attaches hands and background. Pixel
     * positions below are pre-scaled, while the weather items pass design units that createText
     * scales.
     */
    public Dial buildDial() {
        // Zero offsets centre the shadow around each glyph with a 5-unit radius scaled to the
        // display.
        this.primaryPaint.radius = 5f * this.scale;
        this.primaryPaint.dx = 0f * this.scale;
        this.primaryPaint.dy = 0f * this.scale;
        this.primaryPaint.color = Color.parseColor("#ff0071BC");
        this.primaryPaint.enabled = true;
        // Smaller shadow offset one unit down and right; configured here alongside primaryPaint.
        this.secondaryPaint.radius = 2f * this.scale;
        this.secondaryPaint.dx = 1f * this.scale;
        this.secondaryPaint.dy = 1f * this.scale;
        this.secondaryPaint.color = Color.parseColor("#ffff6666");
        this.secondaryPaint.enabled = true;

        // Each value is the design coordinate times scale, truncated; the date box is (int) 10.8 =
        // 10 by (int) 22.68 = 22 at scale 1.
        int dateX = (int) (this.scale * 115);
        int dateY = (int) (this.scale * 99);
        int dateWidth = (int) (this.scale * 20 * 0.54f);
        int dateHeight = (int) (this.scale * 42 * 0.54f);
        int digitsX = (int) (this.scale * 177);
        int digitsY = (int) (this.scale * 99);
        int digitsWidth = (int) (this.scale * 17 * 0.34f);
        int digitsHeight = (int) (this.scale * 36 * 0.34f);
        int textX = (int) (this.scale * 108);
        int textY = (int) (this.scale * 186);
        int textWidth = (int) (this.scale * 17 * 0.364f);
        int textHeight = (int) (this.scale * 36 * 0.364f);
        int clockX = (int) (this.scale * 100);
        int clockY = (int) (this.scale * 123);
        // Clock glyph box: 35 × 0.7 = 24.5 → 24 wide and 62 × 0.7 = 43.4 → 43 high at scale 1.
        int clockWidth = (int) (this.scale * 35 * 0.7f);
        int clockHeight = (int) (this.scale * 62 * 0.7f);
        int dayX = (int) (this.scale * 214);
        int dayY = (int) (this.scale * 142);
        int dayWidth = (int) (this.scale * 28 * 0.3f);
        int dayHeight = (int) (this.scale * 62 * 0.3f);
        int leftIconX = (int) (this.scale * 157);
        int leftIconY = (int) (this.scale * 242);
        int leftIconWidth = (int) (this.scale * 12);
        int leftIconHeight = (int) (this.scale * 12);
        int rightIconX = (int) (this.scale * 227);
        int rightIconY = (int) (this.scale * 242);
        int rightIconWidth = (int) (this.scale * 12);
        int rightIconHeight = (int) (this.scale * 12);
        // Status positions share y = 272 and sit 120 design units apart.
        int leftStatusX = (int) (82 * this.scale);
        int leftStatusY = (int) (272 * this.scale);
        int rightStatusX = (int) (202 * this.scale);
        int rightStatusY = (int) (272 * this.scale);
        // The dial uses the real display size, while element positions come from scaled design
        // units.
        Dial dial = new Dial(this.displayWidth, this.displayHeight);
        // The box is (int) 12.6 = 12 by (int) 13.3 = 13 at scale 1; both letters get x = 214 and y
        // = 121.
        this.addAmPm(dial, (int) (18f * this.scale * 0.7f), (int) (19f * this.scale * 0.7f), (int) (214f * this.scale),
                (int) (121f * this.scale), (int) (121f * this.scale));
        this.addClock(clockX, clockY, clockWidth, clockHeight, dial);
        this.addDay(dayX, dayY, dayWidth, dayHeight, dial);
        this.addDigits(digitsX, digitsY, digitsWidth, digitsHeight, dial);
        this.addDate(dateX, dateY, dateWidth, dateHeight, dial);
        // Both status texts use alertStyle and differ only in formatter and x position.
        this.addStatus(this.alertStyle, dial, new LeftStatusFormatter(), leftStatusX, leftStatusY);
        this.addStatus(this.alertStyle, dial, new RightStatusFormatter(), rightStatusX, rightStatusY);
        // Design-unit arguments; 24 × 1.4 gives 33.6, scaled later in createText.
        this.addWeatherIcon(dial, 24f, 24 * 1.4f, 148f, 181f);
        // A text scale of 1.1 overrides createText's default of 1.
        this.addTemperature(dial, 11.4f, 9.5f, 190f, 181f, 1.1f);
        // 12 × 0.9 = 10.8 and 10 × 0.9 = 9.0, the same first pair the direction item uses below.
        this.addWindSpeed(dial, 12 * 0.9f, 10 * 0.9f, 96f, 181f, 1.1f);
        // The wind direction name gets no font key, so createText loads no external font for it.
        DataFormatter directionSource = new DataFormatter(DataType.WIND_DIRECTION_NAME);
        // The last two arguments work out to 96 + 6 = 102 and 181 + 18 + 8 = 207.
        LayoutItem directionItem = new LayoutItem(null, directionSource, 12 * 0.9f, 10 * 0.9f, 96f + 6f, 181f + 9f * 2f + 8f);
        directionItem.scale = 1.0f;
        dial.addElement(createText(directionItem));
        // 102 and 181 + 9 + 8 = 198, passed as the unit item's last two arguments.
        float unitX = 96f + 6f;
        float unitY = 181f + 9f + 8f;
        // Mirrors the branch order in addWindSpeed, so the printed unit matches the data type
        // chosen there; both fall back to metres per second for unknown values.
        ConstantFormatter unitFormatter = "MPH".equals(this.windSpeedUnit) ? new ConstantFormatter("MPH")
                : "KMPH".equals(this.windSpeedUnit) ? new ConstantFormatter("km/H")
                : "KNOTS".equals(this.windSpeedUnit) ? new ConstantFormatter("kn") : new ConstantFormatter("m/s");
        // A ConstantFormatter serves as the item's source, so createText's setFormatter accepts it
        // as well as a DataFormatter.
        LayoutItem unitItem = new LayoutItem(null, unitFormatter, 11.4f, 9.5f, unitX, unitY);
        unitItem.scale = 1.0f;
        dial.addElement(createText(unitItem));
        // Hands are added after every text element.
        dial.addHands(this.buildHands());
        // Ambient id may differ from the active one only if selectResources or the colour-mode
        // branch set it so.
        BackgroundSpec backgroundSpec = new BackgroundSpec();
        backgroundSpec.activeResId = this.backgroundResId;
        backgroundSpec.ambientResId = this.ambientBackgroundResId;
        BackgroundLayer background = new BackgroundLayer(getContext(), backgroundSpec);
        // drawBackground is set before the layer is attached.
        dial.drawBackground = true;
        dial.setBackground(background);
        return dial;
    }

    /**
     * Builds the panel with five gradient arcs and one rotating hand image, placed at the design
     * centre scaled to the display.
     */
    public HandsLayer buildHands() {
        // Bounds use the fixed 320 design size; setBounds gets scale separately.
        Point size = new Point(this.screenWidth, this.screenHeight);
        HandsPanel panel = new HandsPanel(getContext());
        new DrawingSurface(getContext(), (int) (this.screenWidth * this.scale), (int) (this.screenHeight * this.scale), this.scale);
        // Arcs are configured in design units (centre 160, 160) and receive scale at construction.
        GradientArc leftArc = new GradientArc(getContext(), this.screenWidth, this.screenHeight, this.scale);
        leftArc.clearColors();
        // The middle stop sits at 30 percent of the last: 0.3 × 45 = 13.5, written as 13.500001.
        leftArc.addColorStop("#ff0000", 0.0F);
        leftArc.addColorStop("#ff5b02", 13.500001F);
        leftArc.addColorStop("#ffec48", 45.0F);
        ArcConfig leftArcConfig = new ArcConfig();
        leftArcConfig.direction = ArcDirection.ANTI_CLOCKWISE_LEFT_TURN;
        leftArcConfig.light = ArcLight.CENTER_LIGHT;
        leftArcConfig.strokeWidth = 10.0F;
        // The right arc starts at 126, exactly 180 more than -54, and turns the opposite way, so
        // the pair mirrors through the centre.
        leftArcConfig.startAngle = -54.0F;
        leftArcConfig.centerX = 160.0F;
        leftArcConfig.centerY = 160.0F;
        leftArcConfig.radius = 143.0F;
        leftArc.setConfig(leftArcConfig);
        // Same colour stops, stroke width and radius as the left arc.
        GradientArc rightArc = new GradientArc(getContext(), this.screenWidth, this.screenHeight, this.scale);
        rightArc.clearColors();
        rightArc.addColorStop("#ff0000", 0.0F);
        rightArc.addColorStop("#ff5b02", 13.500001F);
        rightArc.addColorStop("#ffec48", 45.0F);
        ArcConfig rightArcConfig = new ArcConfig();
        rightArcConfig.direction = ArcDirection.CLOCKWISE_RIGHT_TURN;
        rightArcConfig.light = ArcLight.CENTER_LIGHT;
        rightArcConfig.strokeWidth = 10.0F;
        // -54 + 180 = 126, the mirror of the left arc's start.
        rightArcConfig.startAngle = 126.0F;
        rightArcConfig.centerX = 160.0F;
        rightArcConfig.centerY = 160.0F;
        rightArcConfig.radius = 143.0F;
        rightArc.setConfig(rightArcConfig);
        // The glow arcs sit at radius 147, four units outside the 143 arcs, with a thinner stroke;
        // again the middle stop is 30 percent of the last, 0.3 × 65 = 19.5.
        GradientArc leftGlow = new GradientArc(getContext(), this.screenWidth, this.screenHeight, this.scale);
        leftGlow.clearColors();
        leftGlow.addColorStop("#dd0000", 0.0F);
        leftGlow.addColorStop("#ee0000", 19.5F);
        leftGlow.addColorStop("#ff0000", 65.0F);
        ArcConfig leftGlowConfig = new ArcConfig();
        leftGlowConfig.direction = ArcDirection.ANTI_CLOCKWISE_LEFT_TURN;
        leftGlowConfig.light = ArcLight.CENTER_LIGHT;
        leftGlowConfig.strokeWidth = 8.0F;
        // The right glow starts at 185, 180 past this 5, mirroring it as the main arcs do.
        leftGlowConfig.startAngle = 5.0F;
        leftGlowConfig.centerX = 160.0F;
        leftGlowConfig.centerY = 160.0F;
        leftGlowConfig.radius = 147.0F;
        leftGlow.setConfig(leftGlowConfig);
        GradientArc rightGlow = new GradientArc(getContext(), this.screenWidth, this.screenHeight, this.scale);
        rightGlow.clearColors();
        rightGlow.addColorStop("#dd0000", 0.0F);
        rightGlow.addColorStop("#ee0000", 19.5F);
        rightGlow.addColorStop("#ff0000", 65.0F);
        ArcConfig rightGlowConfig = new ArcConfig();
        rightGlowConfig.direction = ArcDirection.CLOCKWISE_RIGHT_TURN;
        rightGlowConfig.light = ArcLight.CENTER_LIGHT;
        rightGlowConfig.strokeWidth = 8.0F;
        rightGlowConfig.startAngle = 185.0F;
        rightGlowConfig.centerX = 160.0F;
        rightGlowConfig.centerY = 160.0F;
        rightGlowConfig.radius = 147.0F;
        rightGlow.setConfig(rightGlowConfig);
        // Inner arc at radius 118 with a 6-unit stroke, starting at -90.
        GradientArc sunArc = new GradientArc(getContext(), this.screenWidth, this.screenHeight, this.scale);
        sunArc.clearColors();
        // Two equal stops from 0 to 360 give the sun arc one solid colour.
        sunArc.addColorStop("#f00000", 0.0F);
        sunArc.addColorStop("#f00000", 360.0F);
        ArcConfig sunArcConfig = new ArcConfig();
        sunArcConfig.direction = ArcDirection.CLOCKWISE_RIGHT_TURN;
        sunArcConfig.light = ArcLight.CENTER_LIGHT;
        sunArcConfig.strokeWidth = 6.0F;
        sunArcConfig.startAngle = -90.0F;
        sunArcConfig.centerX = 160.0F;
        sunArcConfig.centerY = 160.0F;
        sunArcConfig.radius = 118.0F;
        sunArc.setConfig(sunArcConfig);
        // All five arcs go to one updater, which receives this face and is then attached to the
        // panel.
        panel.setUpdater(new ComplicationPainter(this, sunArc, leftArc, rightArc, leftGlow, rightGlow));
        // Bounds must be set before hands are added in this sequence.
        panel.setBounds(size, this.scale);
        // The hand image spans the full 320-unit width and is 90 units high, both scaled.
        HandSpec hour_hand = new HandSpec();
        hour_hand.activeResId = this.handResId;
        hour_hand.ambientResId = this.ambientHandResId;
        // At scale 0.875 this is 280 by (int) 78.75 = 78.
        hour_hand.width = (int) (320 * this.scale);
        hour_hand.height = (int) (90 * this.scale);
        // The span from 88.75 to 448.75 is 360 degrees; with maxValue 144 that is 2.5 degrees per
        // unit if spread evenly, and the 1.25 shift is half of one such step.
        hour_hand.startAngle = 90.0F - 1.25F;
        hour_hand.endAngle = 450.0F - 1.25F;
        // ProgressCalculator receives this spec and the face, and is set as the hand's updater.
        hour_hand.maxValue = 144;
        hour_hand.setUpdater(new ProgressCalculator(this, hour_hand));
        panel.addHand(hour_hand);
        // Foreground id comes from selectResources.
        panel.setForegroundResId(this.foregroundResId);
        HandsLayer watchHands = new HandsLayer();
        watchHands.setPanel(panel);
        // Both offsets come to zero at the two sizes handled: 160 - 320 / 2 = 0, and 0.875 × 160 =
        // 140 with 280 / 2 = 140.
        int handsX = (int) (this.scale * this.centerX);
        int handsY = (int) (this.scale * this.centerY);
        watchHands.setOffsetX(handsX - this.displayWidth / 2);
        watchHands.setOffsetY(handsY - this.displayHeight / 2);
        return watchHands;
    }

    /**
     * Lazily creates the list with one DefaultComplication on the first call; later calls return
     * that same list.
     */
    @Override
    public List getComplications() {
        // The null check ensures the list is filled only once.
        if (this.complications == null) {
            this.complications = new ArrayList();
            DefaultComplication complication = new DefaultComplication();
            this.complications.add(complication);
        }
        return this.complications;
    }
}
