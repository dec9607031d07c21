/*
 * Field names for a group summary model: five plain fields and two lists, userIds and roomIds,
 * whose names sit in nested $ constants. Unlike the chunk lists, these nested classes hold no
 * dotted paths.
 */
package im.vector.matrix.android.internal.database.model;

public final class GroupSummaryEntityFields {
    public final static class USER_IDS {
        public final static String $ = "userIds";
    }

    public final static class ROOM_IDS {
        public final static String $ = "roomIds";
    }

    public final static String AVATAR_URL = "avatarUrl";
    public final static String DISPLAY_NAME = "displayName";
    public final static String GROUP_ID = "groupId";
    public final static String MEMBERSHIP_STR = "membershipStr";
    public final static String SHORT_DESCRIPTION = "shortDescription";
}
