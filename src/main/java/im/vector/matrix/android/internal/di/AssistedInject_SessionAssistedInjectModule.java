/*
 * Tells Dagger which class to supply whenever code asks for one of twelve room-service Factory
 * interfaces. Each @Binds method maps a DefaultXService.Factory to its
 * DefaultXService_AssistedFactory. With AssistedInject, such a factory takes the values known only
 * at call time as arguments and fills in the rest from the dependency graph. This lets services
 * that need per-call input still be injected. Dagger reads only the method signatures, nothing
 * calls these methods, and the bindings take effect only in a component that includes this module.
 */
package im.vector.matrix.android.internal.di;

import dagger.Binds;

import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService;
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService_AssistedFactory;

@dagger.Module
public abstract class AssistedInject_SessionAssistedInjectModule {
    private AssistedInject_SessionAssistedInjectModule() {}

    /**
     * The parameter type must be assignable to the return type, and Dagger must be able to build
     * the parameter itself. A request for DefaultDraftService.Factory then receives that instance
     * directly, with no extra wrapper. Binding the same Factory type a second time in one
     * component is a duplicate-binding error.
     */
    @Binds
    abstract DefaultDraftService.Factory bind_im_vector_matrix_android_internal_session_room_draft_DefaultDraftService(DefaultDraftService_AssistedFactory factory);

    /**
     * The long method names only keep each method distinct. Dagger ignores them and matches on the
     * parameter and return types.
     */
    @Binds
    abstract DefaultMembershipService.Factory bind_im_vector_matrix_android_internal_session_room_membership_DefaultMembershipService(DefaultMembershipService_AssistedFactory factory);

    @Binds
    abstract DefaultRoomPushRuleService.Factory bind_im_vector_matrix_android_internal_session_room_notification_DefaultRoomPushRuleService(DefaultRoomPushRuleService_AssistedFactory factory);

    @Binds
    abstract DefaultReadService.Factory bind_im_vector_matrix_android_internal_session_room_read_DefaultReadService(DefaultReadService_AssistedFactory factory);

    @Binds
    abstract DefaultRelationService.Factory bind_im_vector_matrix_android_internal_session_room_relation_DefaultRelationService(DefaultRelationService_AssistedFactory factory);

    @Binds
    abstract DefaultReportingService.Factory bind_im_vector_matrix_android_internal_session_room_reporting_DefaultReportingService(DefaultReportingService_AssistedFactory factory);

    /**
     * The same rule holds for every binding below: the return type is the interface that callers
     * inject, and the parameter is the class that fills it.
     */
    @Binds
    abstract DefaultSendService.Factory bind_im_vector_matrix_android_internal_session_room_send_DefaultSendService(DefaultSendService_AssistedFactory factory);

    @Binds
    abstract DefaultStateService.Factory bind_im_vector_matrix_android_internal_session_room_state_DefaultStateService(DefaultStateService_AssistedFactory factory);

    @Binds
    abstract DefaultTagsService.Factory bind_im_vector_matrix_android_internal_session_room_tags_DefaultTagsService(DefaultTagsService_AssistedFactory factory);

    @Binds
    abstract DefaultTimelineService.Factory bind_im_vector_matrix_android_internal_session_room_timeline_DefaultTimelineService(DefaultTimelineService_AssistedFactory factory);

    @Binds
    abstract DefaultTypingService.Factory bind_im_vector_matrix_android_internal_session_room_typing_DefaultTypingService(DefaultTypingService_AssistedFactory factory);

    /**
     * Without this binding, injecting DefaultUploadsService.Factory fails with a missing-binding
     * error when Dagger processes the component, rather than at run time.
     */
    @Binds
    abstract DefaultUploadsService.Factory bind_im_vector_matrix_android_internal_session_room_uploads_DefaultUploadsService(DefaultUploadsService_AssistedFactory factory);
}
