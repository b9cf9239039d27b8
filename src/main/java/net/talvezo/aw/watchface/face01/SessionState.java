/*
 * Holds what the connection supplies as plain mutable fields. The constructor sets all four, and
 * each setter replaces one without copying arrays or checking for null, so callers share the
 * arrays they pass.
 */
package net.talvezo.aw.watchface.face01;

/**
 * What the phone connection tells the face: the face ids and names, the default selection and the
 * connection session. The connection fills it through the setters before settings are loaded.
 */
public class SessionState {
    /**
     * FacePreferencesTest shows loadSettings joining these ids with commas: {"a", "b"} loads as
     * "a,b".
     */
    private String[] faceIds;
    private String[] faceNames;
    /**
     * On a fresh store this becomes openWatchfaceSelection; with "b" set, loadSettings gives "b".
     */
    private String defaultSelection;
    private ConnectionSession connectionSession;

    public SessionState(String[] faceIds, String[] faceNames, String defaultSelection, ConnectionSession connectionSession) {
        this.faceIds = faceIds;
        this.faceNames = faceNames;
        this.defaultSelection = defaultSelection;
        this.connectionSession = connectionSession;
    }

    public String[] getFaceIds() {
        return faceIds;
    }

    public void setFaceIds(String[] faceIds) {
        this.faceIds = faceIds;
    }

    public String[] getFaceNames() {
        return faceNames;
    }

    public void setFaceNames(String[] faceNames) {
        this.faceNames = faceNames;
    }

    public String getDefaultSelection() {
        return defaultSelection;
    }

    public void setDefaultSelection(String defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public ConnectionSession getConnectionSession() {
        return connectionSession;
    }

    public void setConnectionSession(ConnectionSession connectionSession) {
        this.connectionSession = connectionSession;
    }
}
