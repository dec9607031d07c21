/*
 * Holds the event model's column names as string constants, so queries do not spell them by hand.
 * Each value must equal the property name in the event model exactly; a mismatch only shows at run
 * time, as a query that fails or matches nothing.
 */
package im.vector.matrix.android.internal.database.model;

/**
 * Property names of the event model, for building queries. The same names appear with a prefix under
 * ChunkEntityFields.STATE_EVENTS, CurrentStateEventEntityFields.ROOT and TimelineEventEntityFields.ROOT.
 */
public final class EventEntityFields {
    public final static String AGE = "age";
    public final static String AGE_LOCAL_TS = "ageLocalTs";
    public final static String CONTENT = "content";
    public final static String DECRYPTION_ERROR_CODE = "decryptionErrorCode";
    public final static String DECRYPTION_RESULT_JSON = "decryptionResultJson";
    public final static String EVENT_ID = "eventId";
    public final static String IS_USELESS = "isUseless";
    public final static String ORIGIN_SERVER_TS = "originServerTs";
    public final static String PREV_CONTENT = "prevContent";
    public final static String REDACTS = "redacts";
    public final static String ROOM_ID = "roomId";
    public final static String SENDER = "sender";
    /**
     * Queries on send state go through this private backing column, which holds the enum name.
     */
    public final static String SEND_STATE_STR = "sendStateStr";
    public final static String STATE_KEY = "stateKey";
    public final static String TYPE = "type";
    public final static String UNSIGNED_DATA = "unsignedData";
}
