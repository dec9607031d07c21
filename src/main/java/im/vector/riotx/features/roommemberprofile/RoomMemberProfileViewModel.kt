/*
 * Gathers what the member profile shows and carries out its four actions. init resolves the
 * member's MatrixItem and works out canInvite and room encryption once. It keeps isIgnored and
 * powerLevel current through two LiveData observers registered with observeForever, which
 * onCleared removes again. It also downloads the user's keys before reading their device list.
 * Ignore, invite and creating a direct room post Loading, then a success event or Failure from the
 * SDK callback; verification posts StartVerification at once.
 */
package im.vector.riotx.features.roommemberprofile

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.PowerLevelsContent
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.create.CreateRoomPreset
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider

class RoomMemberProfileViewModel @AssistedInject constructor(@Assisted initialState: RoomMemberProfileViewState,
                                                             private val stringProvider: StringProvider,
                                                             private val session: Session)
    : VectorViewModel<RoomMemberProfileViewState, RoomMemberProfileAction, RoomMemberProfileViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomMemberProfileViewState): RoomMemberProfileViewModel
    }

    /**
     * MvRx calls this to build the view model; it takes the assisted factory from the hosting
     * RoomMemberProfileFragment.
     */
    companion object : MvRxViewModelFactory<RoomMemberProfileViewModel, RoomMemberProfileViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomMemberProfileViewState): RoomMemberProfileViewModel? {
            val fragment: RoomMemberProfileFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomMemberProfileViewModelFactory.create(state)
        }
    }

    private val userId = initialState.userId
    /**
     * Null when the args have no roomId or the session returns no room for it; power level, invite
     * and encryption then all stay at their defaults.
     */
    private val room = initialState.roomId?.let { session.getRoom(it) }

    private val ignoredUsersLive = session.getIgnoredUsersLive()
    /**
     * Every emission rewrites isIgnored, so the ignore row flips on its own after an ignore or
     * unignore completes.
     */
    private val ignoredUsersObserver = Observer<List<User>> { ignored ->
        setState { copy(isIgnored = Success(ignored.any { it.userId == userId })) }
    }
    /**
     * Null without a room, which is why observing and removing it both use ?.
     */
    private val powerLevelsLive = room?.getStateEventLive(EventType.STATE_ROOM_POWER_LEVELS)
    private val powerLevelsObserver = Observer<Optional<Event>> { event ->
        val levels = event.getOrNull()?.content.toModel<PowerLevelsContent>() ?: return@Observer
        // A per-user entry wins over the default: with users {"@a": 100} and usersDefault 0, @a
        // gets 100 and anyone else 0.
        setState { copy(powerLevel = levels.users[userId] ?: levels.usersDefault) }
    }

    init {
        // The member of the room first, with the name and avatar that they have there; the user otherwise
        val matrixItem: MatrixItem = room?.getRoomMember(userId)?.toMatrixItem()
                ?: session.getUser(userId)?.toMatrixItem()
                ?: MatrixItem.UserItem(userId)
        // A member the room has no record of gets a null membership, which is not in the active
        // set, so they count as invitable.
        val canInvite = room != null && room.getRoomMember(userId)?.membership !in Membership.activeMemberships()
        // Comparing with true maps a missing room to false.
        setState { copy(userMatrixItem = Success(matrixItem), isRoomEncrypted = room?.isEncrypted() == true, canInvite = canInvite) }
        ignoredUsersLive.observeForever(ignoredUsersObserver)
        powerLevelsLive?.observeForever(powerLevelsObserver)
        // The device list is read from the crypto service only after the download succeeds, so it
        // reflects the fetched keys.
        session.cryptoService().downloadKeys(listOf(userId), false, object : MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {
            override fun onSuccess(data: MXUsersDevicesMap<CryptoDeviceInfo>) {
                setState { copy(devices = Success(session.cryptoService().getCryptoDeviceInfo(userId))) }
            }

            override fun onFailure(failure: Throwable) {
                // On failure devices stays Uninitialized, and the controller shows only the
                // security header.
                _viewEvents.post(RoomMemberProfileViewEvents.Failure(failure))
            }
        })
    }

    /**
     * Mirrors the two observeForever calls in init; without these removals the observers would
     * stay attached after the view model is cleared.
     */
    override fun onCleared() {
        ignoredUsersLive.removeObserver(ignoredUsersObserver)
        powerLevelsLive?.removeObserver(powerLevelsObserver)
        super.onCleared()
    }

    override fun handle(action: RoomMemberProfileAction) {
        when (action) {
            is RoomMemberProfileAction.IgnoreUser     -> handleIgnoreAction()
            is RoomMemberProfileAction.VerifyUser     -> handleVerifyAction()
            is RoomMemberProfileAction.OpenDirectRoom -> handleOpenDirectRoom()
            is RoomMemberProfileAction.InviteUser     -> handleInviteAction()
        }
    }

    /**
     * Does nothing until the ignore state has loaded, then toggles it: ignored users are
     * unignored, others ignored.
     */
    private fun handleIgnoreAction() = withState { state ->
        val isIgnored = state.isIgnored() ?: return@withState
        _viewEvents.post(RoomMemberProfileViewEvents.Loading(stringProvider.getString(R.string.room_member_profile_updating)))
        val callback = object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                _viewEvents.post(RoomMemberProfileViewEvents.OnIgnoreActionSuccess)
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomMemberProfileViewEvents.Failure(failure))
            }
        }
        // Both calls share one callback, which only posts events; the state itself changes through
        // ignoredUsersObserver.
        if (isIgnored) {
            session.unIgnoreUserIds(listOf(userId), callback)
        } else {
            session.ignoreUserIds(listOf(userId), callback)
        }
    }

    private fun handleVerifyAction() {
        // Requests verification with SAS as the only method and null as the third argument; the
        // request's transactionId goes to the fragment's verification sheet.
        val request = session.cryptoService().verificationService()
                .requestKeyVerification(listOf(VerificationMethod.SAS), userId, null)
        _viewEvents.post(RoomMemberProfileViewEvents.StartVerification(userId, request.transactionId))
    }

    /** The direct room that the account data names with the member, else a new one that invites them. */
    private fun handleOpenDirectRoom() {
        // An existing direct room opens at once, with no Loading event, since nothing has to be
        // waited for.
        session.getExistingDirectRoomWithUser(userId)?.let {
            _viewEvents.post(RoomMemberProfileViewEvents.OpenRoom(it.roomId))
            return
        }
        _viewEvents.post(RoomMemberProfileViewEvents.Loading(stringProvider.getString(R.string.room_member_profile_updating)))
        // The new room invites the member, is flagged direct and uses the trusted private chat
        // preset.
        val params = CreateRoomParams(invitedUserIds = listOf(userId), isDirect = true, preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT)
        session.createRoom(params, object : MatrixCallback<String> {
            // The callback's value is the new room's id, which the fragment opens.
            override fun onSuccess(data: String) {
                _viewEvents.post(RoomMemberProfileViewEvents.OpenRoom(data))
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomMemberProfileViewEvents.Failure(failure))
            }
        })
    }

    private fun handleInviteAction() {
        // Without a room no event is posted at all; the controller only offers invite when
        // canInvite is true, which needs a room.
        val room = room ?: return
        _viewEvents.post(RoomMemberProfileViewEvents.Loading(stringProvider.getString(R.string.room_member_profile_updating)))
        room.invite(userId, callback = object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The invite row is hidden right away instead of waiting for a membership change
                // to arrive.
                setState { copy(canInvite = false) }
                _viewEvents.post(RoomMemberProfileViewEvents.OnInviteActionSuccess)
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomMemberProfileViewEvents.Failure(failure))
            }
        })
    }
}
