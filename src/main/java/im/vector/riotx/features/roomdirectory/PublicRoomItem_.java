/*
 * Epoxy model for one public room row: each setter stores a value on the PublicRoomItem base and
 * returns this so calls can be chained, and each setter for row data or a listener first calls
 * onMutation. The four optional listeners are kept here and fired from the bind, unbind and
 * visibility callbacks that Epoxy invokes. equals and hashCode compare all row data but, for those
 * four listeners, only whether each one is set; Epoxy's diffing relies on this to decide whether a
 * row changed. reset returns everything to defaults, and getDefaultLayout supplies
 * item_public_room.
 */
package im.vector.riotx.features.roomdirectory;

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

public class PublicRoomItem_ extends PublicRoomItem
    implements GeneratedModel<im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder>, PublicRoomItemBuilder {
  /**
   * Optional callback run after the holder is bound; null means no callback, and only its presence
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy calls this after bind; it passes this model, the holder and the adapter position to the
   * bound listener when one is set.
   */
  @Override
  public void handlePostBind(final im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder holder,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public PublicRoomItem_ onBind(
      OnModelBoundListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> listener) {
    // onMutation lets the Epoxy base check that the model may still be changed before the listener
    // is replaced; every setter below follows the same pattern.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, so the unbound listener is called only after PublicRoomItem's own
   * unbind has returned.
   */
  @Override
  public void unbind(im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PublicRoomItem_ onUnbind(
      OnModelUnboundListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the listener is notified before the base class handles the new state, which is the
   * reverse of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PublicRoomItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible fractions and pixel sizes to the listener, with the holder moved to
   * second place, then lets the base class react.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public PublicRoomItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PublicRoomItem_, im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * avatarRenderer and matrixItem are written as fields directly, while the other row values go
   * through the base class's setters and getters.
   */
  @Override
  public PublicRoomItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public PublicRoomItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  /**
   * roomAlias and roomTopic accept null, which is also the value reset stores.
   */
  @Override
  public PublicRoomItem_ roomAlias(String roomAlias) {
    onMutation();
    super.setRoomAlias(roomAlias);
    return this;
  }

  public String roomAlias() {
    return super.getRoomAlias();
  }

  @Override
  public PublicRoomItem_ roomTopic(String roomTopic) {
    onMutation();
    super.setRoomTopic(roomTopic);
    return this;
  }

  public String roomTopic() {
    return super.getRoomTopic();
  }

  @Override
  public PublicRoomItem_ nbOfMembers(int nbOfMembers) {
    // The member count is a plain int, so reset brings it back to 0 rather than null.
    onMutation();
    super.setNbOfMembers(nbOfMembers);
    return this;
  }

  public int nbOfMembers() {
    return super.getNbOfMembers();
  }

  @Override
  public PublicRoomItem_ joinState(JoinState joinState) {
    onMutation();
    super.setJoinState(joinState);
    return this;
  }

  public JoinState joinState() {
    return super.getJoinState();
  }

  @Override
  public PublicRoomItem_ globalListener(Function0<Unit> globalListener) {
    onMutation();
    super.setGlobalListener(globalListener);
    return this;
  }

  public Function0<Unit> globalListener() {
    return super.getGlobalListener();
  }

  @Override
  public PublicRoomItem_ joinListener(Function0<Unit> joinListener) {
    onMutation();
    super.setJoinListener(joinListener);
    return this;
  }

  public Function0<Unit> joinListener() {
    return super.getJoinListener();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
   * narrow the return type to PublicRoomItem_, so builder chains keep access to the room-specific
   * setters.
   */
  @Override
  public PublicRoomItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PublicRoomItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PublicRoomItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PublicRoomItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PublicRoomItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PublicRoomItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PublicRoomItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PublicRoomItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PublicRoomItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PublicRoomItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PublicRoomItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this when it needs a fresh holder; it returns an empty PublicRoomItem.Holder.
   */
  @Override
  protected PublicRoomItem.Holder createNewHolder() {
    return new PublicRoomItem.Holder();
  }

  /**
   * Clears all four listeners and every row value so a reused model starts from defaults; the base
   * reset runs only after the fields here are cleared.
   */
  @Override
  public PublicRoomItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    super.setRoomAlias(null);
    super.setRoomTopic(null);
    super.setNbOfMembers(0);
    super.setJoinState(null);
    super.setGlobalListener(null);
    super.setJoinListener(null);
    super.reset();
    return this;
  }

  /**
   * Empty: this model does nothing before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final im.vector.riotx.features.roomdirectory.PublicRoomItem.Holder object, final int i) {
  }

  /**
   * Epoxy compares models with equals to decide whether a row must be rebound, so every row value
   * is checked here after the base model's own comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (!(o instanceof PublicRoomItem_)) { return false; }
    if (!super.equals(o)) { return false; }
    PublicRoomItem_ that = (PublicRoomItem_) o;
    // These listeners compare only by whether they are set: two models whose bound listeners are
    // different non-null lambdas still count as equal, so replacing only such a callback does not
    // mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) { return false; }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) { return false; }
    if ((getRoomAlias() != null ? !getRoomAlias().equals(that.getRoomAlias()) : that.getRoomAlias() != null)) { return false; }
    if ((getRoomTopic() != null ? !getRoomTopic().equals(that.getRoomTopic()) : that.getRoomTopic() != null)) { return false; }
    if (getNbOfMembers() != that.getNbOfMembers()) { return false; }
    if ((getJoinState() != null ? !getJoinState().equals(that.getJoinState()) : that.getJoinState() != null)) { return false; }
    // Unlike the four listeners above, the click callbacks are compared with equals, so a new
    // callback object that does not override equals makes the two models differ.
    if ((getGlobalListener() != null ? !getGlobalListener().equals(that.getGlobalListener()) : that.getGlobalListener() != null)) { return false; }
    if ((getJoinListener() != null ? !getJoinListener().equals(that.getJoinListener()) : that.getJoinListener() != null)) { return false; }
    return true;
  }

  /**
   * Mirrors equals so equal models get equal hashes; for example, with only the bound listener set
   * and a base hash of 7, the first four steps give 7*31+1=218, 218*31=6758, 6758*31=209498 and
   * 209498*31=6494438 before the row values are folded in, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching the presence-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getRoomAlias() != null ? getRoomAlias().hashCode() : 0);
    result = 31 * result + (getRoomTopic() != null ? getRoomTopic().hashCode() : 0);
    // The member count is added as is, so the 0 that reset stores adds nothing beyond the
    // multiplication.
    result = 31 * result + getNbOfMembers();
    result = 31 * result + (getJoinState() != null ? getJoinState().hashCode() : 0);
    result = 31 * result + (getGlobalListener() != null ? getGlobalListener().hashCode() : 0);
    result = 31 * result + (getJoinListener() != null ? getJoinListener().hashCode() : 0);
    return result;
  }

  /**
   * Lists only the row values, leaving out the listeners and the click callbacks, then appends the
   * base model's own text.
   */
  @Override
  public String toString() {
    return "PublicRoomItem_{"
        + "avatarRenderer=" + avatarRenderer
        + ", matrixItem=" + matrixItem
        + ", roomAlias=" + getRoomAlias()
        + ", roomTopic=" + getRoomTopic()
        + ", nbOfMembers=" + getNbOfMembers()
        + ", joinState=" + getJoinState()
        + "}"
        + super.toString();
  }

  /**
   * Epoxy uses this layout when none was set through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_public_room;
  }
}
