/*
 * Holds the display data for one file message in the room timeline and passes it into
 * MessageFileItem through its setters, and adds four optional lifecycle listeners on top. Callers
 * chain the setters, each of which calls onMutation before writing so Epoxy can flag a change made
 * after the model was handed to a controller, and then the list binds the model. handlePostBind,
 * unbind and the two visibility methods forward those events to whichever listeners are set.
 * equals and hashCode cover every data field so Epoxy's diffing can tell when a row must be
 * rebound, and reset returns every field to its default so the instance can be reused.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

/**
 * Generated file for EpoxyModels. Generated from {@link MessageFileItem}.
 */
public class MessageFileItem_ extends MessageFileItem
    implements GeneratedModel<MessageFileItem.Holder>, MessageFileItemBuilder {
  /**
   * Called after each bind. Like the other three listener fields, it is compared in equals and
   * hashCode only by whether it is null, so replacing one non-null listener with another leaves
   * the model equal and does not by itself trigger a rebind.
   */
  private OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MessageFileItem.Holder object, final int position) {
  }

  /**
   * Runs once the holder has been bound and passes the adapter position through, so the bound
   * listener sees a fully populated holder.
   */
  @Override
  public void handlePostBind(final MessageFileItem.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MessageFileItem_ onBind(
      OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> listener) {
    // onMutation comes before the assignment so Epoxy's mutation check runs before any state
    // changes; every setter below keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageFileItem.Holder object) {
    // The base unbind runs first, so the listener is told only after it has finished with the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageFileItem_ onUnbind(
      OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MessageFileItem.Holder object) {
    // Here the listener is notified before the base handler, the reverse of unbind;
    // onVisibilityChanged keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageFileItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageFileItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageFileItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageFileItem_ filename(CharSequence filename) {
    onMutation();
    super.setFilename(filename);
    return this;
  }

  public CharSequence filename() {
    return super.getFilename();
  }

  @Override
  public MessageFileItem_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public MessageFileItem_ clickListener(
      OnModelClickListener<MessageFileItem_, MessageFileItem.Holder> clickListener) {
    onMutation();
    // A null model listener clears the click listener. Otherwise it is wrapped in
    // WrappedEpoxyModelClickListener, which adapts it to the View.OnClickListener the base class
    // stores, so both overloads write the same field and the later call wins.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public MessageFileItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public MessageFileItem_ izLocalFile(boolean izLocalFile) {
    onMutation();
    super.setIzLocalFile(izLocalFile);
    return this;
  }

  public boolean izLocalFile() {
    return super.getIzLocalFile();
  }

  @Override
  public MessageFileItem_ contentUploadStateTrackerBinder(
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
    onMutation();
    // Unlike most setters, this one, attributes and dimensionConverter write the inherited field
    // directly instead of going through a base setter.
    this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
    return this;
  }

  public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
    return contentUploadStateTrackerBinder;
  }

  @Override
  public MessageFileItem_ attributes(AbsMessageItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  @Override
  public MessageFileItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageFileItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MessageFileItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return dimensionConverter;
  }

  @Override
  public MessageFileItem_ show() {
    // show, hide, id, layout and spanSizeOverride only delegate to EpoxyModel and narrow the
    // return type to MessageFileItem_, so a chain keeps the concrete type.
    super.show();
    return this;
  }

  @Override
  public MessageFileItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageFileItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageFileItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageFileItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageFileItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageFileItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageFileItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected MessageFileItem.Holder createNewHolder() {
    // A fresh Holder is returned on every call, so no two rows share one.
    return new MessageFileItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return im.vector.riotx.R.layout.item_timeline_event_base;
  }

  @Override
  public MessageFileItem_ reset() {
    // Every field that this class or its setters touch goes back to its default: null for
    // references, 0 for ints and false for booleans. super.reset runs last to clear the EpoxyModel
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFilename(null);
    super.setIconRes(0);
    super.setClickListener(null);
    super.setIzLocalFile(false);
    this.contentUploadStateTrackerBinder = null;
    this.attributes = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rather than a class check lets any subclass of MessageFileItem_ compare equal,
    // and super.equals runs before any field is read, so the base state decides first.
    if (!(o instanceof MessageFileItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageFileItem_ that = (MessageFileItem_) o;
    // Listeners count only by presence: a model with a bound listener never equals one without,
    // whatever the listener does.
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
    if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    // The click listener is compared with equals, so two models holding different listener
    // instances differ unless the listener type overrides equals.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getIzLocalFile() != that.getIzLocalFile()) {
      return false;
    }
    if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
      return false;
    }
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
    // Each step multiplies by 31 and adds one field's contribution, in the same order as equals.
    // For example, if super.hashCode() were 0 and all listeners and the filename were null, result
    // stays 0 through those steps, and an iconRes of 5 then gives 31 * 0 + 5 = 5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    // Booleans add 1 or 0 and ints add their value directly. Flipping highlighted from false to
    // true raises the final result by 31 * 31 = 961, because the two later steps each multiply by
    // 31, with int overflow wrapping silently.
    result = 31 * result + (getIzLocalFile() ? 1 : 0);
    result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, and the base class description is appended after the closing
    // brace.
    return "MessageFileItem_{" +
        "filename=" + getFilename() +
        ", iconRes=" + getIconRes() +
        ", clickListener=" + getClickListener() +
        ", izLocalFile=" + getIzLocalFile() +
        ", contentUploadStateTrackerBinder=" + contentUploadStateTrackerBinder +
        ", attributes=" + attributes +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", dimensionConverter=" + dimensionConverter +
        "}" + super.toString();
  }
}
