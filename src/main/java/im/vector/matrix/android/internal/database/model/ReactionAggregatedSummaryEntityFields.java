/*
 * Field names for a reaction summary model, with nested $ constants for the sourceLocalEcho and
 * sourceEvents lists. EventAnnotationsSummaryEntityFields.REACTIONS_SUMMARY repeats all of these
 * names behind a reactionsSummary prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class ReactionAggregatedSummaryEntityFields {
    public final static class SOURCE_LOCAL_ECHO {
        public final static String $ = "sourceLocalEcho";
    }

    public final static class SOURCE_EVENTS {
        public final static String $ = "sourceEvents";
    }

    public final static String ADDED_BY_ME = "addedByMe";
    public final static String COUNT = "count";
    public final static String FIRST_TIMESTAMP = "firstTimestamp";
    public final static String KEY = "key";
}
