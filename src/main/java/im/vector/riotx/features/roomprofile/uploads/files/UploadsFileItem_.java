/*
 * Epoxy model for one row of the uploads file list, built on UploadsFileItem and inflated from the
 * item_uploads_file layout by default. The title, subtitle and listener setters call onMutation
 * before writing and return this, so a controller can chain them. Four optional callbacks (bind,
 * unbind, visibility state, visibility change) are stored here and fired around the base class's
 * own handling, and reset clears them along with the three data fields. equals and hashCode decide
 * whether Epoxy treats the model as changed.
 */
package im.vector.riotx.features.roomprofile.uploads.files;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UploadsFileItem_ extends UploadsFileItem implements GeneratedModel<UploadsFileItem.Holder>, UploadsFileItemBuilder {
  /**
   * The four callback fields start null and are set only through the matching chained setters.
   * equals and hashCode check only whether each is null, so replacing one non-null listener with
   * another leaves the model equal.
   */
  private OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyHolder_, final UploadsFileItem.Holder object,
      final int position) {
    // no base handling
  }

  /**
   * Invoked after the holder has been bound. If a bound listener is set, it receives this model,
   * the holder and the adapter position; otherwise nothing happens.
   */
  @Override
  public void handlePostBind(final UploadsFileItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UploadsFileItem_ onBind(
      OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> listener) {
    // onMutation runs before the field changes so that Epoxy can reject changes made after the
    // model has been added to a controller. Every data and listener setter below follows this
    // pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadsFileItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UploadsFileItem_ onUnbind(
      OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadsFileItem.Holder object) {
    // The listener is told before the base class handles the new visibility state. This is the
    // reverse of unbind, where the base class runs first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UploadsFileItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, UploadsFileItem.Holder object) {
    // Same ordering as above: listener first, then the base class. Percentages and pixel sizes are
    // passed through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UploadsFileItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The title, subtitle and listener setters write through to the base class's fields, and the
   * no-argument forms read them back.
   */
  @Override
  public UploadsFileItem_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public UploadsFileItem_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public UploadsFileItem_ listener(UploadsFileItem.Listener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public UploadsFileItem.Listener listener() {
    return super.getListener();
  }

  /**
   * Each override from here down to hide delegates to the EpoxyModel method of the same name. Each
   * one only narrows the return type so that chained calls keep the UploadsFileItem_ type.
   */
  @Override
  public UploadsFileItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadsFileItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadsFileItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UploadsFileItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadsFileItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadsFileItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UploadsFileItem_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadsFileItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadsFileItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UploadsFileItem.Holder createNewHolder() {
    return new UploadsFileItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) has supplied another.
    return im.vector.riotx.R.layout.item_uploads_file;
  }

  @Override
  public UploadsFileItem_ reset() {
    // Every field here is set back to null before super.reset restores the base state, so a reused
    // model keeps no old title, subtitle, listener or callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setSubtitle(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuits first. Type and base-class equality must then hold before this
    // class's own fields are compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof UploadsFileItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UploadsFileItem_ that = (UploadsFileItem_) o;
    // Callbacks are compared only by whether each is set, so two models whose bound listeners are
    // different objects still count as equal.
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
    // Title, subtitle and listener use null-safe equals: two nulls match, while null against
    // non-null does not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields as equals, using the 31-multiplier pattern. A set callback
    // contributes 1 and an unset one 0, which keeps equal models on the same hash. Example:
    // starting from base hash h with only a bound listener set, the first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists title, subtitle and listener, then appends the base class's string.
    return "UploadsFileItem_{"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
