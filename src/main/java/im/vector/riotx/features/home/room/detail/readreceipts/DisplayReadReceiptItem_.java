/*
 * Epoxy list model for one read-receipt row that adds chainable setters, four optional lifecycle
 * listeners and value-based equality to DisplayReadReceiptItem. Each data and listener setter
 * calls onMutation before changing state, so Epoxy can detect changes made after the model was
 * added, and each setter returns this for chaining. equals and hashCode compare listeners only by
 * whether they are set, but compare the data fields by value, so Epoxy can tell whether a row
 * needs to be bound again. reset returns every field to null.
 */
package im.vector.riotx.features.home.room.detail.readreceipts;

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

public class DisplayReadReceiptItem_ extends DisplayReadReceiptItem
    implements GeneratedModel<DisplayReadReceiptItem.Holder>, DisplayReadReceiptItemBuilder {
  /**
   * Each of the four listener fields may be null, and the matching callback then skips it.
   */
  private OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> boundListener;

  private OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> onVisibilityChangedListener;

  @Override
  public void handlePostBind(DisplayReadReceiptItem.Holder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public DisplayReadReceiptItem_ onBind(
      OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener) {
    // Passing null removes a listener that was set earlier.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(DisplayReadReceiptItem.Holder object) {
    // The base unbind runs first, so the listener is called only after the base class has finished
    // its own unbind work.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public DisplayReadReceiptItem_ onUnbind(
      OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DisplayReadReceiptItem.Holder object) {
    // Here the listener runs before the base class, which is the reverse of the order used in
    // unbind.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DisplayReadReceiptItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DisplayReadReceiptItem.Holder object) {
    // Same order as the state callback: the listener runs first, then the base class gets the same
    // four measurements.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DisplayReadReceiptItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    // matrixItem and avatarRenderer are assigned as fields directly, while timestamp and
    // userClicked go through the base class setters.
    this.matrixItem = matrixItem;
    return this;
  }

  /**
   * The getters do not call onMutation, so they can be read at any time.
   */
  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public DisplayReadReceiptItem_ timestamp(CharSequence timestamp) {
    onMutation();
    super.setTimestamp(timestamp);
    return this;
  }

  public CharSequence timestamp() {
    return super.getTimestamp();
  }

  @Override
  public DisplayReadReceiptItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public DisplayReadReceiptItem_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  /**
   * The id, layout, span and show/hide overrides only narrow the return type to this class, so a
   * chain keeps access to the setters above; EpoxyModel does the actual work.
   */
  @Override
  public DisplayReadReceiptItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ show() {
    super.show();
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DisplayReadReceiptItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DisplayReadReceiptItem.Holder createNewHolder() {
    // Epoxy calls this when a new row view needs a holder.
    return new DisplayReadReceiptItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when no layout was set through layout(int).
    return im.vector.riotx.R.layout.item_display_read_receipt;
  }

  @Override
  public DisplayReadReceiptItem_ reset() {
    // Clears the four listeners and the four data fields, then lets the base class reset its own
    // state.
    boundListener = null;
    unboundListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    matrixItem = null;
    super.setTimestamp(null);
    avatarRenderer = null;
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayReadReceiptItem_)) return false;
    // The base class comparison runs first, and this class's fields are checked only if it passes.
    if (!super.equals(o)) return false;
    DisplayReadReceiptItem_ that = (DisplayReadReceiptItem_) o;
    // Listeners count as equal when both are set or both are unset. For example, two models whose
    // boundListener fields hold different objects still compare equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    // userClicked is compared with equals, so two different function objects that do not override
    // equals compare unequal even if they behave the same.
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener contributes only 1 or 0. With only boundListener set, this
    // step multiplies the base hash by 31 and then adds 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and userClicked are left out, and the base class text is appended after the
    // closing brace.
    return "DisplayReadReceiptItem_{"
        + "matrixItem=" + matrixItem
        + ", timestamp=" + getTimestamp()
        + ", avatarRenderer=" + avatarRenderer
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DisplayReadReceiptItem.Holder object,
      int position) {
  }
}
