/*
 * Wraps the list of connection fields given to the constructor, and getFields returns that same
 * list rather than a copy, so later changes to the list show through.
 */
package net.talvezo.aw.watchface.face01;

import java.util.List;

import net.talvezo.aw.intent_conn.session.ConnectionField;

/**
 * The fields of the phone connection whose values the face stores.
 */
public class ConnectionSession {
    private final List<ConnectionField> fields;

    public ConnectionSession(List<ConnectionField> fields) {
        this.fields = fields;
    }

    public List<ConnectionField> getFields() {
        return fields;
    }
}
