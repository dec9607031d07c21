/*
 * Field names for an annotations summary model keyed by eventId and roomId, with four linked
 * parts: references, reactions, poll responses and edits. Each nested class gives the link's own
 * name as $ plus dotted paths into the linked model. Every suffix matches the standalone fields
 * class for that model, such as ReactionAggregatedSummaryEntityFields for reactionsSummary.
 */
package im.vector.matrix.android.internal.database.model;

public final class EventAnnotationsSummaryEntityFields {
    /**
     * The link is named referencesSummaryEntity rather than referencesSummary, so any hand-built
     * path must use this longer prefix.
     */
    public final static class REFERENCES_SUMMARY_ENTITY {
        public final static String $ = "referencesSummaryEntity";
        public final static String CONTENT = "referencesSummaryEntity.content";
        public final static String EVENT_ID = "referencesSummaryEntity.eventId";
        public final static String SOURCE_EVENTS = "referencesSummaryEntity.sourceEvents";
        public final static String SOURCE_LOCAL_ECHO = "referencesSummaryEntity.sourceLocalEcho";
    }

    public final static class REACTIONS_SUMMARY {
        public final static String $ = "reactionsSummary";
        public final static String ADDED_BY_ME = "reactionsSummary.addedByMe";
        public final static String COUNT = "reactionsSummary.count";
        public final static String FIRST_TIMESTAMP = "reactionsSummary.firstTimestamp";
        public final static String KEY = "reactionsSummary.key";
        public final static String SOURCE_EVENTS = "reactionsSummary.sourceEvents";
        /**
         * The local echo list is sourceLocalEcho here and under references, but
         * sourceLocalEchoEvents under polls and edits, so the suffix depends on the linked model.
         */
        public final static String SOURCE_LOCAL_ECHO = "reactionsSummary.sourceLocalEcho";
    }

    public final static class POLL_RESPONSE_SUMMARY {
        public final static String $ = "pollResponseSummary";
        public final static String AGGREGATED_CONTENT = "pollResponseSummary.aggregatedContent";
        public final static String CLOSED_TIME = "pollResponseSummary.closedTime";
        public final static String NB_OPTIONS = "pollResponseSummary.nbOptions";
        public final static String SOURCE_EVENTS = "pollResponseSummary.sourceEvents";
        public final static String SOURCE_LOCAL_ECHO_EVENTS = "pollResponseSummary.sourceLocalEchoEvents";
    }

    public final static class EDIT_SUMMARY {
        public final static String $ = "editSummary";
        public final static String AGGREGATED_CONTENT = "editSummary.aggregatedContent";
        public final static String LAST_EDIT_TS = "editSummary.lastEditTs";
        public final static String SOURCE_EVENTS = "editSummary.sourceEvents";
        public final static String SOURCE_LOCAL_ECHO_EVENTS = "editSummary.sourceLocalEchoEvents";
    }

    public final static String EVENT_ID = "eventId";
    public final static String ROOM_ID = "roomId";
}
