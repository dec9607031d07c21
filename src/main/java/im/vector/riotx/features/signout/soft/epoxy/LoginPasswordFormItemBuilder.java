/*
 * Declares the chained setters for a LoginPasswordFormItem model: one per attribute, plus
 * identity, layout, lifecycle listeners and span size. Each setter returns the builder. Kotlin
 * lambdas appear here as Function0 and Function1, so Java code can pass them too.
 */
package im.vector.riotx.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.resources.StringProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Model builder for building {@link LoginPasswordFormItem}
 */
public interface LoginPasswordFormItemBuilder {
    /**
     * The attribute setters store values that the next bind pushes into the views.
     */
    LoginPasswordFormItemBuilder passwordShown(boolean passwordShown);

    LoginPasswordFormItemBuilder submitEnabled(boolean submitEnabled);

    LoginPasswordFormItemBuilder errorText(String errorText);

    /**
     * This must be called before the model is bound, because bind reads stringProvider and it has
     * no default.
     */
    LoginPasswordFormItemBuilder stringProvider(StringProvider stringProvider);

    LoginPasswordFormItemBuilder passwordRevealClickListener(Function0<Unit> passwordRevealClickListener);

    LoginPasswordFormItemBuilder forgetPasswordClickListener(Function0<Unit> forgetPasswordClickListener);

    /**
     * submitClickListener receives the field's text at the moment of the click; onPasswordEdited
     * receives the full text after each change.
     */
    LoginPasswordFormItemBuilder submitClickListener(Function1<? super String, Unit> submitClickListener);

    LoginPasswordFormItemBuilder onPasswordEdited(Function1<? super String, Unit> onPasswordEdited);

    /**
     * An id is needed before the model joins a controller. The overloads accept a long, numbers,
     * strings, or a string mixed with a long.
     */
    LoginPasswordFormItemBuilder id(long id);

    LoginPasswordFormItemBuilder id(Number ... ids);

    LoginPasswordFormItemBuilder id(long id1, long id2);

    LoginPasswordFormItemBuilder id(CharSequence key);

    LoginPasswordFormItemBuilder id(CharSequence key1, CharSequence ... keys);

    LoginPasswordFormItemBuilder id(CharSequence key1, long id2);

    LoginPasswordFormItemBuilder layout(int layoutRes);

    LoginPasswordFormItemBuilder onBind(OnModelBoundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);

    LoginPasswordFormItemBuilder onUnbind(OnModelUnboundListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);

    LoginPasswordFormItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);

    LoginPasswordFormItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginPasswordFormItem_, LoginPasswordFormItem.Holder> listener);

    LoginPasswordFormItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
