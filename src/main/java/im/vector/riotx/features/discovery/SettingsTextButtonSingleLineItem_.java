/*
 * An Epoxy model for one single-line settings row that holds a title, an icon mode and a button or
 * switch, with the row's state kept on the parent SettingsTextButtonSingleLineItem. Each chained
 * setter calls onMutation before it writes, then returns this so calls can be chained. Title,
 * button and listener values go through the parent's setters and getters, while the two providers
 * are written straight to inherited fields. Four optional lifecycle listeners are kept here and
 * fired from handlePostBind, unbind and the two visibility callbacks, next to the parent's own
 * handling. equals and hashCode compare the row's state so Epoxy can tell when a row must rebind,
 * and reset returns every value to null or false.
 */
package im.vector.riotx.features.discovery;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

import im.vector.riotx.core.epoxy.attributes.ButtonStyle;
import im.vector.riotx.core.epoxy.attributes.ButtonType;
import im.vector.riotx.core.epoxy.attributes.IconMode;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingsTextButtonSingleLineItem_
    extends SettingsTextButtonSingleLineItem
    implements
        GeneratedModel<SettingsTextButtonSingleLineItem.Holder>,
        SettingsTextButtonSingleLineItemBuilder {
  /**
   * Set through onBind and called from handlePostBind with the holder and the adapter position;
   * while it is null, binding fires nothing extra.
   */
  private OnModelBoundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called at the end of unbind, once the parent has released the holder.
   */
  private OnModelUnboundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through the listener overload of onVisibilityStateChanged and called before the parent
   * handles the new visibility state.
   */
  private OnModelVisibilityStateChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through the listener overload of onVisibilityChanged and called with the visible
   * percentages and pixel sizes before the parent sees them.
   */
  private OnModelVisibilityChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This model does no work before binding, so the hook is left empty and all binding happens in
   * the parent.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SettingsTextButtonSingleLineItem.Holder viewHolder, final int position) {
  }

  @Override
  public void handlePostBind(final SettingsTextButtonSingleLineItem.Holder holder, int position) {
    // The listener is optional, so a model without one binds exactly as the parent does.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public SettingsTextButtonSingleLineItem_ onBind(
      OnModelBoundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener) {
    // Like every setter here, it calls onMutation before the write so that Epoxy can check the
    // change to the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsTextButtonSingleLineItem.Holder holder) {
    // The parent unbinds first, so the listener receives the holder only after the parent's
    // cleanup has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SettingsTextButtonSingleLineItem_ onUnbind(
      OnModelUnboundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsTextButtonSingleLineItem.Holder holder) {
    // This runs before the parent, which is the reverse of unbind: the listener sees the new state
    // before the parent acts on it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SettingsTextButtonSingleLineItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsTextButtonSingleLineItem.Holder holder) {
    // A null listener skips the notification, but the parent still receives every visibility
    // change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SettingsTextButtonSingleLineItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ colorProvider(ColorProvider colorProvider) {
    // The providers have no parent setter, so the inherited field is assigned directly once
    // onMutation has run.
    onMutation();
    this.colorProvider = colorProvider;
    return this;
  }

  public ColorProvider colorProvider() {
    return colorProvider;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ stringProvider(StringProvider stringProvider) {
    onMutation();
    this.stringProvider = stringProvider;
    return this;
  }

  public StringProvider stringProvider() {
    return stringProvider;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ title(String title) {
    onMutation();
    // The title is stored on the parent through its setter, so any logic in that setter still
    // runs.
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ titleResId(Integer titleResId) {
    onMutation();
    super.setTitleResId(titleResId);
    return this;
  }

  public Integer titleResId() {
    return super.getTitleResId();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ iconMode(IconMode iconMode) {
    onMutation();
    super.setIconMode(iconMode);
    return this;
  }

  public IconMode iconMode() {
    return super.getIconMode();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ buttonTitle(String buttonTitle) {
    onMutation();
    super.setButtonTitle(buttonTitle);
    return this;
  }

  public String buttonTitle() {
    return super.getButtonTitle();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ buttonTitleId(Integer buttonTitleId) {
    onMutation();
    super.setButtonTitleId(buttonTitleId);
    return this;
  }

  public Integer buttonTitleId() {
    return super.getButtonTitleId();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ buttonStyle(ButtonStyle buttonStyle) {
    onMutation();
    super.setButtonStyle(buttonStyle);
    return this;
  }

  public ButtonStyle buttonStyle() {
    return super.getButtonStyle();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ buttonType(ButtonType buttonType) {
    onMutation();
    super.setButtonType(buttonType);
    return this;
  }

  public ButtonType buttonType() {
    return super.getButtonType();
  }

  /**
   * The value is a primitive boolean, so it is never null; reset puts it back to false.
   */
  @Override
  public SettingsTextButtonSingleLineItem_ buttonIndeterminate(boolean buttonIndeterminate) {
    onMutation();
    super.setButtonIndeterminate(buttonIndeterminate);
    return this;
  }

  public boolean buttonIndeterminate() {
    return super.getButtonIndeterminate();
  }

  /**
   * The value is a boxed Boolean, so null is a third state separate from false, and it is the
   * state reset leaves.
   */
  @Override
  public SettingsTextButtonSingleLineItem_ checked(Boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public Boolean checked() {
    return super.getChecked();
  }

  @Override
  public SettingsTextButtonSingleLineItem_ buttonClickListener(Function0<Unit> buttonClickListener) {
    onMutation();
    super.setButtonClickListener(buttonClickListener);
    return this;
  }

  public Function0<Unit> buttonClickListener() {
    return super.getButtonClickListener();
  }

  /**
   * The model-aware listener is wrapped so the parent stores a plain
   * CompoundButton.OnCheckedChangeListener; after this call the getter returns the wrapper, not
   * the listener that was passed in, and null clears it.
   */
  @Override
  public SettingsTextButtonSingleLineItem_ switchChangeListener(
      OnModelCheckedChangeListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> switchChangeListener) {
    onMutation();
    if (switchChangeListener == null)  {
        super.setSwitchChangeListener(null);
    } else {
        super.setSwitchChangeListener(new WrappedEpoxyModelCheckedChangeListener<>(switchChangeListener));
    }
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ switchChangeListener(
      CompoundButton.OnCheckedChangeListener switchChangeListener) {
    // This overload stores the platform listener as given, with no wrapping.
    onMutation();
    super.setSwitchChangeListener(switchChangeListener);
    return this;
  }

  public CompoundButton.OnCheckedChangeListener switchChangeListener() {
    return super.getSwitchChangeListener();
  }

  /**
   * The id overloads hand the key to EpoxyModel and only narrow the return type so chaining keeps
   * this class's setters.
   */
  @Override
  public SettingsTextButtonSingleLineItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide also pass straight to EpoxyModel and return this to
   * keep the chain typed.
   */
  @Override
  public SettingsTextButtonSingleLineItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsTextButtonSingleLineItem.Holder createNewHolder() {
    // A new holder is made for each new view; Epoxy then binds this model's values into it.
    return new SettingsTextButtonSingleLineItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() has been given another resource.
    return im.vector.riotx.R.layout.item_settings_button_single_line;
  }

  @Override
  public SettingsTextButtonSingleLineItem_ reset() {
    // The four lifecycle listeners are cleared first, then the row's own values, and the base
    // model's state comes last through super.reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.colorProvider = null;
    this.stringProvider = null;
    super.setTitle(null);
    super.setTitleResId(null);
    super.setIconMode(null);
    super.setButtonTitle(null);
    super.setButtonTitleId(null);
    super.setButtonStyle(null);
    super.setButtonType(null);
    // false is used because the primitive cannot hold null.
    super.setButtonIndeterminate(false);
    super.setChecked(null);
    super.setButtonClickListener(null);
    super.setSwitchChangeListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The type test also rejects null, so equals(null) returns false.
    if (!(o instanceof SettingsTextButtonSingleLineItem_)) {
      return false;
    }
    // The base model's own state is compared first, and any difference there ends the check.
    if (!super.equals(o)) return false;
    SettingsTextButtonSingleLineItem_ that = (SettingsTextButtonSingleLineItem_) o;
    // The lifecycle listeners are compared only by whether they are set: two models with different
    // non-null bound listeners are still equal on this point.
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
    // Each nullable value counts as equal when both sides are null or when equals holds; one null
    // and one non-null makes the models unequal.
    if (colorProvider != null ? !colorProvider.equals(that.colorProvider) : that.colorProvider != null) {
      return false;
    }
    if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleResId() != null ? !getTitleResId().equals(that.getTitleResId()) : that.getTitleResId() != null) {
      return false;
    }
    if (getIconMode() != null ? !getIconMode().equals(that.getIconMode()) : that.getIconMode() != null) {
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
    if (getButtonType() != null ? !getButtonType().equals(that.getButtonType()) : that.getButtonType() != null) {
      return false;
    }
    // The primitive flag is compared with != because it can never be null.
    if (getButtonIndeterminate() != that.getButtonIndeterminate()) {
      return false;
    }
    if (getChecked() != null ? !getChecked().equals(that.getChecked()) : that.getChecked() != null) {
      return false;
    }
    // Unlike the lifecycle listeners, the click and switch listeners are compared with equals, so
    // a different listener instance makes the models unequal unless that listener overrides
    // equals.
    if (getButtonClickListener() != null ? !getButtonClickListener().equals(that.getButtonClickListener()) : that.getButtonClickListener() != null) {
      return false;
    }
    if (getSwitchChangeListener() != null ? !getSwitchChangeListener().equals(that.getSwitchChangeListener()) : that.getSwitchChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows equals field by field, so models that are equal always get the same hash.
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0; for example, with base hash h and only the
    // bound listener set, the result is 31*h+1 after this line and 31*(31*h+1) after the next.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (colorProvider != null ? colorProvider.hashCode() : 0);
    result = 31 * result + (stringProvider != null ? stringProvider.hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleResId() != null ? getTitleResId().hashCode() : 0);
    result = 31 * result + (getIconMode() != null ? getIconMode().hashCode() : 0);
    result = 31 * result + (getButtonTitle() != null ? getButtonTitle().hashCode() : 0);
    result = 31 * result + (getButtonTitleId() != null ? getButtonTitleId().hashCode() : 0);
    result = 31 * result + (getButtonStyle() != null ? getButtonStyle().hashCode() : 0);
    result = 31 * result + (getButtonType() != null ? getButtonType().hashCode() : 0);
    // The flag counts as 1 or 0, matching its direct comparison in equals.
    result = 31 * result + (getButtonIndeterminate() ? 1 : 0);
    result = 31 * result + (getChecked() != null ? getChecked().hashCode() : 0);
    result = 31 * result + (getButtonClickListener() != null ? getButtonClickListener().hashCode() : 0);
    result = 31 * result + (getSwitchChangeListener() != null ? getSwitchChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text leaves out the four lifecycle listeners and buttonClickListener, and the base
    // model's text is added after the closing brace.
    return "SettingsTextButtonSingleLineItem_{"
        + "colorProvider=" + colorProvider
        + ", stringProvider=" + stringProvider
        + ", title=" + getTitle()
        + ", titleResId=" + getTitleResId()
        + ", iconMode=" + getIconMode()
        + ", buttonTitle=" + getButtonTitle()
        + ", buttonTitleId=" + getButtonTitleId()
        + ", buttonStyle=" + getButtonStyle()
        + ", buttonType=" + getButtonType()
        + ", buttonIndeterminate=" + getButtonIndeterminate()
        + ", checked=" + getChecked()
        + ", switchChangeListener=" + getSwitchChangeListener()
        + "}"
        + super.toString();
  }
}
