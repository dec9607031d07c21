/*
 * Extends ProfileMatrixItem with chained setters for the row's user, room or group item, avatar
 * renderer, encryption trust level and click handling, plus optional lifecycle listeners. Each
 * setter calls onMutation before it writes, so the base model can check that it may still be
 * changed. Epoxy then creates a Holder, binds the row and calls handlePostBind, which fires the
 * bound listener. The unbind and visibility callbacks likewise pass through to any listener that
 * is set. equals and hashCode compare the display values fully, but the listeners only by whether
 * they are present, and this is what decides whether two models count as the same row.
 */
package im.vector.riotx.core.epoxy.profiles;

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

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

/**
 * Epoxy model for a user, room or group row of a profile list, with a fluent setter and a getter
 * for each display property and optional bind, unbind and visibility listeners.
 */
public class ProfileMatrixItem_ extends ProfileMatrixItem
    implements GeneratedModel<ProfileMatrixItem.Holder>, ProfileMatrixItemBuilder {
  /**
   * The four listeners below are optional and null means none; only their presence, never their
   * identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty: nothing needs preparing before the superclass binds the holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProfileMatrixItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final ProfileMatrixItem.Holder object, int position) {
    // Runs after the bind, so the listener receives a holder whose views already show this model's
    // values.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ProfileMatrixItem_ onBind(
      OnModelBoundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener) {
    // onMutation comes before the assignment so the base model can check the change before any
    // field moves; the same order holds in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProfileMatrixItem.Holder object) {
    // The superclass cleanup runs before the listener, so the listener sees the holder after the
    // row has released its own state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileMatrixItem_ onUnbind(
      OnModelUnboundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileMatrixItem.Holder object) {
    // Here the listener runs before the superclass, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileMatrixItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileMatrixItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Like the state callback above, the listener gets the raw percentages and pixel sizes
      // before the superclass handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileMatrixItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileMatrixItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    // matrixItem and avatarRenderer are written as fields, while the other properties go through
    // superclass accessors; equals, hashCode and toString read the same values.
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public ProfileMatrixItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public ProfileMatrixItem_ userEncryptionTrustLevel(
      RoomEncryptionTrustLevel userEncryptionTrustLevel) {
    onMutation();
    super.setUserEncryptionTrustLevel(userEncryptionTrustLevel);
    return this;
  }

  public RoomEncryptionTrustLevel userEncryptionTrustLevel() {
    return super.getUserEncryptionTrustLevel();
  }

  @Override
  public ProfileMatrixItem_ clickListener(
      OnModelClickListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener) {
    onMutation();
    // A null listener clears the click handler; otherwise the model-typed listener is wrapped in
    // WrappedEpoxyModelClickListener, so the superclass stores a single View.OnClickListener.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileMatrixItem_ clickListener(View.OnClickListener clickListener) {
    // A plain View listener is stored as given, with no wrapping.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Returns whatever the superclass holds, which may be the wrapper from the model-typed overload
   * and not the listener passed in.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * The id, layout, span and visibility overloads only delegate, returning this typed as
   * ProfileMatrixItem_ so chained calls keep the concrete type.
   */
  @Override
  public ProfileMatrixItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileMatrixItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileMatrixItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileMatrixItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileMatrixItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProfileMatrixItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileMatrixItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileMatrixItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileMatrixItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileMatrixItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileMatrixItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProfileMatrixItem.Holder createNewHolder() {
    // Each new view gets an empty holder, which VectorEpoxyHolder.bindView then attaches to the
    // item view.
    return new ProfileMatrixItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever layout() was never called on the model.
    return im.vector.riotx.R.layout.item_profile_matrix_item;
  }

  @Override
  public ProfileMatrixItem_ reset() {
    // Restores every property to null before the superclass resets its own state, so a reused
    // model keeps no earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.matrixItem = null;
    this.avatarRenderer = null;
    super.setUserEncryptionTrustLevel(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileMatrixItem_)) {
      return false;
    }
    // The base model's own fields are compared first, and a mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    ProfileMatrixItem_ that = (ProfileMatrixItem_) o;
    // Comparing only null-ness means two models that carry different listener objects, but the
    // same set of listeners, are still equal.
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
    // This null-safe test counts the values as equal when both are null or when equals holds; the
    // three checks below follow the same pattern.
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    // The trust level and click listener are read through the superclass getters, the same way the
    // setters write them.
    if (getUserEncryptionTrustLevel() != null ? !getUserEncryptionTrustLevel().equals(that.getUserEncryptionTrustLevel()) : that.getUserEncryptionTrustLevel() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener adds 1 or 0 and each value adds its own hash. For
    // example, with super hash h and only the bound listener set, the four listener steps give
    // 923521h + 29791 (31^4·h + 31^3).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (getUserEncryptionTrustLevel() != null ? getUserEncryptionTrustLevel().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out; only the display properties and the superclass
    // description are shown.
    return "ProfileMatrixItem_{"
        + "matrixItem=" + matrixItem
        + ", avatarRenderer=" + avatarRenderer
        + ", userEncryptionTrustLevel=" + getUserEncryptionTrustLevel()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
