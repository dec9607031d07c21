/*
 * Names the room summary columns as string constants for building queries. Plain fields name
 * scalar columns. Each nested class names a list or linked property with $, and for linked models
 * also gives dotted paths such as "tags.tagName", which let a query filter summaries by a field of
 * a linked object.
 */
package im.vector.matrix.android.internal.database.model;

/**
 * Property names of the room summary model, for building queries. Each value must equal the model's property name.
 */
public final class RoomSummaryEntityFields {
    /**
     * For list columns only $ is given: it names the list itself, for queries on the list as a
     * whole or on the values it contains.
     */
    public final static class ALIASES {
        public final static String $ = "aliases";
    }
    public final static class HEROES {
        public final static String $ = "heroes";
    }
    public final static class OTHER_MEMBER_IDS {
        public final static String $ = "otherMemberIds";
    }
    public final static class TYPING_USER_IDS {
        public final static String $ = "typingUserIds";
    }
    /**
     * A query on TAG_NAME matches a summary if any of its tags has that name, so a room with two
     * tags matches a query on either one.
     */
    public final static class TAGS {
        public final static String $ = "tags";
        public final static String TAG_NAME = "tags.tagName";
        public final static String TAG_ORDER = "tags.tagOrder";
    }
    public final static class LATEST_PREVIEWABLE_EVENT {
        public final static String $ = "latestPreviewableEvent";
        /**
         * These paths reach the fields of the latest previewable event; a summary whose latest
         * event is null has nothing on the path to match.
         */
        public final static String ROOT = "latestPreviewableEvent.root";
        public final static String EVENT_ID = "latestPreviewableEvent.eventId";
    }
    public final static String AVATAR_URL = "avatarUrl";
    public final static String BREADCRUMBS_INDEX = "breadcrumbsIndex";
    public final static String CANONICAL_ALIAS = "canonicalAlias";
    public final static String DIRECT_USER_ID = "directUserId";
    public final static String DISPLAY_NAME = "displayName";
    public final static String ENCRYPTION_EVENT_TS = "encryptionEventTs";
    public final static String FLAT_ALIASES = "flatAliases";
    public final static String HAS_UNREAD_MESSAGES = "hasUnreadMessages";
    public final static String HIGHLIGHT_COUNT = "highlightCount";
    public final static String INVITED_MEMBERS_COUNT = "invitedMembersCount";
    public final static String INVITER_ID = "inviterId";
    public final static String IS_DIRECT = "isDirect";
    public final static String IS_ENCRYPTED = "isEncrypted";
    public final static String JOINED_MEMBERS_COUNT = "joinedMembersCount";
    /**
     * This and the other two *_STR constants name the private string columns behind the typed
     * membership, versioning state and trust level properties. Queries on them compare enum names,
     * for example "INVITE".
     */
    public final static String MEMBERSHIP_STR = "membershipStr";
    public final static String NOTIFICATION_COUNT = "notificationCount";
    public final static String READ_MARKER_ID = "readMarkerId";
    public final static String ROOM_ENCRYPTION_TRUST_LEVEL_STR = "roomEncryptionTrustLevelStr";
    public final static String ROOM_ID = "roomId";
    public final static String TOPIC = "topic";
    public final static String USER_DRAFTS = "userDrafts";
    public final static String VERSIONING_STATE_STR = "versioningStateStr";
}
