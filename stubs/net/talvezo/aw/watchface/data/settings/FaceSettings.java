// Stand-in for the maker's watch-face library (not available): the face's stored settings.
package net.talvezo.aw.watchface.data.settings;

import net.talvezo.aw.intent_conn.session.ConnectionValues;

public class FaceSettings {
    public int alwaysOnMode;
    public int brightness;
    public int colorModeBrightness;
    public int dimmedModeBrightness;
    public String openWatchfaceSelection;
    public int cardPeekMode;
    public int cardPeekOpacityMode;
    public int cardPeekAmbientPeekMode;
    public String clock1Timezone;
    public String clock2Timezone;
    public String clock3Timezone;
    public String clock4Timezone;
    public String clock5Timezone;
    public String clock6Timezone;
    public String faceIds;
    public String faceNames;
    public final ConnectionValues connectionValues = new ConnectionValues("connection_");
}
