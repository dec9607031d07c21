/*
 * Declares the entity classes that make up a session's Realm schema. library = true marks this as
 * a library module, which Realm requires for models that live in a library. A configuration built
 * with this module gets exactly the listed classes, so an entity left off the list is not in the
 * schema, and queries or writes on it fail.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.annotations.RealmModule

/**
 * The entities of a session's database.
 */
@RealmModule(library = true,
        classes = [
            ChunkEntity::class,
            EventEntity::class,
            TimelineEventEntity::class,
            FilterEntity::class,
            GroupEntity::class,
            GroupSummaryEntity::class,
            ReadReceiptEntity::class,
            RoomEntity::class,
            RoomSummaryEntity::class,
            RoomTagEntity::class,
            SyncEntity::class,
            UserEntity::class,
            IgnoredUserEntity::class,
            BreadcrumbsEntity::class,
            EventAnnotationsSummaryEntity::class,
            ReactionAggregatedSummaryEntity::class,
            EditAggregatedSummaryEntity::class,
            PollResponseAggregatedSummaryEntity::class,
            ReferencesAggregatedSummaryEntity::class,
            PushRulesEntity::class,
            PushRuleEntity::class,
            PushConditionEntity::class,
            PusherEntity::class,
            PusherDataEntity::class,
            ReadReceiptsSummaryEntity::class,
            ReadMarkerEntity::class,
            UserDraftsEntity::class,
            DraftEntity::class,
            HomeServerCapabilitiesEntity::class,
            RoomMemberSummaryEntity::class,
            CurrentStateEventEntity::class,
            UserAccountDataEntity::class,
            ScalarTokenEntity::class,
            WellknownIntegrationManagerConfigEntity::class,
            UserThreePidEntity::class
        ])
/**
 * The class has no body; only its annotation matters.
 */
internal class SessionRealmModule
