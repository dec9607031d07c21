/*
 * Names the fields of a stored drafts record for queries. The record has a link to a room summary
 * and a userDrafts link. The USER_DRAFTS paths reach the content, mode and linked event ID through
 * that userDrafts link.
 */
package im.vector.matrix.android.internal.database.model;

public final class UserDraftsEntityFields {

    public static final String ROOM_SUMMARY_ENTITY = "roomSummaryEntity";

    public static final class USER_DRAFTS {
        public static final String $ = "userDrafts";

        public static final String CONTENT = "userDrafts.content";

        public static final String DRAFT_MODE = "userDrafts.draftMode";

        public static final String LINKED_EVENT_ID = "userDrafts.linkedEventId";
    }
}
