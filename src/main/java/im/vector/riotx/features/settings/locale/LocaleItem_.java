/*
 * Extends LocaleItem into a list model with chainable setters for title, subtitle and click
 * listener, plus optional callbacks for bind, unbind and the two visibility events. Each setter
 * calls onMutation, stores the value through the LocaleItem setter, then returns this so calls can
 * be chained. Each stored callback is run from its matching lifecycle hook, alongside the
 * LocaleItem behaviour reached through super. reset clears every field set here. equals and
 * hashCode compare title, subtitle and click listener by value, but the four callbacks only by
 * whether each is set.
 */
package im.vector.riotx.features.settings.locale;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LocaleItem_ extends LocaleItem
    implements GeneratedModel<LocaleItem.Holder>, LocaleItemBuilder {
  /**
   * Optional callback run after each bind, where null means no callback; the next three fields
   * follow the same rule for unbind and the two visibility events.
   */
  private OnModelBoundListener<LocaleItem_, LocaleItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocaleItem_, LocaleItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocaleItem_, LocaleItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocaleItem_, LocaleItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before binding; the bound callback is only invoked afterwards, in handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, LocaleItem.Holder object, int position) {
  }

  @Override
  public void handlePostBind(LocaleItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Receives this model, the bound holder and its adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LocaleItem_ onBind(
      OnModelBoundListener<LocaleItem_, LocaleItem.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can reject the change when this model may no
    // longer be altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LocaleItem.Holder object) {
    // LocaleItem's own unbind runs before the callback is told, so the callback sees the holder
    // after the base handling.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LocaleItem_ onUnbind(
      OnModelUnboundListener<LocaleItem_, LocaleItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocaleItem.Holder object) {
    // Unlike unbind, the callback is told before the LocaleItem handling in super runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LocaleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocaleItem_, LocaleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocaleItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as the state callback above: the listener first, then the base handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LocaleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocaleItem_, LocaleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LocaleItem_ title(String title) {
    onMutation();
    // Writes through the LocaleItem setter, so the getter below, equals and hashCode all read this
    // same stored value.
    super.setTitle(title);
    return this;
  }

  /**
   * Read-only getter sharing the setter's name; it does not call onMutation.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public LocaleItem_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public LocaleItem_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function0<Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public LocaleItem_ id(long id) {
    // The id, layout, span, show and hide overloads only delegate to super and narrow the return
    // type to LocaleItem_, so chains keep this type.
    super.id(id);
    return this;
  }

  @Override
  public LocaleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocaleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LocaleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocaleItem_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public LocaleItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocaleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used whenever layout is never called with another resource.
    return im.vector.riotx.R.layout.item_locale;
  }

  @Override
  public LocaleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LocaleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LocaleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocaleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LocaleItem.Holder createNewHolder() {
    return new LocaleItem.Holder();
  }

  @Override
  public LocaleItem_ reset() {
    // Callbacks and the three LocaleItem fields are cleared before super.reset, so a reused model
    // keeps no callback or text from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setSubtitle(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocaleItem_)) {
      return false;
    }
    // The base model state must match first; the fields here are only compared once it does.
    if (!super.equals(o)) {
      return false;
    }
    LocaleItem_ that = (LocaleItem_) o;
    // Callbacks are compared only by whether each is set, so two models holding different bound
    // callbacks still count as equal.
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
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // The click listener, unlike the four callbacks, is compared with equals.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 to match equals, which looks only at presence; with only a bound
    // callback set, this step adds 1 and the next three add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title and subtitle are printed, followed by the base model's text; the callbacks and
    // click listener are left out.
    return "LocaleItem_{" +
        "title=" + getTitle() +
        ", subtitle=" + getSubtitle() +
        "}" + super.toString();
  }
}
