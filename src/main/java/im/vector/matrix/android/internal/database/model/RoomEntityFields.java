/*
 * Holds the string names of a stored room's fields, for use in queries. Plain constants name
 * fields of the room itself. Each nested class names a link to other records: its $ is the link's
 * own name, and its other constants are dotted paths through that link, such as
 * "chunks.nextToken". The compiler never checks what these strings contain, so each must match the
 * stored field's name exactly.
 */
package im.vector.matrix.android.internal.database.model;

public final class RoomEntityFields {

    public static final String ROOM_ID = "roomId";

    public static final String MEMBERSHIP_STR = "membershipStr";

    public static final String ARE_ALL_MEMBERS_LOADED = "areAllMembersLoaded";

    /**
     * The twelve suffixes here are the same names TimelineEventEntityFields lists at its top
     * level. A rename there needs the matching path changed here as well.
     */
    public static final class SENDING_TIMELINE_EVENTS {
        public static final String $ = "sendingTimelineEvents";

        public static final String ANNOTATIONS = "sendingTimelineEvents.annotations";

        public static final String CHUNK = "sendingTimelineEvents.chunk";

        public static final String DISPLAY_INDEX = "sendingTimelineEvents.displayIndex";

        public static final String EVENT_ID = "sendingTimelineEvents.eventId";

        public static final String IS_UNIQUE_DISPLAY_NAME = "sendingTimelineEvents.isUniqueDisplayName";

        public static final String LOCAL_ID = "sendingTimelineEvents.localId";

        public static final String READ_RECEIPTS = "sendingTimelineEvents.readReceipts";

        public static final String ROOM_ID = "sendingTimelineEvents.roomId";

        public static final String ROOT = "sendingTimelineEvents.root";

        public static final String SENDER_AVATAR = "sendingTimelineEvents.senderAvatar";

        public static final String SENDER_MEMBERSHIP_EVENT_ID = "sendingTimelineEvents.senderMembershipEventId";

        public static final String SENDER_NAME = "sendingTimelineEvents.senderName";
    }

    /**
     * Paths through the room's chunks, from their tokens and last-forward or last-backward flags
     * to their state and timeline events.
     */
    public static final class CHUNKS {
        public static final String $ = "chunks";

        public static final String IS_LAST_BACKWARD = "chunks.isLastBackward";

        public static final String IS_LAST_FORWARD = "chunks.isLastForward";

        public static final String NEXT_TOKEN = "chunks.nextToken";

        public static final String PREV_TOKEN = "chunks.prevToken";

        public static final String ROOM = "chunks.room";

        public static final String STATE_EVENTS = "chunks.stateEvents";

        public static final String TIMELINE_EVENTS = "chunks.timelineEvents";
    }
}
