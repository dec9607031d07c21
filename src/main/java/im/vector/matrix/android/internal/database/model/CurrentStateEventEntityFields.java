/*
 * Lists field-name strings for a current-state-event model: four top-level names and, under ROOT,
 * dotted paths into the linked event object. The ROOT leaves match ChunkEntityFields.STATE_EVENTS
 * suffix for suffix, with root as the prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class CurrentStateEventEntityFields {
    public final static class ROOT {
        public final static String $ = "root";
        public final static String AGE = "root.age";
        public final static String AGE_LOCAL_TS = "root.ageLocalTs";
        public final static String CONTENT = "root.content";
        public final static String DECRYPTION_ERROR_CODE = "root.decryptionErrorCode";
        public final static String DECRYPTION_RESULT_JSON = "root.decryptionResultJson";
        public final static String EVENT_ID = "root.eventId";
        public final static String IS_USELESS = "root.isUseless";
        public final static String ORIGIN_SERVER_TS = "root.originServerTs";
        public final static String PREV_CONTENT = "root.prevContent";
        public final static String REDACTS = "root.redacts";
        public final static String ROOM_ID = "root.roomId";
        public final static String SENDER = "root.sender";
        public final static String SEND_STATE_STR = "root.sendStateStr";
        public final static String STATE_KEY = "root.stateKey";
        public final static String TYPE = "root.type";
        public final static String UNSIGNED_DATA = "root.unsignedData";
    }

    /**
     * This EVENT_ID names the top-level field. ROOT.EVENT_ID is a different path that reaches the
     * linked event's own eventId, so the two are easy to mix up when picking a constant.
     */
    public final static String EVENT_ID = "eventId";
    public final static String ROOM_ID = "roomId";
    public final static String STATE_KEY = "stateKey";
    public final static String TYPE = "type";
}
