/*
 * Field names for an edit summary model, with nested $ constants for its two lists.
 * EventAnnotationsSummaryEntityFields.EDIT_SUMMARY repeats each of these names behind an
 * editSummary prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class EditAggregatedSummaryEntityFields {
    public final static class SOURCE_LOCAL_ECHO_EVENTS {
        public final static String $ = "sourceLocalEchoEvents";
    }

    public final static class SOURCE_EVENTS {
        public final static String $ = "sourceEvents";
    }

    public final static String AGGREGATED_CONTENT = "aggregatedContent";
    public final static String LAST_EDIT_TS = "lastEditTs";
}
