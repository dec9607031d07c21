/*
 * Declares the Retrofit interface that the room tasks use to reach the homeserver. Each method
 * only builds a Call. Its URL is R0 plus the route, and its path, query and body parts come from
 * the method's parameters. Nothing goes over the network until the caller runs the Call, as
 * executeRequest does in the tasks. RoomModule turns this interface into a working object through
 * Retrofit.create. Every route uses the R0 prefix except the relations route, which spells out the
 * unstable prefix instead.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.session.room.alias.RoomAliasDescription
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.membership.RoomMembersResponse
import im.vector.matrix.android.internal.session.room.membership.admin.UserIdAndReason
import im.vector.matrix.android.internal.session.room.membership.joining.InviteBody
import im.vector.matrix.android.internal.session.room.relation.RelationsResponse
import im.vector.matrix.android.internal.session.room.reporting.ReportContentBody
import im.vector.matrix.android.internal.session.room.send.SendResponse
import im.vector.matrix.android.internal.session.room.timeline.EventContextResponse
import im.vector.matrix.android.internal.session.room.timeline.PaginationResponse
import im.vector.matrix.android.internal.session.room.typing.TypingBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The prefix has no leading slash, so Retrofit treats each route as relative and resolves it
 * against the path of the base URL instead of the host root.
 */
private const val R0 = "_matrix/client/r0/"

/**
 * The homeserver's room endpoints (client-server API r0).
 */
internal interface RoomAPI {

    /**
     * The reply is a JSON object keyed by protocol name, and it is read directly into a map of
     * those names to their protocol descriptions.
     */
    @GET(R0 + "thirdparty/protocols")
    fun thirdPartyProtocols(): Call<Map<String, ThirdPartyProtocol>>

    @POST(R0 + "publicRooms")
    fun publicRooms(@Query("server") server: String?, @Body publicRoomsParams: PublicRoomsParams): Call<PublicRoomsResponse>

    /**
     * The reply carries only the new room's id. DefaultCreateRoomTask then waits for the sync to
     * bring the room into the store.
     */
    @POST(R0 + "createRoom")
    fun createRoom(@Body param: CreateRoomParams): Call<CreateRoomResponse>

    /**
     * Each nullable filter is left out when null. For example, getMembers(id, null, "join", null)
     * sends only membership=join, and the members come from the current state instead of the state
     * at a sync token.
     */
    @GET(R0 + "rooms/{roomId}/members")
    fun getMembers(@Path("roomId") roomId: String,
                   @Query("at") syncToken: String?,
                   @Query("membership") membership: String?,
                   @Query("not_membership") notMembership: String?): Call<RoomMembersResponse>

    @PUT(R0 + "rooms/{roomId}/state/{state_event_type}")
    fun sendStateEvent(@Path("roomId") roomId: String,
                       @Path("state_event_type") stateEventType: String,
                       @Body params: JsonDict): Call<Unit>

    /**
     * The full route, for state events that have a non-empty state key, such as per-user entries.
     */
    @PUT(R0 + "rooms/{roomId}/state/{state_event_type}/{state_key}")
    fun sendStateEvent(@Path("roomId") roomId: String,
                       @Path("state_event_type") stateEventType: String,
                       @Path("state_key") stateKey: String,
                       @Body params: JsonDict): Call<Unit>

    /**
     * This only sends the invite. The invitee's membership reaches the store later, through sync.
     */
    @POST(R0 + "rooms/{roomId}/invite")
    fun invite(@Path("roomId") roomId: String, @Body body: InviteBody): Call<Unit>

    @POST(R0 + "join/{roomIdOrAlias}")
    fun join(@Path("roomIdOrAlias") roomIdOrAlias: String,
             @Query("server_name") viaServers: List<String>,
             @Body params: Map<String, String?>): Call<Unit>

    /**
     * The caller chooses the body map, so the fields sent with the leave request depend on what
     * the caller puts in it.
     */
    @POST(R0 + "rooms/{roomId}/leave")
    fun leave(@Path("roomId") roomId: String, @Body params: Map<String, String?>): Call<Unit>

    /**
     * The same body type carries the target user and an optional reason for ban, unban and kick
     * alike.
     */
    @POST(R0 + "rooms/{roomId}/ban")
    fun ban(@Path("roomId") roomId: String, @Body userIdAndReason: UserIdAndReason): Call<Unit>

    @POST(R0 + "rooms/{roomId}/unban")
    fun unban(@Path("roomId") roomId: String, @Body userIdAndReason: UserIdAndReason): Call<Unit>

