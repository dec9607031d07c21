/*
 * Field names for a references summary model, with nested $ constants for the sourceLocalEcho and
 * sourceEvents lists. The same names appear behind a referencesSummaryEntity prefix in
 * EventAnnotationsSummaryEntityFields.
 */
package im.vector.matrix.android.internal.database.model;

public final class ReferencesAggregatedSummaryEntityFields {
    public final static class SOURCE_LOCAL_ECHO {
        public final static String $ = "sourceLocalEcho";
    }

    public final static class SOURCE_EVENTS {
        public final static String $ = "sourceEvents";
    }

    public final static String CONTENT = "content";
    public final static String EVENT_ID = "eventId";
}
