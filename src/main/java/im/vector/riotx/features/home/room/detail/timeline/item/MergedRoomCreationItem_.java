/*
 * Wraps MergedRoomCreationItem as an Epoxy model that adds fluent setters, optional lifecycle
 * listeners and value-based equality. Each property setter calls onMutation, stores its value and
 * returns this, so calls can be chained. The four listener fields are filled by the onBind,
 * onUnbind and visibility setters, and are read by the callbacks Epoxy makes when a row is bound,
 * unbound or scrolled. equals and hashCode cover the data properties but only check whether each
 * listener is set. reset returns everything to its default and then hands over to the base reset.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.utils.DimensionConverter;

/**
 * Generated file. Do not modify!
 */
public class MergedRoomCreationItem_ extends MergedRoomCreationItem
		implements GeneratedModel<MergedRoomCreationItem.Holder>, MergedRoomCreationItemBuilder {
	/**
	 * Optional callbacks that stay null until their setter is called. Each one is invoked only
	 * when non-null, and equals and hashCode see only whether it is present.
	 */
	private OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Resource that Epoxy inflates for this row unless layout(int) has set a different one.
	 */
	@Override
	protected int getDefaultLayout() {
		return im.vector.riotx.R.layout.item_timeline_event_base_noinfo;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder,
			final MergedRoomCreationItem.Holder object, final int position) {
		// No super implementation to call
	}

	/**
	 * Epoxy calls this after the inherited bind has filled the holder, so a bound listener sees
	 * views that already show this model's data.
	 */
	@Override
	public void handlePostBind(final MergedRoomCreationItem.Holder object,
			final int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
	}

	@Override
	public MergedRoomCreationItem_ onBind(
			OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
		// onMutation lets the Epoxy base class reject changes made after the model was added to a
		// controller, so it must run before the field is assigned.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(final MergedRoomCreationItem.Holder holder) {
		// The inherited unbind runs first, so the listener receives the holder after this model
		// has already released it.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public MergedRoomCreationItem_ onUnbind(
			OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState,
			final MergedRoomCreationItem.Holder holder) {
		// Unlike unbind, the listener here hears of the new state before the inherited handler
		// reacts to it.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public MergedRoomCreationItem_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight,
			final float percentVisibleWidth, final int visibleHeight,
			final int visibleWidth, final MergedRoomCreationItem.Holder holder) {
		// Percentages and pixel sizes are passed through unchanged, first to the listener and then
		// to the parent.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public MergedRoomCreationItem_ onVisibilityChanged(
			OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	/**
	 * Stores the reference as given. Equality later uses Attributes.equals, so a new but equal
	 * Attributes object does not make the model differ.
	 */
	@Override
	public MergedRoomCreationItem_ attributes(MergedRoomCreationItem.Attributes attributes) {
		onMutation();
		this.attributes = attributes;
		return this;
	}

	public MergedRoomCreationItem.Attributes attributes() {
		return this.attributes;
	}

	@Override
	public MergedRoomCreationItem_ highlighted(boolean highlighted) {
		// Highlight and guideline values are held by the parent class, so they go through its
		// setter and getter rather than a field here.
		onMutation();
		super.setHighlighted(highlighted);
		return this;
	}

	public boolean highlighted() {
		return super.getHighlighted();
	}

	@Override
	public MergedRoomCreationItem_ leftGuideline(int leftGuideline) {
		onMutation();
		super.setLeftGuideline(leftGuideline);
		return this;
	}

	public int leftGuideline() {
		return super.getLeftGuideline();
	}

	@Override
	public MergedRoomCreationItem_ dimensionConverter(DimensionConverter dimensionConverter) {
		onMutation();
		this.dimensionConverter = dimensionConverter;
		return this;
	}

	public DimensionConverter dimensionConverter() {
		return this.dimensionConverter;
	}

	@Override
	public MergedRoomCreationItem_ id(long id) {
		// Each id overload forwards to EpoxyModel and only narrows the return type, so a chain
		// keeps returning this subclass.
		super.id(id);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ id(CharSequence key,
			CharSequence... keys) {
		super.id(key, keys);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ show() {
		super.show();
		return this;
	}

	@Override
	public MergedRoomCreationItem_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public MergedRoomCreationItem_ hide() {
		super.hide();
		return this;
	}

	/**
	 * Supplies an empty holder, which Epoxy then attaches to each newly created view.
	 */
	@Override
	protected MergedRoomCreationItem.Holder createNewHolder() {
		return new MergedRoomCreationItem.Holder();
	}

	@Override
	public MergedRoomCreationItem_ reset() {
		// Puts back the defaults a fresh model has (null, false, 0) before the base reset, so a
		// reused model keeps nothing from its previous setup.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.attributes = null;
		super.setHighlighted(false);
		super.setLeftGuideline(0);
		this.dimensionConverter = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MergedRoomCreationItem_)) return false;
		if (!super.equals(o)) return false;
		MergedRoomCreationItem_ that = (MergedRoomCreationItem_) o;
		// Listeners are compared only by whether they are set. Two models with different listener
		// instances but the same data stay equal, while setting or clearing one listener makes
		// them differ.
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
		// Null on both sides counts as equal; null on only one side counts as different.
		if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
			return false;
		}
		if (getHighlighted() != that.getHighlighted()) {
			return false;
		}
		if (getLeftGuideline() != that.getLeftGuideline()) {
			return false;
		}
		if (dimensionConverter != null ? !dimensionConverter.equals(that.dimensionConverter) : that.dimensionConverter != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each part is folded in as result = 31 * result + part. For example, if two models differ
		// only in leftGuideline, 4 against 5, one more step follows that line, so the final hashes
		// differ by exactly 31.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
		result = 31 * result + (getHighlighted() ? 1 : 0);
		result = 31 * result + getLeftGuideline();
		result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints only the data properties, not the listeners, followed by the base model's own
		// description.
		return "MergedRoomCreationItem_{" +
				"attributes=" + attributes +
				", highlighted=" + getHighlighted() +
				", leftGuideline=" + getLeftGuideline() +
				", dimensionConverter=" + dimensionConverter +
				"}" + super.toString();
	}
}
