/*
 * Chained builder for PushRuleItem_ models. It has a single attribute setter for the rule, plus
 * the Epoxy listeners, layout, span size and the forms of id.
 */
package im.vector.riotx.features.settings.push;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.api.pushrules.rest.PushRule;

public interface PushRuleItemBuilder {
  PushRuleItemBuilder onBind(OnModelBoundListener<PushRuleItem_, PushRuleItem.Holder> listener);

  PushRuleItemBuilder onUnbind(OnModelUnboundListener<PushRuleItem_, PushRuleItem.Holder> listener);

  PushRuleItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PushRuleItem_, PushRuleItem.Holder> listener);

  PushRuleItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PushRuleItem_, PushRuleItem.Holder> listener);

  /**
   * Sets the rule that bind reads; it must be set before the model is bound.
   */
  PushRuleItemBuilder pushRule(PushRule pushRule);

  PushRuleItemBuilder id(long id);

  /**
   * All the keys are combined into one id, and ids must differ within one build.
   */
  PushRuleItemBuilder id(Number... ids);

  PushRuleItemBuilder id(long key1, long key2);

  PushRuleItemBuilder id(CharSequence key);

  PushRuleItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  PushRuleItemBuilder id(CharSequence key, long id);

  PushRuleItemBuilder layout(int layoutRes);

  PushRuleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
