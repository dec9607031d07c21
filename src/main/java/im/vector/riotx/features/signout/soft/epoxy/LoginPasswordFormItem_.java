/*
 * Epoxy model for the password form row (layout item_login_password_form) that carries the form's
 * state: password visibility, submit enablement, an error text, a StringProvider and four Kotlin
 * callbacks for reveal, forgotten password, submit and password edits. Each chained setter calls
 * onMutation, stores the value through the LoginPasswordFormItem setter or the stringProvider
 * field, and returns this; a matching no-argument method reads it back. Binding and visibility
 * pass through the same four optional listener hooks as the header model. reset returns every
 * value to false or null, and equals and hashCode compare all form state so Epoxy's diff can
 * decide when to rebind.
 */
package im.vector.riotx.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.resources.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LoginPasswordFormItem_ extends LoginPasswordFormItem implements GeneratedModel<LoginPasswordFormItem.Holder>, LoginPasswordFormItemBuilder {
  /**
   * These four listeners are stored only here, not in LoginPasswordFormItem, and are compared by
   * presence alone in equals.
   */
  private OnModelBoundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Intentionally empty: there is no pre-bind work, so the form's views are filled by the
   * superclass bind step.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoginPasswordFormItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final LoginPasswordFormItem.Holder object, int position) {
    // Runs after Epoxy's bind step, so the listener sees a holder already showing this model's
    // password state and error text.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LoginPasswordFormItem_ onBind(
      OnModelBoundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener) {
    // Every setter calls onMutation before storing, so Epoxy can reject a change to a model
    // already handed to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoginPasswordFormItem.Holder object) {
    // The superclass unbinds first, then the listener is told, the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoginPasswordFormItem_ onUnbind(
      OnModelUnboundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginPasswordFormItem.Holder object) {
    // The listener hears the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoginPasswordFormItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoginPasswordFormItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoginPasswordFormItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginPasswordFormItem_ passwordShown(boolean passwordShown) {
    // Stored through the superclass setter so LoginPasswordFormItem reads the same value when
    // binding.
    onMutation();
    super.setPasswordShown(passwordShown);
    return this;
  }

  /**
   * The no-argument overload is the getter; it differs from the setter only by having no
   * parameter.
   */
  public boolean passwordShown() {
    return super.getPasswordShown();
  }

  @Override
  public LoginPasswordFormItem_ submitEnabled(boolean submitEnabled) {
    onMutation();
    super.setSubmitEnabled(submitEnabled);
    return this;
  }

  public boolean submitEnabled() {
    return super.getSubmitEnabled();
  }

  /**
   * May be null; equals and hashCode treat null explicitly, and reset puts it back to null.
   */
  @Override
  public LoginPasswordFormItem_ errorText(String errorText) {
    onMutation();
    super.setErrorText(errorText);
    return this;
  }

  public String errorText() {
    return super.getErrorText();
  }

  @Override
  public LoginPasswordFormItem_ stringProvider(StringProvider stringProvider) {
    onMutation();
    // Assigned straight to the inherited field rather than through a setter; equals, hashCode and
    // toString read the same field.
    this.stringProvider = stringProvider;
    return this;
  }

  public StringProvider stringProvider() {
    return stringProvider;
  }

  @Override
  public LoginPasswordFormItem_ passwordRevealClickListener(Function0<Unit> passwordRevealClickListener) {
    onMutation();
    super.setPasswordRevealClickListener(passwordRevealClickListener);
    return this;
  }

  public Function0<Unit> passwordRevealClickListener() {
    return super.getPasswordRevealClickListener();
  }

  @Override
  public LoginPasswordFormItem_ forgetPasswordClickListener(Function0<Unit> forgetPasswordClickListener) {
    onMutation();
    super.setForgetPasswordClickListener(forgetPasswordClickListener);
    return this;
  }

  public Function0<Unit> forgetPasswordClickListener() {
    return super.getForgetPasswordClickListener();
  }

  @Override
  public LoginPasswordFormItem_ submitClickListener(
      Function1<? super String, Unit> submitClickListener) {
    onMutation();
    super.setSubmitClickListener(submitClickListener);
    return this;
  }

  public Function1<? super String, Unit> submitClickListener() {
    return super.getSubmitClickListener();
  }

  @Override
  public LoginPasswordFormItem_ onPasswordEdited(Function1<? super String, Unit> onPasswordEdited) {
    onMutation();
    super.setOnPasswordEdited(onPasswordEdited);
    return this;
  }

  public Function1<? super String, Unit> onPasswordEdited() {
    return super.getOnPasswordEdited();
  }

  @Override
  public LoginPasswordFormItem_ id(long id) {
    // Each id overload leaves the id computation to EpoxyModel and only narrows the return type
    // for chaining.
    super.id(id);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginPasswordFormItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginPasswordFormItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoginPasswordFormItem.Holder createNewHolder() {
    return new LoginPasswordFormItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called on this model.
    return im.vector.riotx.R.layout.item_login_password_form;
  }

  @Override
  public LoginPasswordFormItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Defaults after reset: the password is hidden, submit is disabled, and the error text,
    // provider and callbacks are all null until set again.
    super.setPasswordShown(false);
    super.setSubmitEnabled(false);
    super.setErrorText(null);
    stringProvider = null;
    super.setPasswordRevealClickListener(null);
    super.setForgetPasswordClickListener(null);
    super.setSubmitClickListener(null);
    super.setOnPasswordEdited(null);
    // super.reset runs last, after this class has cleared its own values.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof LoginPasswordFormItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginPasswordFormItem_ that = (LoginPasswordFormItem_) o;
    // Listeners count only as set or unset, so swapping one listener for another leaves two models
    // equal.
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
    // The two flags are compared directly; a change in either makes the models unequal, so Epoxy
    // rebinds the row.
    if (getPasswordShown() != that.getPasswordShown()) {
      return false;
    }
    if (getSubmitEnabled() != that.getSubmitEnabled()) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, null against a value is unequal, otherwise
    // String.equals decides.
    if (getErrorText() != null ? !getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) {
      return false;
    }
    if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
      return false;
    }
    // Unlike the four Epoxy listeners, the callbacks are compared with equals, so whether a new
    // callback instance counts as a change depends on that callback's equals.
    if (getPasswordRevealClickListener() != null ? !getPasswordRevealClickListener().equals(that.getPasswordRevealClickListener()) : that.getPasswordRevealClickListener() != null) {
      return false;
    }
    if (getForgetPasswordClickListener() != null ? !getForgetPasswordClickListener().equals(that.getForgetPasswordClickListener()) : that.getForgetPasswordClickListener() != null) {
      return false;
    }
    if (getSubmitClickListener() != null ? !getSubmitClickListener().equals(that.getSubmitClickListener()) : that.getSubmitClickListener() != null) {
      return false;
    }
    if (getOnPasswordEdited() != null ? !getOnPasswordEdited().equals(that.getOnPasswordEdited()) : that.getOnPasswordEdited() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds only 1 or 0, matching the presence check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Booleans add 1 or 0; for example, with super.hashCode() = 0, no listeners and passwordShown
    // true, this step yields 1, and submitEnabled true would make the next step 31·1 + 1 = 32.
    result = 31 * result + (getPasswordShown() ? 1 : 0);
    result = 31 * result + (getSubmitEnabled() ? 1 : 0);
    // Null values add 0, matching equals, which treats two nulls as equal.
    result = 31 * result + (getErrorText() != null ? getErrorText().hashCode() : 0);
    result = 31 * result + (stringProvider != null ? stringProvider.hashCode() : 0);
    result = 31 * result + (getPasswordRevealClickListener() != null ? getPasswordRevealClickListener().hashCode() : 0);
    result = 31 * result + (getForgetPasswordClickListener() != null ? getForgetPasswordClickListener().hashCode() : 0);
    result = 31 * result + (getSubmitClickListener() != null ? getSubmitClickListener().hashCode() : 0);
    result = 31 * result + (getOnPasswordEdited() != null ? getOnPasswordEdited().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two flags, the error text and the provider are printed; listeners and callbacks are
    // left out.
    return "LoginPasswordFormItem_{"
        + "passwordShown=" + getPasswordShown()
        + ", submitEnabled=" + getSubmitEnabled()
        + ", errorText=" + getErrorText()
        + ", stringProvider=" + stringProvider
        + "}" + super.toString();
  }
}
