/*
 * Field names for a read receipts summary model keyed by eventId and roomId, with a timelineEvent
 * field and a readReceipts list. READ_RECEIPTS gives dotted paths into the receipts, such as
 * readReceipts.userId, for naming a receipt field from the summary.
 */
package im.vector.matrix.android.internal.database.model;

public final class ReadReceiptsSummaryEntityFields {
    public final static class READ_RECEIPTS {
        public final static String $ = "readReceipts";
        public final static String EVENT_ID = "readReceipts.eventId";
        public final static String ORIGIN_SERVER_TS = "readReceipts.originServerTs";
        public final static String PRIMARY_KEY = "readReceipts.primaryKey";
        public final static String ROOM_ID = "readReceipts.roomId";
        public final static String SUMMARY = "readReceipts.summary";
        public final static String USER_ID = "readReceipts.userId";
    }

    public final static String EVENT_ID = "eventId";
    public final static String ROOM_ID = "roomId";
    public final static String TIMELINE_EVENT = "timelineEvent";
}
