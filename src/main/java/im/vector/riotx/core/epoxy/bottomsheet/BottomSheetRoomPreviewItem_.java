/*
 * Defines a bottom-sheet room preview list model that carries an avatar renderer, a matrix item, a
 * string provider, a favorite flag and settings and favorite click callbacks. Fluent setters store
 * each value and return this, so calls can be chained, and each setter first calls onMutation.
 * Optional bound, unbound and visibility listeners are kept in private fields and run around the
 * parent's bind and visibility callbacks. equals and hashCode cover every stored value, so Epoxy's
 * diffing sees any change to them as a changed item.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BottomSheetRoomPreviewItem_ extends BottomSheetRoomPreviewItem
        implements GeneratedModel<BottomSheetRoomPreviewItem.Holder>, BottomSheetRoomPreviewItemBuilder {

    /**
     * The four listener fields start as null. Each stays null until the matching onBind, onUnbind
     * or visibility setter is called, and reset sets it back to null.
     */
    private OnModelBoundListener<BottomSheetRoomPreviewItem_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BottomSheetRoomPreviewItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BottomSheetRoomPreviewItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BottomSheetRoomPreviewItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Runs after the parent has bound the holder, so the listener sees a fully populated view.
     * With no listener set it does nothing.
     */
    @Override
    public void handlePostBind(final Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
    }

    /**
     * onMutation lets Epoxy reject changes made to a model after it has been added to a
     * controller. Passing null removes the listener.
     */
    @Override
    public BottomSheetRoomPreviewItem_ onBind(
            OnModelBoundListener<BottomSheetRoomPreviewItem_, Holder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    /**
     * The parent's unbind runs before the listener, so the listener is notified only after the
     * view has been released.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public BottomSheetRoomPreviewItem_ onUnbind(
            OnModelUnboundListener<BottomSheetRoomPreviewItem_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    /**
     * Here the listener is called before the parent's handler. The unbind path uses the opposite
     * order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BottomSheetRoomPreviewItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetRoomPreviewItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public BottomSheetRoomPreviewItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetRoomPreviewItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    /**
     * avatarRenderer, matrixItem and stringProvider are written straight into the inherited
     * fields. The favorite flag and the two click callbacks go through the parent's setters
     * instead.
     */
    @Override
    public BottomSheetRoomPreviewItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
        onMutation();
        this.avatarRenderer = avatarRenderer;
        return this;
    }

    public AvatarRenderer avatarRenderer() {
        return avatarRenderer;
    }

    @Override
    public BottomSheetRoomPreviewItem_ matrixItem(MatrixItem matrixItem) {
        onMutation();
        this.matrixItem = matrixItem;
        return this;
    }

    public MatrixItem matrixItem() {
        return matrixItem;
    }

    @Override
    public BottomSheetRoomPreviewItem_ stringProvider(StringProvider stringProvider) {
        onMutation();
        this.stringProvider = stringProvider;
        return this;
    }

    public StringProvider stringProvider() {
        return stringProvider;
    }

    /**
     * The getter of the same name reads the value back through getIzFavorite.
     */
    @Override
    public BottomSheetRoomPreviewItem_ izFavorite(boolean izFavorite) {
        onMutation();
        super.setIzFavorite(izFavorite);
        return this;
    }

    public boolean izFavorite() {
        return super.getIzFavorite();
    }

    /**
     * Because equals compares this callback with equals, a callback object created anew on each
     * build makes two otherwise identical models unequal, unless it defines its own equality.
     */
    @Override
    public BottomSheetRoomPreviewItem_ settingsClickListener(Function0<Unit> settingsClickListener) {
        onMutation();
        super.setSettingsClickListener(settingsClickListener);
        return this;
    }

    public Function0<Unit> settingsClickListener() {
        return super.getSettingsClickListener();
    }

    @Override
    public BottomSheetRoomPreviewItem_ favoriteClickListener(Function0<Unit> favoriteClickListener) {
        onMutation();
        super.setFavoriteClickListener(favoriteClickListener);
        return this;
    }

    public Function0<Unit> favoriteClickListener() {
        return super.getFavoriteClickListener();
    }

    /**
     * The id and layout overloads only forward to the parent and narrow the return type so
     * chaining keeps this class. Unlike the field setters, they make no onMutation call here.
     */
    @Override
    public BottomSheetRoomPreviewItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BottomSheetRoomPreviewItem_ hide() {
        super.hide();
        return this;
    }

    /**
     * This layout resource is used whenever layout() has not been given another one.
     */
    @Override
    protected int getDefaultLayout() {
        return im.vector.riotx.R.layout.item_bottom_sheet_room_preview;
    }

    /**
     * Called once for each new view. Each call returns a fresh, unbound Holder.
     */
    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Returns every field to its starting state: listeners and references to null, and izFavorite
     * to false. It then lets the parent reset its own state, so the model can be reused as if
     * newly built.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BottomSheetRoomPreviewItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.avatarRenderer = null;
        this.matrixItem = null;
        this.stringProvider = null;
        super.setIzFavorite(false);
        super.setSettingsClickListener(null);
        super.setFavoriteClickListener(null);
        super.reset();
        return this;
    }


    /**
     * Listeners count only by whether they are set. Replacing one non-null listener with another
     * leaves the models equal, so Epoxy will not rebind for that change alone. Data fields and the
     * two click callbacks are compared by their own equals, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BottomSheetRoomPreviewItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomSheetRoomPreviewItem_ that = (BottomSheetRoomPreviewItem_) o;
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
        if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
            return false;
        }
        if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
            return false;
        }
        if (stringProvider != null ? !stringProvider.equals(that.stringProvider) : that.stringProvider != null) {
            return false;
        }
        if (getIzFavorite() != that.getIzFavorite()) {
            return false;
        }
        if (getSettingsClickListener() != null ? !getSettingsClickListener().equals(that.getSettingsClickListener()) : that.getSettingsClickListener() != null) {
            return false;
        }
        if (getFavoriteClickListener() != null ? !getFavoriteClickListener().equals(that.getFavoriteClickListener()) : that.getFavoriteClickListener() != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 if set and 0 if not, and every step multiplies by 31.
     * Worked example: with only the bound listener set and all else null or false, the result is
     * 31^10·s + 31^9, where s is super.hashCode().
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
        result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
        result = 31 * result + (stringProvider != null ? stringProvider.hashCode() : 0);
        result = 31 * result + (getIzFavorite() ? 1 : 0);
        result = 31 * result + (getSettingsClickListener() != null ? getSettingsClickListener().hashCode() : 0);
        result = 31 * result + (getFavoriteClickListener() != null ? getFavoriteClickListener().hashCode() : 0);
        return result;
    }

    /**
     * Listeners and click callbacks are left out. The output lists the three references and the
     * flag, followed by the parent's text.
     */
    @Override
    public String toString() {
        return "BottomSheetRoomPreviewItem_{" +
                "avatarRenderer=" + avatarRenderer +
                ", matrixItem=" + matrixItem +
                ", stringProvider=" + stringProvider +
                ", izFavorite=" + getIzFavorite() +
                "}" + super.toString();
    }

    /**
     * Left empty, so no extra work is done before the parent binds the view.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder viewHolder, final int position) {
    }
}
