/*
 * Turns MessageBlockCodeItem into an Epoxy model: a timeline row whose message text, edited
 * marker, attributes and layout values are set through chainable methods before Epoxy binds it.
 * Every setter runs onMutation before storing its value, which keeps changes within the period
 * Epoxy allows. Four optional listeners are stored by their setters and fired from the bind,
 * unbind and visibility callbacks. equals and hashCode let Epoxy's diffing tell when a row's data
 * changed; listeners count only as present or absent. reset clears both text values and every
 * other property.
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
public class MessageBlockCodeItem_ extends MessageBlockCodeItem
		implements GeneratedModel<MessageBlockCodeItem.Holder>, MessageBlockCodeItemBuilder {
	/**
	 * Listener slots, all null at first and after reset. Each callback below checks its slot for
	 * null before calling it.
	 */
	private OnModelBoundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Default inflated layout, replaced only when layout(int) is called on this instance.
	 */
	@Override
	protected int getDefaultLayout() {
		return im.vector.riotx.R.layout.item_timeline_event_base;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder,
			final MessageBlockCodeItem.Holder object, final int position) {
		// No super implementation to call
	}

	/**
	 * Runs once the inherited bind has populated the holder, so a bound listener can read or
	 * change views that already show the message.
	 */
	@Override
	public void handlePostBind(final MessageBlockCodeItem.Holder object, final int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
	}

	@Override
	public MessageBlockCodeItem_ onBind(
			OnModelBoundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener) {
		// onMutation must come before the assignment so the base class can refuse the change if
		// the model is already in use by a controller.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(final MessageBlockCodeItem.Holder holder) {
		// The parent unbind finishes before the listener is told, so the listener sees the holder
		// after this model has let it go.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public MessageBlockCodeItem_ onUnbind(
			OnModelUnboundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState,
			final MessageBlockCodeItem.Holder holder) {
		// The listener is notified first and the parent's own visibility handling runs after it;
		// the unbind callback uses the opposite order.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public MessageBlockCodeItem_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight,
			final float percentVisibleWidth, final int visibleHeight,
			final int visibleWidth, final MessageBlockCodeItem.Holder holder) {
		// The four measurements reach the listener and then the parent in the same order Epoxy
		// supplied them.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public MessageBlockCodeItem_ onVisibilityChanged(
			OnModelVisibilityChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	/**
	 * The message text is kept in the parent class, so it is set through the parent setter. It
	 * takes part in equals, so changing it makes Epoxy treat the row as changed.
	 */
	@Override
	public MessageBlockCodeItem_ message(CharSequence message) {
		onMutation();
		super.setMessage(message);
		return this;
	}

	public CharSequence message() {
		return super.getMessage();
	}

	/**
	 * The edited marker is stored the same way as the message and is cleared to null by reset.
	 */
	@Override
	public MessageBlockCodeItem_ editedSpan(CharSequence editedSpan) {
		onMutation();
		super.setEditedSpan(editedSpan);
		return this;
	}

	public CharSequence editedSpan() {
		return super.getEditedSpan();
	}

	/**
	 * The attributes type comes from AbsMessageItem. It is assigned to a field directly and
	 * compared with its own equals.
	 */
	@Override
	public MessageBlockCodeItem_ attributes(AbsMessageItem.Attributes attributes) {
		onMutation();
		this.attributes = attributes;
		return this;
	}

	public AbsMessageItem.Attributes attributes() {
		return this.attributes;
	}

	/**
	 * Highlight and guideline are parent properties accessed through its setter and getter; reset
	 * restores them to false and 0.
	 */
	@Override
	public MessageBlockCodeItem_ highlighted(boolean highlighted) {
		onMutation();
		super.setHighlighted(highlighted);
		return this;
	}

	public boolean highlighted() {
		return super.getHighlighted();
	}

	@Override
	public MessageBlockCodeItem_ leftGuideline(int leftGuideline) {
		onMutation();
		super.setLeftGuideline(leftGuideline);
		return this;
	}

	public int leftGuideline() {
		return super.getLeftGuideline();
	}

	/**
	 * Stored as a reference; null is allowed and equals a null on the other model.
	 */
	@Override
	public MessageBlockCodeItem_ dimensionConverter(DimensionConverter dimensionConverter) {
		onMutation();
		this.dimensionConverter = dimensionConverter;
		return this;
	}

	public DimensionConverter dimensionConverter() {
		return this.dimensionConverter;
	}

	/**
	 * The id overloads all delegate to EpoxyModel and return this with the subclass type, so a
	 * chain can continue with message or attributes.
	 */
	@Override
	public MessageBlockCodeItem_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ id(CharSequence key,
			CharSequence... keys) {
		super.id(key, keys);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ show() {
		super.show();
		return this;
	}

	@Override
	public MessageBlockCodeItem_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public MessageBlockCodeItem_ hide() {
		super.hide();
		return this;
	}

	/**
	 * Gives Epoxy a new, empty holder to attach to each view it creates for this model.
	 */
	@Override
	protected MessageBlockCodeItem.Holder createNewHolder() {
		return new MessageBlockCodeItem.Holder();
	}

	@Override
	public MessageBlockCodeItem_ reset() {
		// Clears listeners, text, attributes and layout values to the state of a new instance,
		// then lets the base class reset its own fields such as the id.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setMessage(null);
		super.setEditedSpan(null);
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
		if (!(o instanceof MessageBlockCodeItem_)) return false;
		if (!super.equals(o)) return false;
		MessageBlockCodeItem_ that = (MessageBlockCodeItem_) o;
		// A listener's identity is ignored. Only whether it is present matters, so swapping one
		// listener instance for another leaves the models equal.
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
		// The message and edited marker are compared with CharSequence equals, after a null check
		// on both sides; null on only one side makes the models differ.
		if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
			return false;
		}
		if (getEditedSpan() != null ? !getEditedSpan().equals(that.getEditedSpan()) : that.getEditedSpan() != null) {
			return false;
		}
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
		int result = super.hashCode();
		// Mirrors equals field by field with the usual 31 * result + part step. A set listener
		// adds 1 and a missing one adds 0, so two models that differ only in listeners have
		// different hashes but no instance detail enters the hash.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
		result = 31 * result + (getEditedSpan() != null ? getEditedSpan().hashCode() : 0);
		result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
		result = 31 * result + (getHighlighted() ? 1 : 0);
		result = 31 * result + getLeftGuideline();
		result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Shows the data fields but no listeners, followed by the base model's own text.
		return "MessageBlockCodeItem_{" +
				"message=" + getMessage() +
				", editedSpan=" + getEditedSpan() +
				", attributes=" + attributes +
				", highlighted=" + getHighlighted() +
				", leftGuideline=" + getLeftGuideline() +
				", dimensionConverter=" + dimensionConverter +
				"}" + super.toString();
	}
}
