/*
 * Declares the chainable setters for a SettingsTextButtonSingleLineItem model. Each sets the
 * attribute of the same name that its bind reads and returns the builder, so a whole row is
 * described in one chain.
 */
package im.vector.riotx.features.discovery;

import android.widget.CompoundButton;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.epoxy.attributes.ButtonStyle;
import im.vector.riotx.core.epoxy.attributes.ButtonType;
import im.vector.riotx.core.epoxy.attributes.IconMode;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyModelBuilder for building SettingsTextButtonSingleLineItem models
 */
public interface SettingsTextButtonSingleLineItemBuilder {
  SettingsTextButtonSingleLineItemBuilder onBind(OnModelBoundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener);

  SettingsTextButtonSingleLineItemBuilder onUnbind(OnModelUnboundListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener);

  SettingsTextButtonSingleLineItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener);

  SettingsTextButtonSingleLineItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> listener);

  /**
   * colorProvider and stringProvider fill lateinit attributes, so a chain that skips either one
   * fails when the model binds.
   */
  SettingsTextButtonSingleLineItemBuilder colorProvider(ColorProvider colorProvider);

  SettingsTextButtonSingleLineItemBuilder stringProvider(StringProvider stringProvider);

  SettingsTextButtonSingleLineItemBuilder title(String title);

  /**
   * Boxed Integer ids for this and buttonTitleId: null leaves the plain title or buttonTitle in
   * use, and a non-null id wins over it.
   */
  SettingsTextButtonSingleLineItemBuilder titleResId(Integer titleResId);

  SettingsTextButtonSingleLineItemBuilder iconMode(IconMode iconMode);

  SettingsTextButtonSingleLineItemBuilder buttonTitle(String buttonTitle);

  SettingsTextButtonSingleLineItemBuilder buttonTitleId(Integer buttonTitleId);

  SettingsTextButtonSingleLineItemBuilder buttonStyle(ButtonStyle buttonStyle);

  SettingsTextButtonSingleLineItemBuilder buttonType(ButtonType buttonType);

  /**
   * True makes the row show only its spinner, whatever buttonType says.
   */
  SettingsTextButtonSingleLineItemBuilder buttonIndeterminate(boolean buttonIndeterminate);

  /**
   * A nullable Boolean; null shows the switch unchecked, like false.
   */
  SettingsTextButtonSingleLineItemBuilder checked(Boolean checked);

  /**
   * A Kotlin () -> Unit as seen from Java: a Function0 whose invoke returns Unit.
   */
  SettingsTextButtonSingleLineItemBuilder buttonClickListener(Function0<Unit> buttonClickListener);

  /**
   * Epoxy wraps this listener into a CompoundButton.OnCheckedChangeListener that also passes the
   * model, its holder and the position. The overload below takes a plain listener.
   */
  SettingsTextButtonSingleLineItemBuilder switchChangeListener(OnModelCheckedChangeListener<SettingsTextButtonSingleLineItem_, SettingsTextButtonSingleLineItem.Holder> switchChangeListener);

  SettingsTextButtonSingleLineItemBuilder switchChangeListener(CompoundButton.OnCheckedChangeListener switchChangeListener);

  /**
   * The id overloads give the row the stable id by which Epoxy matches it across rebuilds.
   */
  SettingsTextButtonSingleLineItemBuilder id(long id);

  SettingsTextButtonSingleLineItemBuilder id(Number... ids);

  SettingsTextButtonSingleLineItemBuilder id(long id1, long id2);

  SettingsTextButtonSingleLineItemBuilder id(CharSequence key);

  SettingsTextButtonSingleLineItemBuilder id(CharSequence key1, CharSequence... key2);

  SettingsTextButtonSingleLineItemBuilder id(CharSequence key, long id);

  SettingsTextButtonSingleLineItemBuilder layout(int layoutRes);

  /**
   * Lets the row span a different number of grid columns than the layout manager would give it.
   */
  SettingsTextButtonSingleLineItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
