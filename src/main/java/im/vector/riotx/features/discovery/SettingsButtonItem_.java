/*
 * Describes one settings button row as an Epoxy model: a color provider, title text or title id,
 * style, click callback and four optional lifecycle listeners. Each setter calls onMutation()
 * before changing state and returns this, so calls chain while staying typed as
 * SettingsButtonItem_. Bind, unbind and visibility hooks forward to their listener only when one
 * is set. Epoxy's diffing relies on equals() and hashCode() to tell whether a row changed, and
 * reset() clears the model back to empty.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.epoxy.attributes.ButtonStyle;
import im.vector.riotx.core.resources.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingsButtonItem_ extends SettingsButtonItem
    implements GeneratedModel<SettingsButtonItem.Holder>, SettingsButtonItemBuilder {
  /**
   * The four listener fields start null and are cleared by reset(). Every call site checks for
   * null, so an unset listener is simply skipped.
   */
  private OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(SettingsButtonItem.Holder object, int position) {
    // Tells the bound listener, if any, which holder and adapter position were bound.
    if(onModelBoundListener_epoxyGeneratedModel != null)
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
  }

  @Override
  public SettingsButtonItem_ onBind(
      OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
    // onMutation() runs before the field changes so the base model can vet the change. Every
    // setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void unbind(SettingsButtonItem.Holder object) {
    // Superclass cleanup runs first, so the unbound listener sees the holder after the item's own
    // unbind.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null)
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
  }

  @Override
  public SettingsButtonItem_ onUnbind(
      OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsButtonItem.Holder object) {
    // Here the listener hears of the new state before the superclass handles it, the reverse order
    // of unbind().
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsButtonItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsButtonItem.Holder object) {
    // All four measurements are forwarded unchanged, first to the listener and then to the
    // superclass.
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null)
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsButtonItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsButtonItem_ colorProvider(ColorProvider colorProvider) {
    onMutation();
    this.colorProvider = colorProvider;
    return this;
  }

  /**
   * Reads the field directly, while the other attribute getters go through the superclass
   * accessors.
   */
  public ColorProvider colorProvider() {
    return colorProvider;
  }

  @Override
  public SettingsButtonItem_ buttonTitle(String buttonTitle) {
    onMutation();
    super.setButtonTitle(buttonTitle);
    return this;
  }

  public String buttonTitle() {
    return super.getButtonTitle();
  }

  @Override
  public SettingsButtonItem_ buttonTitleId(Integer buttonTitleId) {
    onMutation();
    super.setButtonTitleId(buttonTitleId);
    return this;
  }

  public Integer buttonTitleId() {
    return super.getButtonTitleId();
  }

  @Override
  public SettingsButtonItem_ buttonStyle(ButtonStyle buttonStyle) {
    onMutation();
    super.setButtonStyle(buttonStyle);
    return this;
  }

  public ButtonStyle buttonStyle() {
    return super.getButtonStyle();
  }

  @Override
  public SettingsButtonItem_ buttonClickListener(Function0<Unit> buttonClickListener) {
    onMutation();
    super.setButtonClickListener(buttonClickListener);
    return this;
  }

  public Function0<Unit> buttonClickListener() {
    return super.getButtonClickListener();
  }

  /**
   * The id, layout, span and visibility overrides only narrow the return type so chained calls
   * keep SettingsButtonItem_. They call no onMutation() themselves and leave all work to the
   * superclass.
   */
  @Override
  public SettingsButtonItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsButtonItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsButtonItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsButtonItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsButtonItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SettingsButtonItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsButtonItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsButtonItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SettingsButtonItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsButtonItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsButtonItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsButtonItem.Holder createNewHolder() {
    // Returns a new Holder on each call, so no holder is reused here.
    return new SettingsButtonItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy falls back to this layout when layout(int) was not called.
    return im.vector.riotx.R.layout.item_settings_button;
  }

  @Override
  public SettingsButtonItem_ reset() {
    // Nulls every listener and attribute this class handles before letting the superclass reset
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    colorProvider = null;
    super.setButtonTitle(null);
    super.setButtonTitleId(null);
    super.setButtonStyle(null);
    super.setButtonClickListener(null);
    super.reset();
    return this;
  }

  /**
   * No pre-bind work is done for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, SettingsButtonItem.Holder object, int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof, not a class match, lets a subclass compare equal when every checked field
    // matches.
    if (!(o instanceof SettingsButtonItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsButtonItem_ that = (SettingsButtonItem_) o;
    // Listeners count only by whether one is set. Replacing one non-null listener with another
    // keeps equals() true, so the swap alone does not mark the model as changed.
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
    // Attributes use null-safe equals(). The click callback is compared the same way, so a new
    // callback object without its own equals() makes two models unequal.
    if (colorProvider != null ? !colorProvider.equals(that.colorProvider) : that.colorProvider != null) {
      return false;
    }
    if (getButtonTitle() != null ? !getButtonTitle().equals(that.getButtonTitle()) : that.getButtonTitle() != null) {
      return false;
    }
    if (getButtonTitleId() != null ? !getButtonTitleId().equals(that.getButtonTitleId()) : that.getButtonTitleId() != null) {
      return false;
    }
    if (getButtonStyle() != null ? !getButtonStyle().equals(that.getButtonStyle()) : that.getButtonStyle() != null) {
      return false;
    }
    if (getButtonClickListener() != null ? !getButtonClickListener().equals(that.getButtonClickListener()) : that.getButtonClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals(): each listener adds 1 when set and 0 when not. Example: with a super hash
    // of 7 and only the bound listener set, this step gives 7*31+1 = 218. The eight steps below
    // each multiply by 31 and add 0, wrapping on int overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (colorProvider != null ? colorProvider.hashCode() : 0);
    _result = 31 * _result + (getButtonTitle() != null ? getButtonTitle().hashCode() : 0);
    _result = 31 * _result + (getButtonTitleId() != null ? getButtonTitleId().hashCode() : 0);
    _result = 31 * _result + (getButtonStyle() != null ? getButtonStyle().hashCode() : 0);
    _result = 31 * _result + (getButtonClickListener() != null ? getButtonClickListener().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the four value attributes, leaving out the listeners and the click callback,
    // then appends the superclass text.
    return "SettingsButtonItem_{" +
        "colorProvider=" + colorProvider +
        ", buttonTitle=" + getButtonTitle() +
        ", buttonTitleId=" + getButtonTitleId() +
        ", buttonStyle=" + getButtonStyle() +
        "}" + super.toString();
  }
}
