/*
 * An Epoxy list model for one room row, extending RoomSummaryItem with chainable setters, typed
 * getters and four optional lifecycle listeners. Each setter calls onMutation() before it writes
 * the parent's field or setter, then returns this so calls can be chained. The listeners are
 * stored here and fired from the bind, unbind and visibility hooks that Epoxy calls on the model.
 * equals and hashCode cover every displayed value so Epoxy's diffing can tell when a row must be
 * rebound. reset() returns all of this state to its defaults.
 */
package im.vector.riotx.features.home.room.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

public class RoomSummaryItem_ extends RoomSummaryItem implements GeneratedModel<RoomSummaryItem.Holder>, RoomSummaryItemBuilder {
  /**
   * Set through onBind and fired from handlePostBind; while it is null, binding fires no callback.
   */
  private OnModelBoundListener<RoomSummaryItem_, RoomSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and fired from unbind after the parent has released the holder.
   */
  private OnModelUnboundListener<RoomSummaryItem_, RoomSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged(listener) and fired with the raw visibility state int.
   */
  private OnModelVisibilityStateChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged(listener) and fired with the visible percentages and pixel
   * sizes.
   */
  private OnModelVisibilityChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to be prepared before the holder is bound, so this hook is left empty.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, RoomSummaryItem.Holder dataBindingHolder,
      int position) {
  }

  @Override
  public void handlePostBind(final RoomSummaryItem.Holder object, int position) {
    // Epoxy calls this after the holder's views are bound, so the listener sees the row already
    // filled in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomSummaryItem_ onBind(
      OnModelBoundListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener) {
    // onMutation runs before the write so Epoxy can check that the model is not changed after it
    // was added to a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoomSummaryItem.Holder object) {
    // The parent's unbind runs first, so the listener receives the holder after the parent's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoomSummaryItem_ onUnbind(
      OnModelUnboundListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RoomSummaryItem.Holder object) {
    // The listener is told first; the parent's handling of the state runs afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // Forwarding to the parent keeps any visibility handling of RoomSummaryItem working when a
    // listener is set.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomSummaryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RoomSummaryItem.Holder object) {
    // Same order as the state hook: listener first, then the parent with the same four
    // measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomSummaryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomSummaryItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    // Each data setter follows this order: check the mutation, store the value, return this.
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  /**
   * Getter without onMutation, since reading does not change the model.
   */
  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public RoomSummaryItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public RoomSummaryItem_ lastFormattedEvent(CharSequence lastFormattedEvent) {
    onMutation();
    this.lastFormattedEvent = lastFormattedEvent;
    return this;
  }

  public CharSequence lastFormattedEvent() {
    return lastFormattedEvent;
  }

  @Override
  public RoomSummaryItem_ lastEventTime(CharSequence lastEventTime) {
    onMutation();
    this.lastEventTime = lastEventTime;
    return this;
  }

  public CharSequence lastEventTime() {
    return lastEventTime;
  }

  @Override
  public RoomSummaryItem_ typingString(CharSequence typingString) {
    onMutation();
    // From typingString onwards the values are reached through the parent's setters and getters
    // instead of direct field access.
    super.setTypingString(typingString);
    return this;
  }

  public CharSequence typingString() {
    return super.getTypingString();
  }

  @Override
  public RoomSummaryItem_ encryptionTrustLevel(RoomEncryptionTrustLevel encryptionTrustLevel) {
    onMutation();
    super.setEncryptionTrustLevel(encryptionTrustLevel);
    return this;
  }

  public RoomEncryptionTrustLevel encryptionTrustLevel() {
    return super.getEncryptionTrustLevel();
  }

  @Override
  public RoomSummaryItem_ unreadNotificationCount(int unreadNotificationCount) {
    onMutation();
    // Stored as given; no range check is made here, so a negative count is kept as is.
    super.setUnreadNotificationCount(unreadNotificationCount);
    return this;
  }

  public int unreadNotificationCount() {
    return super.getUnreadNotificationCount();
  }

  @Override
  public RoomSummaryItem_ hasUnreadMessage(boolean hasUnreadMessage) {
    onMutation();
    super.setHasUnreadMessage(hasUnreadMessage);
    return this;
  }

  public boolean hasUnreadMessage() {
    return super.getHasUnreadMessage();
  }

  @Override
  public RoomSummaryItem_ hasDraft(boolean hasDraft) {
    onMutation();
    super.setHasDraft(hasDraft);
    return this;
  }

  public boolean hasDraft() {
    return super.getHasDraft();
  }

  @Override
  public RoomSummaryItem_ showHighlighted(boolean showHighlighted) {
    onMutation();
    super.setShowHighlighted(showHighlighted);
    return this;
  }

  public boolean showHighlighted() {
    return super.getShowHighlighted();
  }

  @Override
  public RoomSummaryItem_ itemLongClickListener(
      OnModelLongClickListener<RoomSummaryItem_, RoomSummaryItem.Holder> itemLongClickListener) {
    onMutation();
    // Null clears the listener. Any other value is wrapped so that the plain View long-click
    // callback passes this model, its holder and the clicked view on to the model-aware listener.
    if (itemLongClickListener == null) {
      super.setItemLongClickListener(null);
    } else {
      super.setItemLongClickListener(new WrappedEpoxyModelClickListener<>(itemLongClickListener));
    }
    return this;
  }

  @Override
  public RoomSummaryItem_ itemLongClickListener(
      View.OnLongClickListener itemLongClickListener) {
    onMutation();
    // A plain View listener is stored without wrapping, so it gets only the clicked view.
    super.setItemLongClickListener(itemLongClickListener);
    return this;
  }

  public View.OnLongClickListener itemLongClickListener() {
    return super.getItemLongClickListener();
  }

  @Override
  public RoomSummaryItem_ itemClickListener(
      OnModelClickListener<RoomSummaryItem_, RoomSummaryItem.Holder> itemClickListener) {
    onMutation();
    // Same null rule and wrapping as the long-click variant above.
    if (itemClickListener == null) {
      super.setItemClickListener(null);
    } else {
      super.setItemClickListener(new WrappedEpoxyModelClickListener<>(itemClickListener));
    }
    return this;
  }

  @Override
  public RoomSummaryItem_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    // Stored unwrapped; itemClickListener() then returns this same object.
    super.setItemClickListener(itemClickListener);
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return super.getItemClickListener();
  }

  @Override
  public RoomSummaryItem_ showSelected(boolean showSelected) {
    onMutation();
    super.setShowSelected(showSelected);
    return this;
  }

  public boolean showSelected() {
    return super.getShowSelected();
  }

  /**
   * The id overloads call no onMutation here. They hand the key to EpoxyModel and only narrow the
   * return type to RoomSummaryItem_ for chaining.
   */
  @Override
  public RoomSummaryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomSummaryItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomSummaryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomSummaryItem_ id(CharSequence key) {
    // String keys give a stable id from text, such as a room id, instead of a number.
    super.id(key);
    return this;
  }

  @Override
  public RoomSummaryItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomSummaryItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoomSummaryItem_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public RoomSummaryItem_ show() {
    // show(), show(boolean) and hide() toggle whether Epoxy displays the row while the model stays
    // in the list.
    super.show();
    return this;
  }

  @Override
  public RoomSummaryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomSummaryItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RoomSummaryItem.Holder createNewHolder() {
    // Called by Epoxy when it needs a holder for a newly inflated view; the holder then finds its
    // views during binding.
    return new RoomSummaryItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called.
    return im.vector.riotx.R.layout.item_room;
  }

  @Override
  public RoomSummaryItem_ reset() {
    // The lifecycle listeners are cleared first, then every data value is set to null, 0 or false,
    // and the base state is reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    lastFormattedEvent = null;
    lastEventTime = null;
    super.setTypingString(null);
    super.setEncryptionTrustLevel(null);
    // Zero is the reset count, so a reset model shows no unread number.
    super.setUnreadNotificationCount(0);
    super.setHasUnreadMessage(false);
    super.setHasDraft(false);
    super.setShowHighlighted(false);
    super.setItemLongClickListener(null);
    super.setItemClickListener(null);
    super.setShowSelected(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A plain RoomSummaryItem is never equal to this type, and the base model state, checked
    // through super.equals, must match before any field here is compared.
    if (!(o instanceof RoomSummaryItem_)) return false;
    if (!super.equals(o)) return false;
    RoomSummaryItem_ that = (RoomSummaryItem_) o;
    // Lifecycle listeners are compared only by whether each is set. Two models holding different
    // non-null bound listeners still count as equal, so passing a new lambda on each build does
    // not force a rebind.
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
    // Object fields count as equal when both are null or when equals holds between them.
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (lastFormattedEvent != null ? !lastFormattedEvent.equals(that.lastFormattedEvent) : that.lastFormattedEvent != null) {
      return false;
    }
    if (lastEventTime != null ? !lastEventTime.equals(that.lastEventTime) : that.lastEventTime != null) {
      return false;
    }
    if (getTypingString() != null ? !getTypingString().equals(that.getTypingString()) : that.getTypingString() != null) {
      return false;
    }
    if (getEncryptionTrustLevel() != null ? !getEncryptionTrustLevel().equals(that.getEncryptionTrustLevel()) : that.getEncryptionTrustLevel() != null) {
      return false;
    }
    // Primitive fields are compared directly by value.
    if (getUnreadNotificationCount() != that.getUnreadNotificationCount()) {
      return false;
    }
    if (getHasUnreadMessage() != that.getHasUnreadMessage()) {
      return false;
    }
    if (getHasDraft() != that.getHasDraft()) {
      return false;
    }
    if (getShowHighlighted() != that.getShowHighlighted()) {
      return false;
    }
    // Click listeners are compared with equals, so a new listener object makes two models unequal
    // unless its class defines equals otherwise.
    if (getItemLongClickListener() != null ? !getItemLongClickListener().equals(that.getItemLongClickListener()) : that.getItemLongClickListener() != null) {
      return false;
    }
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
      return false;
    }
    if (getShowSelected() != that.getShowSelected()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base model hash and folds in each field with multiplier 31, in the same
    // field order as equals.
    int result = super.hashCode();
    // Listeners add only 1 or 0, matching how equals looks at them only for presence; with result
    // r and a bound listener set, this gives 31r + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (lastFormattedEvent != null ? lastFormattedEvent.hashCode() : 0);
    result = 31 * result + (lastEventTime != null ? lastEventTime.hashCode() : 0);
    result = 31 * result + (getTypingString() != null ? getTypingString().hashCode() : 0);
    result = 31 * result + (getEncryptionTrustLevel() != null ? getEncryptionTrustLevel().hashCode() : 0);
    // The count is added unchanged; for example, 31r + 3 when there are three unread
    // notifications.
    result = 31 * result + getUnreadNotificationCount();
    // Booleans add 1 for true and 0 for false.
    result = 31 * result + (getHasUnreadMessage() ? 1 : 0);
    result = 31 * result + (getHasDraft() ? 1 : 0);
    result = 31 * result + (getShowHighlighted() ? 1 : 0);
    result = 31 * result + (getItemLongClickListener() != null ? getItemLongClickListener().hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    // Int overflow in these steps just wraps, which hashCode tolerates.
    result = 31 * result + (getShowSelected() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text; the data fields are listed in order
    // and the parent's string is appended after the closing brace.
    return "RoomSummaryItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", lastFormattedEvent=" + lastFormattedEvent +
        ", lastEventTime=" + lastEventTime +
        ", typingString=" + getTypingString() +
        ", encryptionTrustLevel=" + getEncryptionTrustLevel() +
        ", unreadNotificationCount=" + getUnreadNotificationCount() +
        ", hasUnreadMessage=" + getHasUnreadMessage() +
        ", hasDraft=" + getHasDraft() +
        ", showHighlighted=" + getShowHighlighted() +
        ", itemLongClickListener=" + getItemLongClickListener() +
        ", itemClickListener=" + getItemClickListener() +
        ", showSelected=" + getShowSelected() +
        "}" + super.toString();
  }
}
