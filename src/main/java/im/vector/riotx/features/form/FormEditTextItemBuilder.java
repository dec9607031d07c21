package im.vector.riotx.features.form;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model builder for building {@link FormEditTextItem}, a text field of a form.
 */
public interface FormEditTextItemBuilder {
    /**
     * Sets the hint of the field. Like every method here, it returns the builder so calls can be
     * chained.
     */
    FormEditTextItemBuilder hint(String hint);

    FormEditTextItemBuilder value(String value);

    FormEditTextItemBuilder enabled(boolean enabled);

    /**
     * Called with the field's whole text after each change.
     */
    FormEditTextItemBuilder onTextChange(Function1<? super String, Unit> onTextChange);

    /**
     * The id overloads accept numbers or strings; giving the same values keeps an item's identity
     * across rebuilds.
     */
    FormEditTextItemBuilder id(long id);

    FormEditTextItemBuilder id(Number ... ids);

    FormEditTextItemBuilder id(long id1, long id2);

    FormEditTextItemBuilder id(CharSequence key);

    FormEditTextItemBuilder id(CharSequence key1, CharSequence ... keys);

    FormEditTextItemBuilder id(CharSequence key1, long id2);

    FormEditTextItemBuilder layout(int layoutRes);

    FormEditTextItemBuilder onBind(OnModelBoundListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

    FormEditTextItemBuilder onUnbind(OnModelUnboundListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

    FormEditTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

    FormEditTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener);

    FormEditTextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
