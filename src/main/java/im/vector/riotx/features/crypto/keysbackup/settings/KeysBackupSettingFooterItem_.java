/*
 * Epoxy model for the keys-backup settings footer, which has two labelled buttons. It adds fluent
 * setters, lifecycle listeners and value-based equality on top of KeysBackupSettingFooterItem.
 * Each property setter records the change through onMutation, stores the value through the
 * superclass and returns this for chaining. Bind, unbind and visibility callbacks forward to the
 * optional listeners held in the four fields. Epoxy's diffing uses equals and hashCode to decide
 * when a footer must be rebound.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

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

public class KeysBackupSettingFooterItem_ extends KeysBackupSettingFooterItem
    implements GeneratedModel<KeysBackupSettingFooterItem.Holder>, KeysBackupSettingFooterItemBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two onVisibility setters. Reset clears
   * all four, and equality only checks whether each one is set.
   */
  private OnModelBoundListener<KeysBackupSettingFooterItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<KeysBackupSettingFooterItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty: nothing runs before the holder is bound, and the bound listener fires only in
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  /**
   * Runs after binding, so a bound listener receives the holder already bound for this position.
   */
  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public KeysBackupSettingFooterItem_ onBind(
      OnModelBoundListener<KeysBackupSettingFooterItem_, Holder> listener) {
    // onMutation runs before the field changes so that Epoxy can catch edits to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The superclass unbind runs first, and only then is the unbound listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public KeysBackupSettingFooterItem_ onUnbind(
      OnModelUnboundListener<KeysBackupSettingFooterItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder view) {
    // The listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public KeysBackupSettingFooterItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public KeysBackupSettingFooterItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Label for the first button. Like every property setter here, it calls onMutation before
   * storing the value through the superclass setter.
   */
  @Override
  public KeysBackupSettingFooterItem_ textButton1(String textButton1) {
    onMutation();
    super.setTextButton1(textButton1);
    return this;
  }

  /**
   * Getter overload that shares its name with the fluent setter and reads the value through the
   * superclass.
   */
  public String textButton1() {
    return super.getTextButton1();
  }

  @Override
  public KeysBackupSettingFooterItem_ clickOnButton1(
      OnModelClickListener<KeysBackupSettingFooterItem_, Holder> listener) {
    onMutation();
    // A null listener clears the handler instead of wrapping null. Otherwise the wrapper adapts
    // the model-aware listener into the View.OnClickListener the superclass stores, so the
    // callback receives this model and its holder.
    if (listener == null) {
      super.setClickOnButton1(null);
    } else {
      super.setClickOnButton1(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  /**
   * Stores the View listener as given, replacing any earlier handler for button 1, including a
   * wrapped one.
   */
  @Override
  public KeysBackupSettingFooterItem_ clickOnButton1(View.OnClickListener clickOnButton1) {
    onMutation();
    super.setClickOnButton1(clickOnButton1);
    return this;
  }

  public View.OnClickListener clickOnButton1() {
    return super.getClickOnButton1();
  }

  @Override
  public KeysBackupSettingFooterItem_ textButton2(String textButton2) {
    onMutation();
    super.setTextButton2(textButton2);
    return this;
  }

  public String textButton2() {
    return super.getTextButton2();
  }

  /**
   * Same null handling and wrapping as clickOnButton1, applied to the second button.
   */
  @Override
  public KeysBackupSettingFooterItem_ clickOnButton2(
      OnModelClickListener<KeysBackupSettingFooterItem_, Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setClickOnButton2(null);
    } else {
      super.setClickOnButton2(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ clickOnButton2(View.OnClickListener clickOnButton2) {
    onMutation();
    super.setClickOnButton2(clickOnButton2);
    return this;
  }

  public View.OnClickListener clickOnButton2() {
    return super.getClickOnButton2();
  }

  /**
   * These id, layout, span, show and hide overloads only narrow the return type to this class, so
   * chained calls keep the footer's own setters available.
   */
  @Override
  public KeysBackupSettingFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KeysBackupSettingFooterItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this to give each new view its own Holder instance.
   */
  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  /**
   * Layout used unless layout(int) supplies another.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_keys_backup_settings_button_footer;
  }

  /**
   * Returns the model to its initial state. The listeners and the four button properties are set
   * to null, the properties through the superclass setters rather than the fluent ones, and then
   * the superclass reset runs.
   */
  @Override
  public KeysBackupSettingFooterItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTextButton1(null);
    super.setClickOnButton1(null);
    super.setTextButton2(null);
    super.setClickOnButton2(null);
    super.reset();
    return this;
  }

  /**
   * Two footers are equal when the superclass comparison passes, each listener is set on both or
   * on neither, and the texts and click handlers are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeysBackupSettingFooterItem_)) return false;
    if (!super.equals(o)) return false;
    KeysBackupSettingFooterItem_ that = (KeysBackupSettingFooterItem_) o;
    // Listeners compare by presence only, so replacing one set listener with another is not seen
    // as a change and alone causes no rebind.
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
    // Null-safe comparison: two nulls count as equal, and one null counts as different.
    if (getTextButton1() != null ? !getTextButton1().equals(that.getTextButton1()) : that.getTextButton1() != null) {
      return false;
    }
    if (getClickOnButton1() != null ? !getClickOnButton1().equals(that.getClickOnButton1()) : that.getClickOnButton1() != null) {
      return false;
    }
    if (getTextButton2() != null ? !getTextButton2().equals(that.getTextButton2()) : that.getTextButton2() != null) {
      return false;
    }
    if (getClickOnButton2() != null ? !getClickOnButton2().equals(that.getClickOnButton2()) : that.getClickOnButton2() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Each listener adds 1 if set and 0 if not, and
   * each text or click handler adds its hash or 0. For example, with only the bound listener set,
   * the first step gives 31 times the superclass hash plus 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTextButton1() != null ? getTextButton1().hashCode() : 0);
    result = 31 * result + (getClickOnButton1() != null ? getClickOnButton1().hashCode() : 0);
    result = 31 * result + (getTextButton2() != null ? getTextButton2().hashCode() : 0);
    result = 31 * result + (getClickOnButton2() != null ? getClickOnButton2().hashCode() : 0);
    return result;
  }

  /**
   * Lists the button texts and click handlers but leaves out the four listeners, then appends the
   * superclass description.
   */
  @Override
  public String toString() {
    return "KeysBackupSettingFooterItem_{" +
        "textButton1=" + getTextButton1() +
        ", clickOnButton1=" + getClickOnButton1() +
        ", textButton2=" + getTextButton2() +
        ", clickOnButton2=" + getClickOnButton2() +
        "}" + super.toString();
  }
}
