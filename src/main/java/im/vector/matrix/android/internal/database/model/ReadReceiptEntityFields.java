/*
 * Field names for a read receipt model, including primaryKey and summary.
 * ReadReceiptsSummaryEntityFields.READ_RECEIPTS repeats each of the six behind a readReceipts
 * prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class ReadReceiptEntityFields {
    public final static String EVENT_ID = "eventId";
    public final static String ORIGIN_SERVER_TS = "originServerTs";
    public final static String PRIMARY_KEY = "primaryKey";
    public final static String ROOM_ID = "roomId";
    public final static String SUMMARY = "summary";
    public final static String USER_ID = "userId";
}
