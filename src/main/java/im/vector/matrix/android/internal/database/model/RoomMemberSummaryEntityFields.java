/*
 * Names the fields of a stored room-member summary for queries, from user and room IDs to display
 * name, avatar and reason. MEMBERSHIP_STR is the same text as in RoomEntityFields.
 */
package im.vector.matrix.android.internal.database.model;

public final class RoomMemberSummaryEntityFields {

    public static final String AVATAR_URL = "avatarUrl";

    public static final String DISPLAY_NAME = "displayName";

    public static final String IS_DIRECT = "isDirect";

    public static final String MEMBERSHIP_STR = "membershipStr";

    public static final String PRIMARY_KEY = "primaryKey";

    public static final String REASON = "reason";

    public static final String ROOM_ID = "roomId";

    public static final String USER_ID = "userId";
}
