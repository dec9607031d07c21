/*
 * Wraps SettingsItem as a Epoxy model that a controller can build, diff and bind into a simple
 * settings row. Fluent setters first call onMutation, then store the value through the superclass
 * setter and return this so calls can be chained. Four optional lifecycle listeners are kept here
 * and called around the base bind, unbind and visibility callbacks. equals and hashCode decide
 * when Epoxy rebinds a row: they compare the text, resource ids and click listener by value, but
 * the lifecycle listeners only by whether each one is set.
 */
package im.vector.riotx.features.discovery;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SettingsItem_ extends SettingsItem implements GeneratedModel<SettingsItem.Holder>, SettingsItemBuilder {
  /**
   * Each of the four lifecycle listeners is optional, and null means no callback. Only whether
   * each one is set affects equals and hashCode, never which instance it is.
   */
  private OnModelBoundListener<SettingsItem_, SettingsItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsItem_, SettingsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsItem_, SettingsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsItem_, SettingsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before binding: all listener work happens after the base bind, in handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, SettingsItem.Holder object, int position) {
  }

  @Override
  public void handlePostBind(SettingsItem.Holder object, int position) {
    // This runs after the holder's views are bound, so the listener sees a filled-in holder and
    // its adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public SettingsItem_ onBind(OnModelBoundListener<SettingsItem_, SettingsItem.Holder> listener) {
    // onMutation runs before the field changes so the base model can reject changes made after the
    // model was added to a controller. Each listener and property setter below follows this same
    // order.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsItem.Holder object) {
    // The base unbind runs first, so the listener is called only after the holder has been
    // released by the superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsItem_ onUnbind(
      OnModelUnboundListener<SettingsItem_, SettingsItem.Holder> listener) {
    this.onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsItem.Holder object) {
    // The listener is told before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsItem_, SettingsItem.Holder> listener) {
    this.onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsItem.Holder object) {
    // The listener receives the same percentages and pixel sizes that are then passed on to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsItem_, SettingsItem.Holder> listener) {
    this.onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The property setters store values through the superclass setters. Each unprefixed getter below
   * reads the same value back from the superclass.
   */
  @Override
  public SettingsItem_ title(String title) {
    this.onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingsItem_ titleResId(@Nullable Integer titleResId) {
    this.onMutation();
    super.setTitleResId(titleResId);
    return this;
  }

  @Nullable
  public Integer titleResId() {
    return super.getTitleResId();
  }

  @Override
  public SettingsItem_ descriptionResId(@Nullable Integer descriptionResId) {
    this.onMutation();
    super.setDescriptionResId(descriptionResId);
    return this;
  }

  @Nullable
  public Integer descriptionResId() {
    return super.getDescriptionResId();
  }

  @Override
  public SettingsItem_ description(@Nullable CharSequence description) {
    this.onMutation();
    super.setDescription(description);
    return this;
  }

  @Nullable
  public CharSequence description() {
    return super.getDescription();
  }

  @Override
  public SettingsItem_ itemClickListener(
      OnModelClickListener<SettingsItem_, SettingsItem.Holder> clickListener) {
    this.onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so that a model-aware
    // callback can be stored where a plain View.OnClickListener is expected.
    if (clickListener == null) {
      super.setItemClickListener(null);
    } else {
      super.setItemClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  /**
   * This overload stores a plain view listener as given, with no wrapping.
   */
  @Override
  public SettingsItem_ itemClickListener(@Nullable View.OnClickListener clickListener) {
    this.onMutation();
    super.setItemClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener itemClickListener() {
    return super.getItemClickListener();
  }

  /**
   * The id, layout, span and show overloads only pass through to the superclass and narrow the
   * return type, so a chain keeps SettingsItem_ and its setters.
   */
  @Override
  public SettingsItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsItem_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsItem_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsItem_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsItem_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsItem_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsItem_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This row layout is used unless layout() sets another one.
    return im.vector.riotx.R.layout.item_settings_simple_item;
  }

  @Override
  protected SettingsItem.Holder createNewHolder() {
    return new SettingsItem.Holder();
  }

  @Override
  public SettingsItem_ reset() {
    // Everything is cleared before super.reset, including all listeners and all five properties,
    // so a reused model starts with no title, description or click handler.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setTitleResId(null);
    super.setDescriptionResId(null);
    super.setDescription(null);
    super.setItemClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsItem_)) return false;
    // The superclass compares its own fields first, and only then are the fields of this class
    // checked.
    if (!super.equals(o)) return false;
    SettingsItem_ that = (SettingsItem_) o;
    // Listeners are compared only by whether each is set. Two models with different non-null bound
    // listeners still count as equal and do not force a rebind.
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
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleResId() != null ? !getTitleResId().equals(that.getTitleResId()) : that.getTitleResId() != null) {
      return false;
    }
    if (getDescriptionResId() != null ? !getDescriptionResId().equals(that.getDescriptionResId()) : that.getDescriptionResId() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    // The click listener is compared with its own equals, unlike the four lifecycle listeners
    // above.
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 or 0 for a set listener, matching equals. With super
    // hash h and only the bound listener set, the four steps give h*923521 + 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleResId() != null ? getTitleResId().hashCode() : 0);
    result = 31 * result + (getDescriptionResId() != null ? getDescriptionResId().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out. Only the five properties are listed, followed by the
    // superclass's own text.
    return "SettingsItem_{" +
        "title=" + getTitle() +
        ", titleResId=" + getTitleResId() +
        ", descriptionResId=" + getDescriptionResId() +
        ", description=" + getDescription() +
        ", itemClickListener=" + getItemClickListener() +
        "}" + super.toString();
  }
}
