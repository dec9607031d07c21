/*
 * Provides DefaultRoomFactory instances to Dagger from seventeen providers. Five of them give
 * plain dependencies: Monarchy, RoomSummaryMapper, CryptoService, TaskExecutor and SendStateTask.
 * The other twelve give the nested Factory type of a per-room service class, from
 * DefaultTimelineService through DefaultRoomPushRuleService. The constructor only stores the
 * providers, and get() resolves all seventeen and hands them to newInstance, the one place that
 * calls the DefaultRoomFactory constructor. create is a static equivalent of the constructor, and
 * newInstance can be called directly when every dependency is already at hand.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService;
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService;
import im.vector.matrix.android.internal.session.room.state.SendStateTask;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultRoomFactory_Factory implements Factory<DefaultRoomFactory> {
  /**
   * Monarchy comes first in every parameter list here: the constructor, create, newInstance, the
   * get() call and the DefaultRoomFactory constructor call.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomSummaryMapper> roomSummaryMapperProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  /**
   * From here through roomPushRuleServiceFactoryProvider, each field yields a service class's
   * nested Factory type rather than a service object. DefaultRoom_Factory differs here, because it
   * takes the service interfaces themselves.
   */
  private final Provider<DefaultTimelineService.Factory> timelineServiceFactoryProvider;

  private final Provider<DefaultSendService.Factory> sendServiceFactoryProvider;

  private final Provider<DefaultDraftService.Factory> draftServiceFactoryProvider;

  private final Provider<DefaultStateService.Factory> stateServiceFactoryProvider;

  private final Provider<DefaultUploadsService.Factory> uploadsServiceFactoryProvider;

  private final Provider<DefaultReportingService.Factory> reportingServiceFactoryProvider;

  private final Provider<DefaultReadService.Factory> readServiceFactoryProvider;

  private final Provider<DefaultTypingService.Factory> typingServiceFactoryProvider;

  private final Provider<DefaultTagsService.Factory> tagsServiceFactoryProvider;

  private final Provider<DefaultRelationService.Factory> relationServiceFactoryProvider;

  private final Provider<DefaultMembershipService.Factory> membershipServiceFactoryProvider;

  private final Provider<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider;

  /**
   * The last two providers are plain dependencies again, and they close every parameter list of
   * this class in the same order: TaskExecutor, then SendStateTask.
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendStateTask> sendStateTaskProvider;

  /**
   * No provider is called here, so building this factory never creates any dependency. A null
   * provider is stored as is and fails with NullPointerException only once get() dereferences it.
   */
  public DefaultRoomFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<DefaultTimelineService.Factory> timelineServiceFactoryProvider,
      Provider<DefaultSendService.Factory> sendServiceFactoryProvider,
      Provider<DefaultDraftService.Factory> draftServiceFactoryProvider,
      Provider<DefaultStateService.Factory> stateServiceFactoryProvider,
      Provider<DefaultUploadsService.Factory> uploadsServiceFactoryProvider,
      Provider<DefaultReportingService.Factory> reportingServiceFactoryProvider,
      Provider<DefaultReadService.Factory> readServiceFactoryProvider,
      Provider<DefaultTypingService.Factory> typingServiceFactoryProvider,
      Provider<DefaultTagsService.Factory> tagsServiceFactoryProvider,
      Provider<DefaultRelationService.Factory> relationServiceFactoryProvider,
      Provider<DefaultMembershipService.Factory> membershipServiceFactoryProvider,
      Provider<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.timelineServiceFactoryProvider = timelineServiceFactoryProvider;
    this.sendServiceFactoryProvider = sendServiceFactoryProvider;
    this.draftServiceFactoryProvider = draftServiceFactoryProvider;
    this.stateServiceFactoryProvider = stateServiceFactoryProvider;
    this.uploadsServiceFactoryProvider = uploadsServiceFactoryProvider;
    this.reportingServiceFactoryProvider = reportingServiceFactoryProvider;
    this.readServiceFactoryProvider = readServiceFactoryProvider;
    this.typingServiceFactoryProvider = typingServiceFactoryProvider;
    this.tagsServiceFactoryProvider = tagsServiceFactoryProvider;
    this.relationServiceFactoryProvider = relationServiceFactoryProvider;
    this.membershipServiceFactoryProvider = membershipServiceFactoryProvider;
    this.roomPushRuleServiceFactoryProvider = roomPushRuleServiceFactoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
  }

  /**
   * Resolves the providers left to right in constructor order, so a provider that throws keeps the
   * later ones from being asked and no DefaultRoomFactory is built. Each call constructs a new
   * DefaultRoomFactory. Whether the seventeen arguments are fresh or reused depends on how each
   * provider is bound, not on this class.
   */
  @Override
  public DefaultRoomFactory get() {
    return newInstance(monarchyProvider.get(), roomSummaryMapperProvider.get(), cryptoServiceProvider.get(), timelineServiceFactoryProvider.get(), sendServiceFactoryProvider.get(), draftServiceFactoryProvider.get(), stateServiceFactoryProvider.get(), uploadsServiceFactoryProvider.get(), reportingServiceFactoryProvider.get(), readServiceFactoryProvider.get(), typingServiceFactoryProvider.get(), tagsServiceFactoryProvider.get(), relationServiceFactoryProvider.get(), membershipServiceFactoryProvider.get(), roomPushRuleServiceFactoryProvider.get(), taskExecutorProvider.get(), sendStateTaskProvider.get());
  }

  /**
   * Same as calling the constructor, with the providers stored unresolved. Every parameter has a
   * different Provider type, so a swapped argument in this call is a compile error rather than a
   * silent mix-up.
   */
  public static DefaultRoomFactory_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<DefaultTimelineService.Factory> timelineServiceFactoryProvider,
      Provider<DefaultSendService.Factory> sendServiceFactoryProvider,
      Provider<DefaultDraftService.Factory> draftServiceFactoryProvider,
      Provider<DefaultStateService.Factory> stateServiceFactoryProvider,
      Provider<DefaultUploadsService.Factory> uploadsServiceFactoryProvider,
      Provider<DefaultReportingService.Factory> reportingServiceFactoryProvider,
      Provider<DefaultReadService.Factory> readServiceFactoryProvider,
      Provider<DefaultTypingService.Factory> typingServiceFactoryProvider,
      Provider<DefaultTagsService.Factory> tagsServiceFactoryProvider,
      Provider<DefaultRelationService.Factory> relationServiceFactoryProvider,
      Provider<DefaultMembershipService.Factory> membershipServiceFactoryProvider,
      Provider<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider) {
    return new DefaultRoomFactory_Factory(monarchyProvider, roomSummaryMapperProvider, cryptoServiceProvider, timelineServiceFactoryProvider, sendServiceFactoryProvider, draftServiceFactoryProvider, stateServiceFactoryProvider, uploadsServiceFactoryProvider, reportingServiceFactoryProvider, readServiceFactoryProvider, typingServiceFactoryProvider, tagsServiceFactoryProvider, relationServiceFactoryProvider, membershipServiceFactoryProvider, roomPushRuleServiceFactoryProvider, taskExecutorProvider, sendStateTaskProvider);
  }

  /**
   * Builds a DefaultRoomFactory from already-resolved values without touching any provider, for
   * callers that want the same wiring without going through get(). The twelve service factories
   * sit between CryptoService and TaskExecutor, in the same order as the fields.
   */
  public static DefaultRoomFactory newInstance(Monarchy monarchy,
      RoomSummaryMapper roomSummaryMapper, CryptoService cryptoService,
      DefaultTimelineService.Factory timelineServiceFactory,
      DefaultSendService.Factory sendServiceFactory,
      DefaultDraftService.Factory draftServiceFactory,
      DefaultStateService.Factory stateServiceFactory,
      DefaultUploadsService.Factory uploadsServiceFactory,
      DefaultReportingService.Factory reportingServiceFactory,
      DefaultReadService.Factory readServiceFactory,
      DefaultTypingService.Factory typingServiceFactory,
      DefaultTagsService.Factory tagsServiceFactory,
      DefaultRelationService.Factory relationServiceFactory,
      DefaultMembershipService.Factory membershipServiceFactory,
      DefaultRoomPushRuleService.Factory roomPushRuleServiceFactory, TaskExecutor taskExecutor,
      SendStateTask sendStateTask) {
    // Both get() and direct callers reach the object only through this `new`, so the returned
    // factory is always a fresh instance.
    return new DefaultRoomFactory(monarchy, roomSummaryMapper, cryptoService, timelineServiceFactory, sendServiceFactory, draftServiceFactory, stateServiceFactory, uploadsServiceFactory, reportingServiceFactory, readServiceFactory, typingServiceFactory, tagsServiceFactory, relationServiceFactory, membershipServiceFactory, roomPushRuleServiceFactory, taskExecutor, sendStateTask);
  }
}
