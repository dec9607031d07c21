/*
 * Wraps NoResultItem as a chainable Epoxy model that renders a text message with the
 * item_no_result layout by default. Each setter calls onMutation() and returns this. Bind, unbind
 * and visibility hooks forward to any listeners that have been set. equals, hashCode and toString
 * cover the text and the presence of each listener, so Epoxy rebinds the row when the message
 * changes, and reset() clears both.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoResultItem_ extends NoResultItem implements GeneratedModel<NoResultItem.Holder>, NoResultItemBuilder {
  /**
   * Optional callbacks, null until a setter below stores one. They are also cleared by reset().
   */
  private OnModelBoundListener<NoResultItem_, NoResultItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NoResultItem_, NoResultItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NoResultItem_, NoResultItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NoResultItem_, NoResultItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public NoResultItem_() {
    super();
  }

  /**
   * No work is needed before binding, so this is a no-op.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoResultItem.Holder dataBindingHolder,
      final int position) {

  }

  /**
   * Gives the listener the holder and position only after the bind is complete.
   */
  @Override
  public void handlePostBind(final NoResultItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Calling onMutation() first lets Epoxy catch a change to a model it is already displaying.
   */
  @Override
  public NoResultItem_ onBind(OnModelBoundListener<NoResultItem_, NoResultItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is called after NoResultItem has released the holder.
   */
  @Override
  public void unbind(NoResultItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NoResultItem_ onUnbind(OnModelUnboundListener<NoResultItem_, NoResultItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified ahead of the superclass.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NoResultItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NoResultItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoResultItem_, NoResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets the visible fractions and pixel sizes before NoResultItem handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, NoResultItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public NoResultItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoResultItem_, NoResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The layout(int) setter can replace this default resource.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_no_result;
  }

  /**
   * Writes through the superclass setter, which is the field that NoResultItem binds from.
   */
  @Override
  public NoResultItem_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Reads the same field that the text(String) setter writes.
   */
  public String text() {
    return super.getText();
  }

  /**
   * These overloads keep the chained type as NoResultItem_ by returning this after EpoxyModel
   * stores the id.
   */
  @Override
  public NoResultItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoResultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoResultItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoResultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoResultItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NoResultItem_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public NoResultItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Stores the span callback on EpoxyModel.
   */
  @Override
  public NoResultItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility setters that delegate to EpoxyModel and return this.
   */
  @Override
  public NoResultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public NoResultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoResultItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Called for each new view, so each view gets its own Holder.
   */
  @Override
  protected NoResultItem.Holder createNewHolder() {
    return new NoResultItem.Holder();
  }

  /**
   * Listeners and text are set to null, then EpoxyModel clears its own state.
   */
  @Override
  public NoResultItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }

  /**
   * Two models differ if one has a listener the other lacks, or if the texts differ, with two null
   * texts counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoResultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoResultItem_ that = (NoResultItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText()
        != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds in each listener as 1 or 0, then the text's hash, or 0 when the text is null, so models
   * that equals treats as equal share a hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  /**
   * Shows the text first, followed by the EpoxyModel string.
   */
  @Override
  public String toString() {
    return "NoResultItem_{" +
        "text=" + getText() +
        "}" + super.toString();
  }
}
