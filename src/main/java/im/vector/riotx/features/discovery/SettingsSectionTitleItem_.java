/*
 * Wraps the SettingsSectionTitleItem list model with chainable setters for its title text or title
 * resource id, and with optional callbacks for bind, unbind and visibility events. Each setter
 * that changes state calls onMutation first, then stores the value and returns this, so calls can
 * be chained in the subclass type. The bind, unbind and visibility hooks forward to the stored
 * listener when one is set. reset clears every listener and both title fields. equals, hashCode
 * and toString use the title fields, and equals and hashCode count each listener only by whether
 * it is set.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SettingsSectionTitleItem_ extends SettingsSectionTitleItem implements GeneratedModel<SettingsSectionTitleItem.Holder>, SettingsSectionTitleItemBuilder {
  /**
   * Null until onBind sets it, and null again after reset; while it is null, binding runs with no
   * callback.
   */
  private OnModelBoundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> boundListener;

  private OnModelUnboundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> visibilityChangedListener;

  /**
   * Left empty: nothing extra happens before the base bind for this item.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, SettingsSectionTitleItem.Holder holder,
      final int position) {
  }

  /**
   * Runs after the holder has been bound, so the listener sees the holder with this model's data
   * already applied.
   */
  @Override
  public void handlePostBind(final SettingsSectionTitleItem.Holder holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public SettingsSectionTitleItem_ onBind(
          OnModelBoundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener) {
    // Called before the field is replaced, so the base model is told of the change while its old
    // state still holds.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(SettingsSectionTitleItem.Holder holder) {
    // The base unbind runs first, so the listener is told only after the base model has finished
    // with the holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public SettingsSectionTitleItem_ onUnbind(
          OnModelUnboundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsSectionTitleItem.Holder holder) {
    // Unlike unbind, the listener here is called before the base method runs.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SettingsSectionTitleItem_ onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsSectionTitleItem.Holder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SettingsSectionTitleItem_ onVisibilityChanged(
          OnModelVisibilityChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ title(String title) {
    // Like every setter here, it calls onMutation before writing, so the change is signalled while
    // the old title is still in place.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * A plain read: it calls no onMutation, since nothing changes.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingsSectionTitleItem_ titleResId(Integer titleResId) {
    onMutation();
    super.setTitleResId(titleResId);
    return this;
  }

  public Integer titleResId() {
    return super.getTitleResId();
  }

  /**
   * The id overloads only delegate and narrow the return type to this class. They call no
   * onMutation themselves.
   */
  @Override
  public SettingsSectionTitleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsSectionTitleItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * The layout resource used unless layout(int) sets another one.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_settings_section_title;
  }

  @Override
  protected Holder createNewHolder() {
    // Builds a fresh, empty holder each time it is asked for one.
    return new Holder();
  }

  /**
   * Every listener and both title fields go back to null before the base reset runs, so a reused
   * model keeps nothing from its last use.
   */
  @Override
  public SettingsSectionTitleItem_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setTitle(null);
    super.setTitleResId(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsSectionTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsSectionTitleItem_ that = (SettingsSectionTitleItem_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // bound listeners still count as equal, while a model with a listener and one without do not.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // A null-safe comparison: two null titles match, and a null title never matches a non-null
    // one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleResId() != null ? !getTitleResId().equals(that.getTitleResId()) : that.getTitleResId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 when set and 0 otherwise, matching equals. With base hash h, only
    // boundListener set and both titles null, the result is (31*h+1)*31^5, because every later
    // term adds 0. Overflow wraps silently in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleResId() != null ? getTitleResId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two title fields, then appends the base description. The listeners are left
    // out.
    return "SettingsSectionTitleItem_{"
        + "title=" + getTitle()
        + ", titleResId=" + getTitleResId()
        + "}"
        + super.toString();
  }
}
