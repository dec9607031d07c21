/*
 * Holds the field names format and url for a pusher data model.
 */
package im.vector.matrix.android.internal.database.model;

public final class PusherDataEntityFields {
    public final static String FORMAT = "format";
    public final static String URL = "url";
}
