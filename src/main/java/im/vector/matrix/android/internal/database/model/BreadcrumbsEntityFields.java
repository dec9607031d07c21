/*
 * Holds the field name recentRoomIds, nested under RECENT_ROOM_IDS as its $ constant.
 */
package im.vector.matrix.android.internal.database.model;

public final class BreadcrumbsEntityFields {
    public static final class RECENT_ROOM_IDS {
        public static final String $ = "recentRoomIds";
    }
}
