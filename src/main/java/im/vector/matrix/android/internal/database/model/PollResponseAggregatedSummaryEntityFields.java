/*
 * Field names for a poll response summary model, with nested $ constants for its two source lists.
 * EventAnnotationsSummaryEntityFields.POLL_RESPONSE_SUMMARY repeats each name behind a
 * pollResponseSummary prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class PollResponseAggregatedSummaryEntityFields {
    public final static class SOURCE_LOCAL_ECHO_EVENTS {
        public final static String $ = "sourceLocalEchoEvents";
    }

    public final static class SOURCE_EVENTS {
        public final static String $ = "sourceEvents";
    }

    public final static String AGGREGATED_CONTENT = "aggregatedContent";
    public final static String CLOSED_TIME = "closedTime";
    public final static String NB_OPTIONS = "nbOptions";
}
