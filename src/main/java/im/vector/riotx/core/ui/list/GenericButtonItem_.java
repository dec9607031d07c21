package im.vector.riotx.core.ui.list;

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

/**
 * Generated file. Do not edit.
 */
public class GenericButtonItem_ extends GenericButtonItem implements GeneratedModel<GenericButtonItem.Holder>, GenericButtonItemBuilder {
  private OnModelBoundListener<GenericButtonItem_, GenericButtonItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericButtonItem_, GenericButtonItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericButtonItem_, GenericButtonItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericButtonItem_, GenericButtonItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(GenericButtonItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public GenericButtonItem_ onBind(OnModelBoundListener<GenericButtonItem_, GenericButtonItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericButtonItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericButtonItem_ onUnbind(OnModelUnboundListener<GenericButtonItem_, GenericButtonItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericButtonItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericButtonItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericButtonItem_, GenericButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericButtonItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericButtonItem_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericButtonItem_, GenericButtonItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericButtonItem_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public GenericButtonItem_ itemClickAction(OnModelClickListener<GenericButtonItem_, GenericButtonItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setItemClickAction(null);
    } else {
      super.setItemClickAction(new WrappedEpoxyModelClickListener<GenericButtonItem_, GenericButtonItem.Holder>(listener));
    }
    return this;
  }

  @Override
  public GenericButtonItem_ itemClickAction(View.OnClickListener listener) {
    onMutation();
    super.setItemClickAction(listener);
    return this;
  }

  public View.OnClickListener itemClickAction() {
    return super.getItemClickAction();
  }

  @Override
  public GenericButtonItem_ textColor(Integer textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public Integer textColor() {
    return super.getTextColor();
  }

  @Override
  public GenericButtonItem_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public Integer iconRes() {
    return super.getIconRes();
  }

  @Override
  public GenericButtonItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericButtonItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericButtonItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericButtonItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericButtonItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericButtonItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericButtonItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericButtonItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericButtonItem_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericButtonItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericButtonItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericButtonItem.Holder createNewHolder() {
    return new GenericButtonItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_generic_button;
  }

  @Override
  public GenericButtonItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setItemClickAction(null);
    super.setTextColor(null);
    super.setIconRes(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericButtonItem.Holder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof GenericButtonItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GenericButtonItem_ that = (GenericButtonItem_) o;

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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    if (getTextColor() != null ? !getTextColor().equals(that.getTextColor()) : that.getTextColor() != null) {
      return false;
    }
    return getIconRes() != null ? getIconRes().equals(that.getIconRes()) : that.getIconRes() == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    result = 31 * result + (getTextColor() != null ? getTextColor().hashCode() : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericButtonItem_{" +
        "text=" + getText() +
        ", itemClickAction=" + getItemClickAction() +
        ", textColor=" + getTextColor() +
        ", iconRes=" + getIconRes() +
        "}" + super.toString();
  }
}
