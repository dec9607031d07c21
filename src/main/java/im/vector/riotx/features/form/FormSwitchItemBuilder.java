package im.vector.riotx.features.form;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model builder for building {@link FormSwitchItem}, a switch of a form.
 */
public interface FormSwitchItemBuilder {
    /**
     * Called with the new state each time the switch flips. Like every method here, it returns the
     * builder so calls can be chained.
     */
    FormSwitchItemBuilder listener(Function1<? super Boolean, Unit> listener);

    FormSwitchItemBuilder enabled(boolean enabled);

    FormSwitchItemBuilder switchChecked(boolean switchChecked);

    FormSwitchItemBuilder title(String title);

    FormSwitchItemBuilder summary(String summary);

    /**
     * The id overloads accept numbers or strings; giving the same values keeps an item's identity
     * across rebuilds.
     */
    FormSwitchItemBuilder id(long id);

    FormSwitchItemBuilder id(Number ... ids);

    FormSwitchItemBuilder id(long id1, long id2);

    FormSwitchItemBuilder id(CharSequence key);

    FormSwitchItemBuilder id(CharSequence key1, CharSequence ... keys);

    FormSwitchItemBuilder id(CharSequence key1, long id2);

    FormSwitchItemBuilder layout(int layoutRes);

    FormSwitchItemBuilder onBind(OnModelBoundListener<FormSwitchItem_, FormSwitchItem.Holder> listener);

    FormSwitchItemBuilder onUnbind(OnModelUnboundListener<FormSwitchItem_, FormSwitchItem.Holder> listener);

    FormSwitchItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FormSwitchItem_, FormSwitchItem.Holder> listener);

    FormSwitchItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormSwitchItem_, FormSwitchItem.Holder> listener);

    FormSwitchItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
