/*
 * Epoxy model for a row showing a reaction key, an author display name, a timestamp and a click
 * action, set through chained setters that each return this. Optional bound, unbound and
 * visibility listeners are kept in fields and called from the matching Epoxy hooks. equals and
 * hashCode cover the four values plus whether each listener is set, and Epoxy's diffing uses them
 * to decide if a row changed. reset clears all of it so the model can be reused.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file, do not modify it directly.
 *
 * @see ReactionInfoSimpleItem
 */
public class ReactionInfoSimpleItem_ extends ReactionInfoSimpleItem implements GeneratedModel<ReactionInfoSimpleItem.Holder>, ReactionInfoSimpleItemBuilder {
  /**
   * Optional hook called after each bind. Like the other three listener fields, reset nulls it,
   * and equals and hashCode only check whether it is present.
   */
  private OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ReactionInfoSimpleItem_() {
    super();
  }

  /**
   * Empty because nothing has to happen before Epoxy binds this holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReactionInfoSimpleItem.Holder boundObject,
      final int position) {
  }

  /**
   * Once the holder is bound, hands this model, the holder and its adapter position to the bound
   * listener, if there is one.
   */
  @Override
  public void handlePostBind(final ReactionInfoSimpleItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ReactionInfoSimpleItem_ onBind(
      OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    // Each property and listener setter here calls onMutation before it writes, so Epoxy can
    // refuse changes to a model it has already been given.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReactionInfoSimpleItem.Holder object) {
    // The superclass unbind runs before the listener, so the listener sees the holder after that
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ReactionInfoSimpleItem_ onUnbind(
      OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReactionInfoSimpleItem.Holder object) {
    // The listener is notified first and the superclass second, which is the opposite of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ReactionInfoSimpleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReactionInfoSimpleItem.Holder object) {
    // Both percentages and both pixel sizes are passed on unchanged, first to the listener and
    // then to the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReactionInfoSimpleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ reactionKey(CharSequence reactionKey) {
    onMutation();
    this.reactionKey = reactionKey;
    return this;
  }

  public CharSequence reactionKey() {
    return reactionKey;
  }

  @Override
  public ReactionInfoSimpleItem_ authorDisplayName(CharSequence authorDisplayName) {
    onMutation();
    this.authorDisplayName = authorDisplayName;
    return this;
  }

  public CharSequence authorDisplayName() {
    return authorDisplayName;
  }

  /**
   * timeStamp and userClicked go through superclass accessors, while reactionKey and
   * authorDisplayName are written straight to fields.
   */
  @Override
  public ReactionInfoSimpleItem_ timeStamp(CharSequence timeStamp) {
    onMutation();
    super.setTimeStamp(timeStamp);
    return this;
  }

  public CharSequence timeStamp() {
    return super.getTimeStamp();
  }

  /**
   * The click action is stored without being called, and nothing here invokes it. In equals it is
   * compared by equals, unlike the listener fields, so giving a new function object that does not
   * override equals makes the model differ.
   */
  @Override
  public ReactionInfoSimpleItem_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  /**
   * The id, layout, span and show/hide overloads only delegate. They return this as
   * ReactionInfoSimpleItem_ so chained calls can still reach the setters above.
   */
  @Override
  public ReactionInfoSimpleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ReactionInfoSimpleItem.Holder createNewHolder() {
    return new ReactionInfoSimpleItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_simple_reaction_info;
  }

  @Override
  public ReactionInfoSimpleItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    reactionKey = null;
    authorDisplayName = null;
    super.setTimeStamp(null);
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof admits subclasses too. super.equals must pass before any of the fields here are
    // compared.
    if (!(o instanceof ReactionInfoSimpleItem_)) return false;
    if (!super.equals(o)) return false;
    ReactionInfoSimpleItem_ that = (ReactionInfoSimpleItem_) o;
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
    if (reactionKey != null ? !reactionKey.equals(that.reactionKey) : that.reactionKey != null) {
      return false;
    }
    if (authorDisplayName != null ? !authorDisplayName.equals(that.authorDisplayName) : that.authorDisplayName != null) {
      return false;
    }
    if (getTimeStamp() != null ? !getTimeStamp().equals(that.getTimeStamp()) : that.getTimeStamp() != null) {
      return false;
    }
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (reactionKey != null ? reactionKey.hashCode() : 0);
    result = 31 * result + (authorDisplayName != null ? authorDisplayName.hashCode() : 0);
    result = 31 * result + (getTimeStamp() != null ? getTimeStamp().hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReactionInfoSimpleItem_{" +
        "reactionKey=" + reactionKey +
        ", authorDisplayName=" + authorDisplayName +
        ", timeStamp=" + getTimeStamp() +
        "}" + super.toString();
  }
}
