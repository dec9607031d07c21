/*
 * Declares the chainable setter surface for an invitation row in an Epoxy list. Every method
 * returns the builder, so calls can be strung together, and RoomInvitationItem_ implements it by
 * writing one model property per call. Identity (the id overloads), layout, lifecycle listeners
 * and span size sit beside the invitation data: avatar renderer, matrix item, second line,
 * accept/reject progress and error flags, and the click, accept and reject callbacks.
 */
package im.vector.riotx.features.home.room.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RoomInvitationItemBuilder {

  RoomInvitationItemBuilder id(long id);

  RoomInvitationItemBuilder id(long id1, long id2);

  RoomInvitationItemBuilder id(CharSequence key);

  RoomInvitationItemBuilder id(CharSequence key1, long id1);

  /**
   * Builds one id from a first key plus any number of further string keys taken together.
   */
  RoomInvitationItemBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Varargs form that combines any count of numbers into a single id.
   */
  RoomInvitationItemBuilder id(Number... ids);

  RoomInvitationItemBuilder layout(int layoutRes);

  /**
   * Listener types name RoomInvitationItem_ and its Holder, so callbacks receive the concrete
   * model and view holder rather than a base type.
   */
  RoomInvitationItemBuilder onBind(OnModelBoundListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener);

  RoomInvitationItemBuilder onUnbind(OnModelUnboundListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener);

  RoomInvitationItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener);

  RoomInvitationItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener);

  RoomInvitationItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  RoomInvitationItemBuilder matrixItem(MatrixItem matrixItem);

  RoomInvitationItemBuilder secondLine(CharSequence secondLine);

  RoomInvitationItemBuilder listener(Function0<Unit> listener);

  RoomInvitationItemBuilder invitationAcceptInProgress(boolean invitationAcceptInProgress);

  RoomInvitationItemBuilder invitationAcceptInError(boolean invitationAcceptInError);

  RoomInvitationItemBuilder invitationRejectInProgress(boolean invitationRejectInProgress);

  RoomInvitationItemBuilder invitationRejectInError(boolean invitationRejectInError);

  /**
   * Accept and reject callbacks are Kotlin Function0<Unit>, meaning no-argument functions that
   * Java code calls through invoke().
   */
  RoomInvitationItemBuilder acceptListener(Function0<Unit> acceptListener);

  RoomInvitationItemBuilder rejectListener(Function0<Unit> rejectListener);

  RoomInvitationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
