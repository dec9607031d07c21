/*
 * Concrete Epoxy model for one room invitation row, adding fluent setters, lifecycle listener
 * hooks, equality and reset on top of RoomInvitationItem. Each data setter calls onMutation() and
 * then writes the inherited state, either directly as a field or through the superclass setter,
 * and returns this so calls chain. At bind, unbind and visibility time, Epoxy calls the overridden
 * hooks, which forward to the optional listeners stored here. equals and hashCode decide whether
 * two models count as the same content, and reset returns every property to its default so an
 * instance can be reused.
 */
package im.vector.riotx.features.home.room.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RoomInvitationItem_ extends RoomInvitationItem implements GeneratedModel<RoomInvitationItem.Holder>, RoomInvitationItemBuilder {
  /**
   * The four listener fields are optional and stay null until the matching onX(...) setter is
   * called; each hook below checks for null before calling its listener.
   */
  private OnModelBoundListener<RoomInvitationItem_, RoomInvitationItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoomInvitationItem_, RoomInvitationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final RoomInvitationItem.Holder object, final int position) {
  }


  /**
   * Runs after the view holder has been bound, then passes this model, the holder and the adapter
   * position to the bound listener if one was set.
   */
  @Override
  public void handlePostBind(final RoomInvitationItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomInvitationItem_ onBind(
      OnModelBoundListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener) {
    // onMutation() comes before the write so Epoxy can check whether the model is being changed
    // after it was handed to the controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoomInvitationItem.Holder object) {
    // The superclass unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoomInvitationItem_ onUnbind(
      OnModelUnboundListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoomInvitationItem.Holder object) {
    // The listener is notified before the superclass handles the visibility state, so it observes
    // the change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomInvitationItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoomInvitationItem.Holder object) {
    // Forwards both percentage and pixel visibility to the listener, then gives the superclass the
    // same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomInvitationItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomInvitationItem_, RoomInvitationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomInvitationItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    // avatarRenderer and matrixItem are assigned as inherited fields, while the remaining
    // properties go through superclass setters and getters.
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  /**
   * Getter overload with the same name as the setter; it reads the field without calling
   * onMutation(), so reads never count as changes.
   */
  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public RoomInvitationItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public RoomInvitationItem_ secondLine(CharSequence secondLine) {
    onMutation();
    // Stores the text through the superclass setter; a null value is allowed and is what reset()
    // puts back.
    super.setSecondLine(secondLine);
    return this;
  }

  public CharSequence secondLine() {
    return super.getSecondLine();
  }

  @Override
  public RoomInvitationItem_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function0<Unit> listener() {
    return super.getListener();
  }

  /**
   * The four progress and error flags are independent booleans, each written and compared on its
   * own.
   */
  @Override
  public RoomInvitationItem_ invitationAcceptInProgress(boolean invitationAcceptInProgress) {
    onMutation();
    super.setInvitationAcceptInProgress(invitationAcceptInProgress);
    return this;
  }

  public boolean invitationAcceptInProgress() {
    return super.getInvitationAcceptInProgress();
  }

  @Override
  public RoomInvitationItem_ invitationAcceptInError(boolean invitationAcceptInError) {
    onMutation();
    super.setInvitationAcceptInError(invitationAcceptInError);
    return this;
  }

  public boolean invitationAcceptInError() {
    return super.getInvitationAcceptInError();
  }

  @Override
  public RoomInvitationItem_ invitationRejectInProgress(boolean invitationRejectInProgress) {
    onMutation();
    super.setInvitationRejectInProgress(invitationRejectInProgress);
    return this;
  }

  public boolean invitationRejectInProgress() {
    return super.getInvitationRejectInProgress();
  }

  @Override
  public RoomInvitationItem_ invitationRejectInError(boolean invitationRejectInError) {
    onMutation();
    super.setInvitationRejectInError(invitationRejectInError);
    return this;
  }

  public boolean invitationRejectInError() {
    return super.getInvitationRejectInError();
  }

  @Override
  public RoomInvitationItem_ acceptListener(Function0<Unit> acceptListener) {
    onMutation();
    super.setAcceptListener(acceptListener);
    return this;
  }

  public Function0<Unit> acceptListener() {
    return super.getAcceptListener();
  }

  @Override
  public RoomInvitationItem_ rejectListener(Function0<Unit> rejectListener) {
    onMutation();
    super.setRejectListener(rejectListener);
    return this;
  }

  public Function0<Unit> rejectListener() {
    return super.getRejectListener();
  }

  /**
   * The id, layout and span overrides only delegate to EpoxyModel and narrow the return type to
   * RoomInvitationItem_, so a chain keeps the concrete type.
   */
  @Override
  public RoomInvitationItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomInvitationItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomInvitationItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomInvitationItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomInvitationItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomInvitationItem_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  /**
   * A layout set here replaces the default item_room_invitation returned by getDefaultLayout().
   */
  @Override
  public RoomInvitationItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomInvitationItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show() and hide() are narrowed the same way so they can appear in the middle of a chain.
   */
  @Override
  public RoomInvitationItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomInvitationItem_ show(boolean shouldShow) {
    super.show(shouldShow);
    return this;
  }

  @Override
  public RoomInvitationItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a fresh, empty holder each time Epoxy needs a new one for this model.
   */
  @Override
  protected RoomInvitationItem.Holder createNewHolder() {
    return new RoomInvitationItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_room_invitation;
  }

  /**
   * Clears every property this class knows about: listeners and object references go to null and
   * flags go to false.
   */
  @Override
  public RoomInvitationItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    super.setSecondLine(null);
    super.setListener(null);
    super.setInvitationAcceptInProgress(false);
    super.setInvitationAcceptInError(false);
    super.setInvitationRejectInProgress(false);
    super.setInvitationRejectInError(false);
    super.setAcceptListener(null);
    super.setRejectListener(null);
    // The superclass reset runs last, after the local properties have been cleared.
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing uses this to decide whether a row changed and must be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RoomInvitationItem_)) return false;
    // Superclass equality is checked first, so models that differ at the base level are unequal
    // before any field here is compared.
    if (!super.equals(o)) return false;
    RoomInvitationItem_ that = (RoomInvitationItem_) o;
    // Lifecycle listeners count only by whether they are set, so replacing one listener with
    // another does not make two models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (getSecondLine() != null ? !getSecondLine().equals(that.getSecondLine()) : that.getSecondLine() != null) {
      return false;
    }
    // The click, accept and reject callbacks are compared with equals, so a new lambda instance on
    // each build makes two models unequal unless that lambda type defines its own equality.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    // Primitive flags are compared directly with !=.
    if (getInvitationAcceptInProgress() != that.getInvitationAcceptInProgress()) {
      return false;
    }
    if (getInvitationAcceptInError() != that.getInvitationAcceptInError()) {
      return false;
    }
    if (getInvitationRejectInProgress() != that.getInvitationRejectInProgress()) {
      return false;
    }
    if (getInvitationRejectInError() != that.getInvitationRejectInError()) {
      return false;
    }
    if (getAcceptListener() != null ? !getAcceptListener().equals(that.getAcceptListener()) : that.getAcceptListener() != null) {
      return false;
    }
    if (getRejectListener() != null ? !getRejectListener().equals(that.getRejectListener()) : that.getRejectListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same properties as equals, and treats listeners the same way by nullness only, which
   * keeps equal models at equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next property's part. For example, if
    // super.hashCode() is 7 and only the bound listener is set, this line gives 31*7+1 = 218 and
    // the next gives 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getSecondLine() != null ? getSecondLine().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    // A true flag adds 1 and a false flag adds 0.
    result = 31 * result + (getInvitationAcceptInProgress() ? 1 : 0);
    result = 31 * result + (getInvitationAcceptInError() ? 1 : 0);
    result = 31 * result + (getInvitationRejectInProgress() ? 1 : 0);
    result = 31 * result + (getInvitationRejectInError() ? 1 : 0);
    result = 31 * result + (getAcceptListener() != null ? getAcceptListener().hashCode() : 0);
    result = 31 * result + (getRejectListener() != null ? getRejectListener().hashCode() : 0);
    return result;
  }

  /**
   * Lists the data properties and flags but leaves out the listeners and callbacks, then appends
   * the superclass text.
   */
  @Override
  public String toString() {
    return "RoomInvitationItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", secondLine=" + getSecondLine() +
        ", invitationAcceptInProgress=" + getInvitationAcceptInProgress() +
        ", invitationAcceptInError=" + getInvitationAcceptInError() +
        ", invitationRejectInProgress=" + getInvitationRejectInProgress() +
        ", invitationRejectInError=" + getInvitationRejectInError() +
        "}" + super.toString();
  }
}