    /**
     * The kicked user's membership change arrives later through sync, like the others here.
     */
    @POST(R0 + "rooms/{roomId}/kick")
    fun kick(@Path("roomId") roomId: String, @Body userIdAndReason: UserIdAndReason): Call<Unit>

    /**
     * The map keys name the markers, and each value is the id of the event that marker should
     * point at.
     */
    @POST(R0 + "rooms/{roomId}/read_markers")
    fun sendReadMarker(@Path("roomId") roomId: String, @Body markers: Map<String, String>): Call<Unit>

    @PUT(R0 + "user/{userId}/rooms/{roomId}/tags/{tag}")
    fun putTag(@Path("userId") userId: String,
               @Path("roomId") roomId: String,
               @Path("tag") tag: String,
               @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<Unit>

    /**
     * Deleting a tag needs no body. The user, room and tag in the path are enough to identify it.
     */
    @DELETE(R0 + "user/{userId}/rooms/{roomId}/tags/{tag}")
    fun deleteTag(@Path("userId") userId: String,
                  @Path("roomId") roomId: String,
                  @Path("tag") tag: String): Call<Unit>

    /**
     * The user id in the path is the one whose typing state is set. The body says whether they are
     * typing.
     */
    @PUT(R0 + "rooms/{roomId}/typing/{userId}")
    fun sendTypingState(@Path("roomId") roomId: String,
                        @Path("userId") userId: String,
                        @Body body: TypingBody): Call<Unit>

    /**
     * The report goes to the homeserver for the one event named in the path.
     */
    @POST(R0 + "rooms/{roomId}/report/{eventId}")
    fun reportContent(@Path("roomId") roomId: String,
                      @Path("eventId") eventId: String,
                      @Body body: ReportContentBody): Call<Unit>

    @GET(R0 + "directory/room/{roomAlias}")
    fun getRoomIdByAlias(@Path("roomAlias") roomAlias: String): Call<RoomAliasDescription>

    /**
     * Only the content of the state event comes back, with no sender or other event fields around
     * it.
     */
    @GET(R0 + "rooms/{roomId}/state/{state_event_type}/{state_key}")
    fun getStateEvent(@Path("roomId") roomId: String,
                      @Path("state_event_type") stateEventType: String,
                      @Path("state_key") stateKey: String): Call<Content>

    /**
     * Sends an event to a room; the transaction id makes a retried send arrive once.
     */
    @PUT(R0 + "rooms/{roomId}/send/{eventType}/{txId}")
    fun send(@Path("txId") txId: String,
             @Path("roomId") roomId: String,
             @Path("eventType") eventType: String,
             @Body content: Content?): Call<SendResponse>

    /**
     * Redacts an event: the homeserver strips its content.
     */
    @PUT(R0 + "rooms/{roomId}/redact/{eventId}/{txnId}")
    fun redactEvent(@Path("txnId") txId: String,
                    @Path("roomId") roomId: String,
                    @Path("eventId") eventId: String,
                    @Body reason: Map<String, String>): Call<SendResponse>

    /**
     * Events of a room from a pagination token, backwards ("b") or forwards ("f").
     */
    @GET(R0 + "rooms/{roomId}/messages")
    fun getRoomMessagesFrom(@Path("roomId") roomId: String,
                            @Query("from") from: String,
                            @Query("dir") dir: String,
                            @Query("limit") limit: Int,
                            @Query("filter") filter: String?): Call<PaginationResponse>

    /**
     * An event with the events around it.
     */
    @GET(R0 + "rooms/{roomId}/context/{eventId}")
    fun getContextOfEvent(@Path("roomId") roomId: String,
                          @Path("eventId") eventId: String,
                          @Query("limit") limit: Int,
                          @Query("filter") filter: String? = null): Call<EventContextResponse>

    /**
     * One event of a room.
     */
    @GET(R0 + "rooms/{roomId}/event/{eventId}")
    fun getEvent(@Path("roomId") roomId: String, @Path("eventId") eventId: String): Call<Event>

    /**
     * The events that relate to an event with a relation type and an event type.
     */
    @GET("_matrix/client/unstable/rooms/{roomId}/relations/{eventId}/{relationType}/{eventType}")
    fun getRelations(@Path("roomId") roomId: String,
                     @Path("eventId") eventId: String,
                     @Path("relationType") relationType: String,
                     @Path("eventType") eventType: String): Call<RelationsResponse>
}
