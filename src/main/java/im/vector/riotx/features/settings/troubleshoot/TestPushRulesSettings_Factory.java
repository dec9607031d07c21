/*
 * Creates TestPushRulesSettings objects from an ActiveSessionHolder and a StringProvider. The
 * constructor only stores the two providers; nothing is resolved until get(), which pulls one
 * value from each provider and forwards them to newInstance, the single place that calls the
 * TestPushRulesSettings constructor.
 */
package im.vector.riotx.features.settings.troubleshoot;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class TestPushRulesSettings_Factory implements Factory<TestPushRulesSettings> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * A Provider of StringProvider, named as if it were the value; unwrapped in get().
   */
  private final Provider<StringProvider> stringProvider;

  public TestPushRulesSettings_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<StringProvider> stringProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TestPushRulesSettings get() {
    // The session holder is requested at construction time of the test object, not when the
    // factory is created, so whatever session holder the provider returns at that moment is the
    // one captured.
    return newInstance(activeSessionHolderProvider.get(), stringProvider.get());
  }

  public static TestPushRulesSettings_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<StringProvider> stringProvider) {
    return new TestPushRulesSettings_Factory(activeSessionHolderProvider, stringProvider);
  }

  public static TestPushRulesSettings newInstance(ActiveSessionHolder activeSessionHolder,
      StringProvider stringProvider) {
    return new TestPushRulesSettings(activeSessionHolder, stringProvider);
  }
}
