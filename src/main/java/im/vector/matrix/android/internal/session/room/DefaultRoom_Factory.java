/*
 * Builds DefaultRoom objects for Dagger from eighteen providers. These are a String room id,
 * Monarchy, RoomSummaryMapper, twelve service interfaces from TimelineService through
 * RoomPushRuleService, plus CryptoService, TaskExecutor and SendStateTask. Unlike
 * DefaultRoomFactory_Factory, it receives service objects rather than service factories, along
 * with the room id. The constructor and create only store the providers. get() resolves all
 * eighteen and passes them to newInstance, the sole place the DefaultRoom constructor is called.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.api.session.room.members.MembershipService;
import im.vector.matrix.android.api.session.room.model.relation.RelationService;
import im.vector.matrix.android.api.session.room.notification.RoomPushRuleService;
import im.vector.matrix.android.api.session.room.read.ReadService;
import im.vector.matrix.android.api.session.room.reporting.ReportingService;
import im.vector.matrix.android.api.session.room.send.DraftService;
import im.vector.matrix.android.api.session.room.send.SendService;
import im.vector.matrix.android.api.session.room.state.StateService;
import im.vector.matrix.android.api.session.room.tags.TagsService;
import im.vector.matrix.android.api.session.room.timeline.TimelineService;
import im.vector.matrix.android.api.session.room.typing.TypingService;
import im.vector.matrix.android.api.session.room.uploads.UploadsService;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper;
import im.vector.matrix.android.internal.session.room.state.SendStateTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultRoom_Factory implements Factory<DefaultRoom> {
  /**
   * The room id comes through a plain Provider<String>, so its value depends entirely on which
   * String the graph supplies. get() reads it first, before any service is resolved.
   */
  private final Provider<String> roomIdProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomSummaryMapper> roomSummaryMapperProvider;

  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<SendService> sendServiceProvider;

  private final Provider<DraftService> draftServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<UploadsService> uploadsServiceProvider;

  private final Provider<ReportingService> reportingServiceProvider;

  private final Provider<ReadService> readServiceProvider;

  private final Provider<TypingService> typingServiceProvider;

  private final Provider<TagsService> tagsServiceProvider;

  /**
   * In this class's parameter lists CryptoService sits between TagsService and RelationService,
   * while DefaultRoomFactory_Factory puts it third, right after RoomSummaryMapper. Code that moves
   * values between the two must follow each class's own order.
   */
  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<RelationService> relationServiceProvider;

  /**
   * The type is MembershipService, but the name is roomMembersService throughout, including in the
   * DefaultRoom constructor call.
   */
  private final Provider<MembershipService> roomMembersServiceProvider;

  private final Provider<RoomPushRuleService> roomPushRuleServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendStateTask> sendStateTaskProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so a null provider shows up as
   * NullPointerException only at that point.
   */
  public DefaultRoom_Factory(Provider<String> roomIdProvider, Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<TimelineService> timelineServiceProvider, Provider<SendService> sendServiceProvider,
      Provider<DraftService> draftServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<UploadsService> uploadsServiceProvider,
      Provider<ReportingService> reportingServiceProvider, Provider<ReadService> readServiceProvider,
      Provider<TypingService> typingServiceProvider, Provider<TagsService> tagsServiceProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<RelationService> relationServiceProvider,
      Provider<MembershipService> roomMembersServiceProvider,
      Provider<RoomPushRuleService> roomPushRuleServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider) {
    this.roomIdProvider = roomIdProvider;
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
    this.timelineServiceProvider = timelineServiceProvider;
    this.sendServiceProvider = sendServiceProvider;
    this.draftServiceProvider = draftServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.uploadsServiceProvider = uploadsServiceProvider;
    this.reportingServiceProvider = reportingServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.typingServiceProvider = typingServiceProvider;
    this.tagsServiceProvider = tagsServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.relationServiceProvider = relationServiceProvider;
    this.roomMembersServiceProvider = roomMembersServiceProvider;
    this.roomPushRuleServiceProvider = roomPushRuleServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
  }

  /**
   * Calls all eighteen providers in declaration order on every invocation and always returns a new
   * DefaultRoom. If one provider throws, the ones after it are not called. Whether two rooms built
   * this way share service objects depends on each provider's binding.
   */
  @Override
  public DefaultRoom get() {
    return newInstance(roomIdProvider.get(), monarchyProvider.get(), roomSummaryMapperProvider.get(), timelineServiceProvider.get(), sendServiceProvider.get(), draftServiceProvider.get(), stateServiceProvider.get(), uploadsServiceProvider.get(), reportingServiceProvider.get(), readServiceProvider.get(), typingServiceProvider.get(), tagsServiceProvider.get(), cryptoServiceProvider.get(), relationServiceProvider.get(), roomMembersServiceProvider.get(), roomPushRuleServiceProvider.get(), taskExecutorProvider.get(), sendStateTaskProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers are kept unresolved, and because each has
   * a different type, a misplaced argument fails to compile.
   */
  public static DefaultRoom_Factory create(Provider<String> roomIdProvider,
      Provider<Monarchy> monarchyProvider, Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<TimelineService> timelineServiceProvider,
      Provider<SendService> sendServiceProvider, Provider<DraftService> draftServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<UploadsService> uploadsServiceProvider,
      Provider<ReportingService> reportingServiceProvider,
      Provider<ReadService> readServiceProvider, Provider<TypingService> typingServiceProvider,
      Provider<TagsService> tagsServiceProvider, Provider<CryptoService> cryptoServiceProvider,
      Provider<RelationService> relationServiceProvider,
      Provider<MembershipService> roomMembersServiceProvider,
      Provider<RoomPushRuleService> roomPushRuleServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider) {
    return new DefaultRoom_Factory(roomIdProvider, monarchyProvider, roomSummaryMapperProvider, timelineServiceProvider, sendServiceProvider, draftServiceProvider, stateServiceProvider, uploadsServiceProvider, reportingServiceProvider, readServiceProvider, typingServiceProvider, tagsServiceProvider, cryptoServiceProvider, relationServiceProvider, roomMembersServiceProvider, roomPushRuleServiceProvider, taskExecutorProvider, sendStateTaskProvider);
  }

  /**
   * Builds a room directly from already-made services and a room id, without any provider. The
   * arguments map one to one, in this order, onto the DefaultRoom constructor.
   */
  public static DefaultRoom newInstance(String roomId, Monarchy monarchy,
      RoomSummaryMapper roomSummaryMapper, TimelineService timelineService,
      SendService sendService, DraftService draftService, StateService stateService,
      UploadsService uploadsService, ReportingService reportingService, ReadService readService,
      TypingService typingService, TagsService tagsService, CryptoService cryptoService,
      RelationService relationService, MembershipService roomMembersService,
      RoomPushRuleService roomPushRuleService, TaskExecutor taskExecutor,
      SendStateTask sendStateTask) {
    return new DefaultRoom(roomId, monarchy, roomSummaryMapper, timelineService, sendService, draftService, stateService, uploadsService, reportingService, readService, typingService, tagsService, cryptoService, relationService, roomMembersService, roomPushRuleService, taskExecutor, sendStateTask);
  }
}
