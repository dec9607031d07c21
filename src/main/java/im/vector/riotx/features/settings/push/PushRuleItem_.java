/*
 * Wraps PushRuleItem as an Epoxy list model that carries one PushRule and renders it with the
 * item_pushrule_raw layout. Its chained setters return this, and those that store a listener or
 * the rule call onMutation first. Epoxy calls createNewHolder and getDefaultLayout to make the
 * view, handlePostBind and unbind to report bind events, and the two visibility methods to report
 * scrolling, each passed to an optional listener. equals and hashCode drive Epoxy's diffing, and
 * reset sets every stored field back to null.
 */
package im.vector.riotx.features.settings.push;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.pushrules.rest.PushRule;

public class PushRuleItem_ extends PushRuleItem
    implements GeneratedModel<PushRuleItem.Holder>, PushRuleItemBuilder {
  /**
   * Every listener is optional; dispatch code checks each for null, so leaving one unset simply
   * means that event is not reported.
   */
  private OnModelBoundListener<PushRuleItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PushRuleItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PushRuleItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PushRuleItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(Holder holder, int position) {
    // Called after the parent binds; the listener, if present, gets this model, the holder and the
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }


  public PushRuleItem_ onBind(
      OnModelBoundListener<PushRuleItem_, Holder> listener) {
    // Calling onMutation before the write lets Epoxy check that a model already handed to a
    // controller is not changed after the fact.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent's unbind completes before the unbound listener is called.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }


  public PushRuleItem_ onUnbind(
      OnModelUnboundListener<PushRuleItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Listener first, then the parent's own visibility-state handling; with no listener only the
    // parent runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public PushRuleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PushRuleItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    // Mirrors the state callback: the listener sees both visible fractions and both pixel sizes
    // before the parent runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public PushRuleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PushRuleItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PushRuleItem_ pushRule(PushRule pushRule) {
    onMutation();
    this.pushRule = pushRule;
    return this;
  }

  public PushRule pushRule() {
    return pushRule;
  }

  /**
   * These overloads, like layout, spanSizeOverride, show and hide below, delegate to EpoxyModel
   * and narrow the return type so chains stay on PushRuleItem_.
   */
  public PushRuleItem_ id(long id) {
    super.id(id);
    return this;
  }

  public PushRuleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public PushRuleItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public PushRuleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public PushRuleItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  public PushRuleItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public PushRuleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public PushRuleItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public PushRuleItem_ show() {
    super.show();
    return this;
  }

  public PushRuleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  public PushRuleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_pushrule_raw;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
  }

  @Override
  public PushRuleItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    pushRule = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PushRuleItem_)) return false;
    if (!super.equals(o)) return false;
    PushRuleItem_ that = (PushRuleItem_) o;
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
    if (pushRule != null ? !pushRule.equals(that.pushRule) : that.pushRule != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay consistent with equals: listeners add 1 when set and 0 when not, and pushRule adds
    // its hash. With super.hashCode() 0, only onBind set and pushRule null, the steps give 1, 31,
    // 961, 29791, 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (pushRule != null ? pushRule.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the rule, followed by the parent's own string.
    return "PushRuleItem_{"
        + "pushRule=" + pushRule
        + "}"
        + super.toString();
  }
}
