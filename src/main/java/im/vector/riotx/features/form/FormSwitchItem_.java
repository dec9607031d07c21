/*
 * Adds to FormSwitchItem a model for a switch row in a form, with chainable setters, four
 * lifecycle listener slots and value-based equality. Each setter calls onMutation before changing
 * state and returns this, so calls can be chained. When the base class reports bind, unbind and
 * visibility events, they are passed on to whichever listeners are set. equals and hashCode
 * compare the title, summary, enabled flag, checked flag and switch callback by value, but compare
 * only whether each of the four lifecycle listeners is set. reset returns every one of these
 * fields to null or false.
 */
package im.vector.riotx.features.form;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A form item with a switch
 */
public class FormSwitchItem_ extends FormSwitchItem
    implements GeneratedModel<FormSwitchItem.Holder>, FormSwitchItemBuilder {
  /**
   * Set through onBind and called from handlePostBind; equals and hashCode look only at whether it
   * is null, not at which listener it is.
   */
  private OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final FormSwitchItem.Holder object, int position) {
    // With no bound listener set, nothing happens after binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public FormSwitchItem_ onBind(
      OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> listener) {
    // onMutation runs before the new listener is stored, so Epoxy can check that this model may
    // still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FormSwitchItem.Holder object) {
    // The base unbind runs first, so the unbound listener is told only after the holder has been
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FormSwitchItem_ onUnbind(
      OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FormSwitchItem.Holder object) {
    // The listener hears about the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FormSwitchItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormSwitchItem.Holder object) {
    // All four visibility measures are passed through unchanged, with this model and the holder
    // placed first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FormSwitchItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormSwitchItem_ listener(Function1<? super Boolean, Unit> listener) {
    this.onMutation();
    super.setListener(listener);
    return this;
  }

  public Function1<? super Boolean, Unit> listener() {
    return super.getListener();
  }

  @Override
  public FormSwitchItem_ enabled(boolean enabled) {
    this.onMutation();
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  @Override
  public FormSwitchItem_ switchChecked(boolean switchChecked) {
    this.onMutation();
    super.setSwitchChecked(switchChecked);
    return this;
  }

  public boolean switchChecked() {
    return super.getSwitchChecked();
  }

  @Override
  public FormSwitchItem_ title(String title) {
    this.onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public FormSwitchItem_ summary(String summary) {
    this.onMutation();
    super.setSummary(summary);
    return this;
  }

  public String summary() {
    return super.getSummary();
  }

  @Override
  public FormSwitchItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormSwitchItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormSwitchItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FormSwitchItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FormSwitchItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormSwitchItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FormSwitchItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormSwitchItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormSwitchItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FormSwitchItem.Holder createNewHolder() {
    // Each new view holder is an empty FormSwitchItem.Holder; the base class fills its views.
    return new FormSwitchItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is given through layout(int).
    return im.vector.riotx.R.layout.item_form_switch;
  }

  @Override
  public FormSwitchItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setListener(null);
    super.setEnabled(false);
    super.setSwitchChecked(false);
    super.setTitle(null);
    super.setSummary(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormSwitchItem.Holder object,
      final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FormSwitchItem_)) return false;
    // The base class checks its own fields first; only after that are the fields here compared.
    if (!super.equals(o)) return false;
    FormSwitchItem_ that = (FormSwitchItem_) o;
    // If one model has a bound listener and the other has none, they differ; two models with
    // different non-null listeners still count as equal here.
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
    // The switch callback is compared with its own equals, so a callback object that does not
    // override equals makes two otherwise equal models differ.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getSwitchChecked() != that.getSwitchChecked()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0. For example, a base hash of 7 with a bound listener set
    // gives 31 * 7 + 1 = 218, whichever listener it is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getSwitchChecked() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four display fields are shown, followed by the base class's text; the listeners are
    // left out.
    return "FormSwitchItem_{" +
        "enabled=" + getEnabled() +
        ", switchChecked=" + getSwitchChecked() +
        ", title=" + getTitle() +
        ", summary=" + getSummary() +
        "}" + super.toString();
  }
}
