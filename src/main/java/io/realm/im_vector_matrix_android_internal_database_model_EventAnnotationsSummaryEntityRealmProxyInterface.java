/*
 * Declares the Realm persistence accessors for an event-annotation summary record. Each stored
 * field gets a realmGet$/realmSet$ pair: two String fields, links to edit, references and
 * poll-response summary objects, and a list of reaction summaries.
 */
package io.realm;

import im.vector.matrix.android.internal.database.model.EditAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.PollResponseAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.ReactionAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.ReferencesAggregatedSummaryEntity;

public interface im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface {
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    /**
     * A single linked object rather than a list; a Realm object link may be null, so an edit
     * summary need not exist.
     */
    public EditAggregatedSummaryEntity realmGet$editSummary();
    public void realmSet$editSummary(EditAggregatedSummaryEntity value);
    /**
     * Reactions use RealmList, Realm's to-many link type, so the setter takes a whole list rather
     * than one element.
     */
    public RealmList<ReactionAggregatedSummaryEntity> realmGet$reactionsSummary();
    public void realmSet$reactionsSummary(RealmList<ReactionAggregatedSummaryEntity> value);
    public ReferencesAggregatedSummaryEntity realmGet$referencesSummaryEntity();
    public void realmSet$referencesSummaryEntity(ReferencesAggregatedSummaryEntity value);
    public PollResponseAggregatedSummaryEntity realmGet$pollResponseSummary();
    public void realmSet$pollResponseSummary(PollResponseAggregatedSummaryEntity value);
}
