/*
 * Names the fields of a stored timeline event for queries. Top-level constants are fields of the
 * event itself. The nested ROOT, ANNOTATIONS and READ_RECEIPTS classes each give a link's name as
 * $ and dotted paths through it, such as "root.eventId". The same top-level names reappear in
 * RoomEntityFields with the prefix "sendingTimelineEvents.", so both classes have to change
 * together.
 */
package im.vector.matrix.android.internal.database.model;

public final class TimelineEventEntityFields {

    /**
     * Paths into the linked root record. ROOT.EVENT_ID ("root.eventId") and the top-level EVENT_ID
     * ("eventId") are different fields, so a query must pick the one that holds the value it
     * compares.
     */
    public static final class ROOT {
        public static final String $ = "root";

        public static final String AGE = "root.age";

        public static final String AGE_LOCAL_TS = "root.ageLocalTs";

        public static final String CONTENT = "root.content";

        public static final String DECRYPTION_ERROR_CODE = "root.decryptionErrorCode";

        public static final String DECRYPTION_RESULT_JSON = "root.decryptionResultJson";

        public static final String EVENT_ID = "root.eventId";

        public static final String IS_USELESS = "root.isUseless";

        public static final String ORIGIN_SERVER_TS = "root.originServerTs";

        public static final String PREV_CONTENT = "root.prevContent";

        public static final String REDACTS = "root.redacts";

        public static final String ROOM_ID = "root.roomId";

        public static final String SENDER = "root.sender";

        public static final String SEND_STATE_STR = "root.sendStateStr";

        public static final String STATE_KEY = "root.stateKey";

        public static final String TYPE = "root.type";

        public static final String UNSIGNED_DATA = "root.unsignedData";
    }

    /**
     * ANNOTATIONS.EVENT_ID and ANNOTATIONS.ROOM_ID reach fields on the linked annotations record,
     * not the event's own eventId and roomId.
     */
    public static final class ANNOTATIONS {
        public static final String $ = "annotations";

        public static final String EDIT_SUMMARY = "annotations.editSummary";

        public static final String EVENT_ID = "annotations.eventId";

        public static final String POLL_RESPONSE_SUMMARY = "annotations.pollResponseSummary";

        public static final String REACTIONS_SUMMARY = "annotations.reactionsSummary";

        public static final String REFERENCES_SUMMARY_ENTITY = "annotations.referencesSummaryEntity";

        public static final String ROOM_ID = "annotations.roomId";
    }

    public static final String IS_UNIQUE_DISPLAY_NAME = "isUniqueDisplayName";

    public static final String DISPLAY_INDEX = "displayIndex";

    public static final String LOCAL_ID = "localId";

    /**
     * READ_RECEIPTS.READ_RECEIPTS is the readReceipts field one level inside the linked
     * readReceipts record. The link itself is READ_RECEIPTS.$.
     */
    public static final class READ_RECEIPTS {
        public static final String $ = "readReceipts";

        public static final String EVENT_ID = "readReceipts.eventId";

        public static final String READ_RECEIPTS = "readReceipts.readReceipts";

        public static final String ROOM_ID = "readReceipts.roomId";

        public static final String TIMELINE_EVENT = "readReceipts.timelineEvent";
    }

    /**
     * ROOM_ID here is "roomId" on the event itself. ROOT.ROOM_ID, ANNOTATIONS.ROOM_ID and
     * READ_RECEIPTS.ROOM_ID reach a field of the same name on a linked record instead.
     */
    public static final String ROOM_ID = "roomId";

    public static final String SENDER_AVATAR = "senderAvatar";

    public static final String SENDER_MEMBERSHIP_EVENT_ID = "senderMembershipEventId";

    public static final String SENDER_NAME = "senderName";

    public static final String CHUNK = "chunk";

    public static final String EVENT_ID = "eventId";
}
