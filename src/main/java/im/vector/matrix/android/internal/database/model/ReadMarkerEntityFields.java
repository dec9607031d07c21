/*
 * Holds the field names eventId and roomId for a read marker model.
 */
package im.vector.matrix.android.internal.database.model;

public final class ReadMarkerEntityFields {
    public final static String EVENT_ID = "eventId";
    public final static String ROOM_ID = "roomId";
}
