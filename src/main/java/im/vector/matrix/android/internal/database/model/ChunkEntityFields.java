/*
 * Gathers field-name strings for a chunk model so code can name fields by constant instead of
 * literal. Plain fields are top-level constants. Each linked list gets a nested class whose $
 * constant is the list's own name and whose other constants are dotted paths into fields of the
 * listed objects, such as timelineEvents.eventId. The compiler cannot check a string against a
 * field, so renaming a model field means changing its string here by hand.
 */
package im.vector.matrix.android.internal.database.model;

public final class ChunkEntityFields {
    /**
     * Every entry is the list name timelineEvents, a dot, then one field of the listed item.
     */
    public final static class TIMELINE_EVENTS {
        public final static String $ = "timelineEvents";
        public final static String ANNOTATIONS = "timelineEvents.annotations";
        public final static String CHUNK = "timelineEvents.chunk";
        public final static String DISPLAY_INDEX = "timelineEvents.displayIndex";
        public final static String EVENT_ID = "timelineEvents.eventId";
        public final static String IS_UNIQUE_DISPLAY_NAME = "timelineEvents.isUniqueDisplayName";
        public final static String LOCAL_ID = "timelineEvents.localId";
        public final static String READ_RECEIPTS = "timelineEvents.readReceipts";
        public final static String ROOM_ID = "timelineEvents.roomId";
        public final static String ROOT = "timelineEvents.root";
        public final static String SENDER_AVATAR = "timelineEvents.senderAvatar";
        public final static String SENDER_MEMBERSHIP_EVENT_ID = "timelineEvents.senderMembershipEventId";
        public final static String SENDER_NAME = "timelineEvents.senderName";
    }

    /**
     * Follows the same pattern for stateEvents. Its sixteen leaf paths carry the same suffixes as
     * CurrentStateEventEntityFields.ROOT, with stateEvents as the prefix instead of root.
     */
    public final static class STATE_EVENTS {
        public final static String $ = "stateEvents";
        public final static String AGE = "stateEvents.age";
        public final static String AGE_LOCAL_TS = "stateEvents.ageLocalTs";
        public final static String CONTENT = "stateEvents.content";
        public final static String DECRYPTION_ERROR_CODE = "stateEvents.decryptionErrorCode";
        public final static String DECRYPTION_RESULT_JSON = "stateEvents.decryptionResultJson";
        public final static String EVENT_ID = "stateEvents.eventId";
        public final static String IS_USELESS = "stateEvents.isUseless";
        public final static String ORIGIN_SERVER_TS = "stateEvents.originServerTs";
        public final static String PREV_CONTENT = "stateEvents.prevContent";
        public final static String REDACTS = "stateEvents.redacts";
        public final static String ROOM_ID = "stateEvents.roomId";
        public final static String SENDER = "stateEvents.sender";
        public final static String SEND_STATE_STR = "stateEvents.sendStateStr";
        public final static String STATE_KEY = "stateEvents.stateKey";
        public final static String TYPE = "stateEvents.type";
        public final static String UNSIGNED_DATA = "stateEvents.unsignedData";
    }

    /**
     * These are the chunk's own fields and carry no prefix.
     */
    public final static String IS_LAST_BACKWARD = "isLastBackward";
    public final static String IS_LAST_FORWARD = "isLastForward";
    public final static String NEXT_TOKEN = "nextToken";
    public final static String PREV_TOKEN = "prevToken";
    public final static String ROOM = "room";
}
