/*
 * Extends GroupSummaryItem with chainable setters and four optional lifecycle listeners for an
 * Epoxy list model. Each property setter calls onMutation() before it writes, then returns this so
 * that calls can be chained. The id, layout, show and hide overloads only forward to the
 * superclass and narrow the return type. Stored listeners fire from the matching bind, unbind and
 * visibility callbacks. reset() restores every property and listener to its default, and
 * equals/hashCode compare listeners only by whether they are set.
 */
package im.vector.riotx.features.grouplist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GroupSummaryItem_ extends GroupSummaryItem
    implements GeneratedModel<GroupSummaryItem.Holder>, GroupSummaryItemBuilder {
  /**
   * Null until onBind() sets it; a null value makes handlePostBind a no-op.
   */
  private OnModelBoundListener<GroupSummaryItem_, GroupSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GroupSummaryItem_, GroupSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the holder is bound. It passes this model, the holder and the adapter position to
   * the bound listener, if one is set.
   */
  @Override
  public void handlePostBind(GroupSummaryItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public GroupSummaryItem_ onBind(
      OnModelBoundListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener) {
    // onMutation() runs before the write so Epoxy can reject a change to a model it already holds;
    // without it, a bound model could change unnoticed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GroupSummaryItem.Holder object) {
    // The superclass unbind runs before the listener, so the listener sees the holder after
    // whatever GroupSummaryItem.unbind does to it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GroupSummaryItem_ onUnbind(
      OnModelUnboundListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GroupSummaryItem.Holder object) {
    // Here the listener is told first and the superclass second, the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GroupSummaryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GroupSummaryItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the same four values but in a different order, with the holder moved
      // ahead of them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GroupSummaryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GroupSummaryItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    // avatarRenderer and matrixItem are assigned directly, while selected and listener go through
    // the superclass accessors.
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public GroupSummaryItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public GroupSummaryItem_ selected(boolean selected) {
    onMutation();
    // Goes through the superclass setter, so any logic in GroupSummaryItem.setSelected still runs.
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public GroupSummaryItem_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function0<Unit> listener() {
    return super.getListener();
  }

  @Override
  public GroupSummaryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupSummaryItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupSummaryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GroupSummaryItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupSummaryItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GroupSummaryItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GroupSummaryItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GroupSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GroupSummaryItem_ show() {
    super.show();
    return this;
  }

  @Override
  public GroupSummaryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupSummaryItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GroupSummaryItem.Holder createNewHolder() {
    // Epoxy calls this when it needs a fresh holder for a new view of this model.
    return new GroupSummaryItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not set another resource.
    return im.vector.riotx.R.layout.item_group;
  }

  @Override
  public GroupSummaryItem_ reset() {
    // All four listeners are cleared along with the properties, so a reset model fires no
    // callbacks until new listeners are set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.avatarRenderer = null;
    this.matrixItem = null;
    super.setSelected(false);
    super.setListener(null);
    // super.reset() runs last, after the local fields are cleared, so the base model's own state
    // is restored too.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupSummaryItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupSummaryItem_ that = (GroupSummaryItem_) o;
    // Two listeners match whenever both are null or both are non-null. A model whose listener is
    // replaced by a different non-null one still compares equal; hashCode agrees by adding only 1
    // or 0 for each listener.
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
    // A null-safe comparison: two nulls are equal, and one null against a non-null value is
    // unequal.
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    // Unlike the four listener fields, the click listener is compared with equals, so a new
    // function object can make otherwise identical models differ.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each part as result = 31 * result + part. For example, a base hash of 5 with only the
    // bound listener set gives 31 * 5 + 1 = 156, then 156 * 31 + 0 = 4836 after the unbound
    // listener.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only three properties and leaves out all the listeners, then appends the base model's
    // string.
    return "GroupSummaryItem_{"
        + "avatarRenderer=" + avatarRenderer
        + ", matrixItem=" + matrixItem
        + ", selected=" + getSelected()
        + "}"
        + super.toString();
  }

  /**
   * Left empty, so nothing happens before binding; all listener work is done in handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, GroupSummaryItem.Holder object,
      int position) {
  }
}
