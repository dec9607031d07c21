/*
 * Builds one settings information row for an Epoxy-driven list by extending
 * SettingsInformationItem with chainable setters, getters and four optional lifecycle listeners.
 * colorProvider and message are written straight to the parent's fields, while textColorId goes
 * through the parent's setter; each write is preceded by onMutation. The adapter calls
 * handlePreBind, the parent's bind, then handlePostBind, later unbind and the visibility
 * callbacks, and each is passed on to its listener when one is set. equals and hashCode compare
 * the three properties and only whether each listener is present.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.resources.ColorProvider;

public class SettingsInformationItem_ extends SettingsInformationItem
    implements GeneratedModel<SettingsInformationItem.Holder>, SettingsInformationItemBuilder {
  /**
   * Called from handlePostBind once binding is done; only its presence counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; view work happens in the parent's bind, which runs between this call and
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SettingsInformationItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(SettingsInformationItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public SettingsInformationItem_ onBind(
      OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    // Epoxy's onMutation check runs before the write, so a model already handed to the adapter
    // cannot be changed without notice.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsInformationItem.Holder object) {
    // The parent releases the holder first, and only then is the unbound listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SettingsInformationItem_ onUnbind(
      OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsInformationItem.Holder object) {
    // The listener hears the new visibility state before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SettingsInformationItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsInformationItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SettingsInformationItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Written directly to the parent's field; equals and hashCode compare it with its own equals and
   * hashCode, so two different provider instances make two models unequal.
   */
  public SettingsInformationItem_ colorProvider(ColorProvider colorProvider) {
    onMutation();
    this.colorProvider = colorProvider;
    return this;
  }

  public ColorProvider colorProvider() {
    return this.colorProvider;
  }

  /**
   * Written directly to the parent's field; reset sets it back to null.
   */
  public SettingsInformationItem_ message(String message) {
    onMutation();
    this.message = message;
    return this;
  }

  public String message() {
    return this.message;
  }

  /**
   * Goes through the parent's setter; reset puts it back to 0, and the raw int is added into the
   * hash.
   */
  public SettingsInformationItem_ textColorId(int textColorId) {
    onMutation();
    super.setTextColorId(textColorId);
    return this;
  }

  public int textColorId() {
    return super.getTextColorId();
  }

  /**
   * Each id overload only delegates and returns this typed as SettingsInformationItem_ so chaining
   * keeps this class's setters.
   */
  @Override
  public SettingsInformationItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SettingsInformationItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsInformationItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsInformationItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsInformationItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsInformationItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsInformationItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsInformationItem.Holder createNewHolder() {
    return new SettingsInformationItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_settings_information;
  }

  @Override
  public SettingsInformationItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.colorProvider = null;
    this.message = null;
    super.setTextColorId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A model of another class is never equal, even with the same message and color.
    if (!(o instanceof SettingsInformationItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsInformationItem_ that = (SettingsInformationItem_) o;
    // Listeners are compared only for presence, so replacing one listener instance with another
    // does not make the models differ.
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
    // Null-safe: two null providers are equal, and null against a set provider returns false.
    if (colorProvider != null ? !colorProvider.equals(that.colorProvider) : that.colorProvider != null) {
      return false;
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if (getTextColorId() != that.getTextColorId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not; with super.hashCode() of 5 and no listeners,
    // the four lines give 155, 4805, 148955 and 4617605.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (colorProvider != null ? colorProvider.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + getTextColorId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the three properties but not the listeners, followed by the parent's text.
    return "SettingsInformationItem_{" +
        "colorProvider=" + colorProvider +
        ", message=" + message +
        ", textColorId=" + getTextColorId() +
        "}" + super.toString();
  }
}
