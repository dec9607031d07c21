/*
 * Holds the settings of a redacted-message timeline row as a chainable model: every property
 * setter calls onMutation, stores the value and returns this. Four optional listeners hang off
 * bind, unbind and both visibility callbacks, and each runs only when set. equals and hashCode
 * cover the attributes, highlighted flag, left guideline, dimension converter and whether each
 * listener is present. So two models built with equal values compare equal even with fresh
 * listener objects. reset returns all of this to null, false or zero before the base reset runs.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.utils.DimensionConverter;

/**
 * Generated file. Do not modify!
 */
public class RedactedMessageItem_ extends RedactedMessageItem
    implements GeneratedModel<RedactedMessageItem.Holder>, RedactedMessageItemBuilder {
  /**
   * Only whether each of these four listeners is null enters equals and hashCode; the listener
   * instances themselves are never compared.
   */
  private OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(RedactedMessageItem.Holder object, int position) {
    // Runs after the row is bound; the listener gets this model, the holder and the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RedactedMessageItem_ onBind(
      OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener) {
    // onMutation comes before the assignment so the base model sees the change before any state
    // moves, as in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RedactedMessageItem.Holder object) {
    // The base unbind runs first, so the unbound listener sees the holder after the parent's own
    // unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RedactedMessageItem_ onUnbind(
      OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RedactedMessageItem.Holder object) {
    // The listener hears the new visibility state before the parent's handler does; the
    // visibility-changed callback below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RedactedMessageItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RedactedMessageItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RedactedMessageItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RedactedMessageItem_ attributes(AbsMessageItem.Attributes attributes) {
    // attributes and dimensionConverter are stored as fields directly, while highlighted and
    // leftGuideline go through the parent's setter and getter pair.
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  @Override
  public RedactedMessageItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public RedactedMessageItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public RedactedMessageItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return dimensionConverter;
  }

  @Override
  public RedactedMessageItem_ id(long id) {
    // The id, layout, span and show/hide overloads only forward to the base model and narrow the
    // return type to RedactedMessageItem_ so chained calls keep the subtype.
    super.id(id);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RedactedMessageItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RedactedMessageItem_ layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public RedactedMessageItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RedactedMessageItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RedactedMessageItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RedactedMessageItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Left empty: nothing is done before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, RedactedMessageItem.Holder object,
      final int position) {
  }

  @Override
  protected RedactedMessageItem.Holder createNewHolder() {
    // Returns a new, empty Holder each time a view holder is made for this model.
    return new RedactedMessageItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout(int) call has set another one; this row uses the shared base
    // event layout.
    return im.vector.riotx.R.layout.item_timeline_event_base;
  }

  @Override
  public RedactedMessageItem_ reset() {
    // Listeners are cleared first, then each property returns to its default (null, false, 0)
    // before the base reset, so a reused model carries no old state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.attributes = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RedactedMessageItem_)) return false;
    // The parent's equals must agree first; only then are the fields here compared.
    if (!super.equals(o)) return false;

    RedactedMessageItem_ that = (RedactedMessageItem_) o;

    // For each listener only null versus set counts: a model with a bound listener differs from
    // one without, but two different listener objects match.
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
    // Null-safe comparison: two null attributes match, while one null and one set do not.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getLeftGuideline() != that.getLeftGuideline()) {
      return false;
    }
    if (dimensionConverter != null ? !dimensionConverter.equals(that.dimensionConverter) : that.dimensionConverter != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals step by step with the factor 31. Example: from a parent hash h with only the
    // bound listener set, the four listener steps give 31^3 times (31h+1), and a left guideline of
    // 16 later adds 16 at its own step before the next multiplication.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four property values, not the listeners, then appends the parent's own text form.
    return "RedactedMessageItem_{"
        + "attributes=" + attributes
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", dimensionConverter=" + dimensionConverter
        + "}"
        + super.toString();
  }
}
