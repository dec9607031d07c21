/*
 * Holds the three field names of a draft model: content, draftMode and linkedEventId.
 */
package im.vector.matrix.android.internal.database.model;

public final class DraftEntityFields {
    public final static String CONTENT = "content";
    public final static String DRAFT_MODE = "draftMode";
    public final static String LINKED_EVENT_ID = "linkedEventId";
}
