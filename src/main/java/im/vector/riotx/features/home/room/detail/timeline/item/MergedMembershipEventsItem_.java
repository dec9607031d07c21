/*
 * Builds MergedMembershipEventsItem rows for an Epoxy controller through chainable setters for
 * attributes, highlight flag, left guideline and DimensionConverter, plus narrowed id, layout and
 * visibility methods. Four nullable listener fields hook into the lifecycle. handlePostBind
 * reports a finished bind, unbind reports after the superclass cleanup, and both visibility
 * callbacks report before the superclass sees the event. Property setters call onMutation first,
 * and reset returns every property to its starting value. equals, hashCode and toString all read
 * the same set of properties, with listeners reduced to set or unset in the first two.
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

public class MergedMembershipEventsItem_ extends MergedMembershipEventsItem implements GeneratedModel<MergedMembershipEventsItem.Holder>, MergedMembershipEventsItemBuilder {
  /**
   * Notified from handlePostBind with the model, holder and position; null disables the callback.
   */
  private OnModelBoundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Notified from unbind after MergedMembershipEventsItem's own unbind; null disables the
   * callback.
   */
  private OnModelUnboundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Gets every visibility state change ahead of the superclass.
   */
  private OnModelVisibilityStateChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets visible fractions and pixel sizes ahead of the superclass.
   */
  private OnModelVisibilityChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public MergedMembershipEventsItem_() {
    super();
  }

  /**
   * Nothing is needed before binding; all bind reporting happens in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, MergedMembershipEventsItem.Holder holder,
      final int position) {
  }

  @Override
  public void handlePostBind(final MergedMembershipEventsItem.Holder holder, int position) {
    // Reached only after Epoxy's bind step, so the listener sees the holder already filled for
    // this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public MergedMembershipEventsItem_ onBind(
      OnModelBoundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener) {
    // Calling onMutation before storing the listener lets Epoxy catch a change to a model it
    // already holds before any state differs.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MergedMembershipEventsItem.Holder holder) {
    // Superclass unbind first, listener second: the listener is told only after
    // MergedMembershipEventsItem has released the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MergedMembershipEventsItem_ onUnbind(
      OnModelUnboundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MergedMembershipEventsItem.Holder holder) {
    // The listener is notified first and the superclass second, the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MergedMembershipEventsItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MergedMembershipEventsItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards all four measurements unchanged, then lets MergedMembershipEventsItem react.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MergedMembershipEventsItem_ onVisibilityChanged(OnModelVisibilityChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ attributes(MergedMembershipEventsItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * Reads the field directly, with no onMutation because nothing changes.
   */
  public MergedMembershipEventsItem.Attributes attributes() {
    return this.attributes;
  }

  @Override
  public MergedMembershipEventsItem_ highlighted(boolean highlighted) {
    onMutation();
    // The highlight flag lives behind MergedMembershipEventsItem's setter and getter, not in a
    // field of this class.
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MergedMembershipEventsItem_ leftGuideline(int leftGuideline) {
    onMutation();
    // Same pattern as highlighted: stored through the superclass setter, read through
    // getLeftGuideline.
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MergedMembershipEventsItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return this.dimensionConverter;
  }

  @Override
  public MergedMembershipEventsItem_ id(long id) {
    // The id overloads add no behaviour beyond returning MergedMembershipEventsItem_, so chaining
    // can continue into the property setters; they leave onMutation to EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ show(boolean show) {
    // Delegates the show or hide choice to EpoxyModel, keeping the chainable return type.
    super.show(show);
    return this;
  }

  @Override
  public MergedMembershipEventsItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MergedMembershipEventsItem.Holder createNewHolder() {
    // Epoxy calls this for each new view, and each call returns a fresh holder.
    return new MergedMembershipEventsItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Fallback layout when no layout(int) call was made.
    return im.vector.riotx.R.layout.item_timeline_event_base_noinfo;
  }

  @Override
  public MergedMembershipEventsItem_ reset() {
    // Clears listeners, then properties to null, false and 0, and only then lets EpoxyModel reset
    // its own fields, leaving the model like a newly constructed one.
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
    if (!(o instanceof MergedMembershipEventsItem_)) {
      return false;
    }
    // EpoxyModel's equals checks the base fields first, and a mismatch there ends the comparison
    // early.
    if (!super.equals(o)) {
      return false;
    }
    MergedMembershipEventsItem_ that = (MergedMembershipEventsItem_) o;
    // Only the presence of each listener is compared, not its identity, so replacing a listener
    // alone keeps the models equal and Epoxy will not rebind for it.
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
    // Two null attributes are equal, and a null against a non-null one is not.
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
    // Combines the same parts as equals, each as result = 31 * result + part. With highlighted
    // true and a running value of 10, the highlighted step gives 31 * 10 + 1 = 311.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // The raw guideline value is added, so a guideline of 0 and one of 31 shift the result
    // differently.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows properties only, not listeners, and appends EpoxyModel's own text after the braces.
    return "MergedMembershipEventsItem_{" +
        "attributes=" + attributes +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", dimensionConverter=" + dimensionConverter +
        "}" + super.toString();
  }
}
