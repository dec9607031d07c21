/*
 * Wraps DefaultItem as an Epoxy model whose setters each return this, so a controller can set
 * attributes, highlight flag, left guideline, DimensionConverter, id and layout in one chained
 * expression. Epoxy lifecycle calls pass through four optional listener fields. Bind and
 * visibility events reach the listener, while unbind reaches it only after DefaultItem has done
 * its own work. Every property setter calls onMutation before changing state. equals and hashCode
 * cover all properties but only whether each listener is set, which decides when Epoxy's diffing
 * treats two models as the same row.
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

public class DefaultItem_ extends DefaultItem implements GeneratedModel<DefaultItem.Holder>, DefaultItemBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position; when null,
   * nothing is called.
   */
  private OnModelBoundListener<DefaultItem_, DefaultItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once DefaultItem has finished its own unbind; when null, nothing is called.
   */
  private OnModelUnboundListener<DefaultItem_, DefaultItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives each visibility state change before DefaultItem handles it.
   */
  private OnModelVisibilityStateChangedListener<DefaultItem_, DefaultItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible percentages and pixel sizes before DefaultItem handles them.
   */
  private OnModelVisibilityChangedListener<DefaultItem_, DefaultItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DefaultItem_() {
    super();
  }

  /**
   * Left empty: the only bind hook here runs after binding, in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DefaultItem.Holder holder,
      final int position) {
  }

  @Override
  public void handlePostBind(final DefaultItem.Holder holder, int position) {
    // Runs after Epoxy has bound the holder, so the listener works on views already set up for
    // this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public DefaultItem_ onBind(
      OnModelBoundListener<DefaultItem_, DefaultItem.Holder> listener) {
    // onMutation runs before the assignment, so Epoxy's check against editing a model already
    // handed to it sees the change before any field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DefaultItem.Holder holder) {
    // The superclass unbind goes first, so the listener runs only once DefaultItem has finished
    // with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DefaultItem_ onUnbind(
      OnModelUnboundListener<DefaultItem_, DefaultItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DefaultItem.Holder holder) {
    // The listener hears the new state before DefaultItem reacts to it, the reverse of the unbind
    // order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DefaultItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DefaultItem_, DefaultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DefaultItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public DefaultItem_ onVisibilityChanged(OnModelVisibilityChangedListener<DefaultItem_, DefaultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DefaultItem_ attributes(DefaultItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public DefaultItem.Attributes attributes() {
    return this.attributes;
  }

  @Override
  public DefaultItem_ highlighted(boolean highlighted) {
    onMutation();
    // The flag is stored behind DefaultItem's setter and read back through getHighlighted rather
    // than a field here.
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public DefaultItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public DefaultItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return this.dimensionConverter;
  }

  @Override
  public DefaultItem_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so a chain keeps
    // access to the DefaultItem_ setters; none calls onMutation itself.
    super.id(id);
    return this;
  }

  @Override
  public DefaultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DefaultItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DefaultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DefaultItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DefaultItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DefaultItem_ layout(int layoutRes) {
    // Overrides the resource from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DefaultItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DefaultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public DefaultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DefaultItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DefaultItem.Holder createNewHolder() {
    return new DefaultItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called on this model.
    return im.vector.riotx.R.layout.item_timeline_event_base_noinfo;
  }

  @Override
  public DefaultItem_ reset() {
    // Listeners and properties return to the values of a fresh model (null, false, 0) before
    // EpoxyModel clears its own state.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof DefaultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DefaultItem_ that = (DefaultItem_) o;
    // Listeners count only by whether they are set, so two models with different non-null
    // listeners compare equal and swapping one listener for another does not make Epoxy rebind the
    // row.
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
    // Null-safe comparison: two nulls match, while one null and one value do not.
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
    // Each step multiplies by 31 and adds the next part, and listeners add only 1 when set,
    // matching equals. With a super hash of 1, no listeners and null attributes, the value reaches
    // 31^5 = 28629151 before the highlighted step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // For example, a running value of 78 and a leftGuideline of 16 give 31 * 78 + 16 = 2434.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the EpoxyModel text follows the closing brace.
    return "DefaultItem_{" +
        "attributes=" + attributes +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", dimensionConverter=" + dimensionConverter +
        "}" + super.toString();
  }
}
