/*
 * Builds KeyRequestHandler objects by reading a Context and a PopupAlertManager from their
 * providers each time get is called. create only stores the two providers. newInstance is the
 * plain constructor route, which get also uses, so direct callers and injected callers build the
 * handler the same way.
 */
package im.vector.riotx.features.crypto.keysrequest;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.features.popup.PopupAlertManager;

import javax.inject.Provider;

public final class KeyRequestHandler_Factory implements Factory<KeyRequestHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  public KeyRequestHandler_Factory(Provider<Context> contextProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider) {
    this.contextProvider = contextProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
  }

  @Override
  public KeyRequestHandler get() {
    // Each call builds a new handler. The Context and PopupAlertManager are whatever the providers
    // return at that moment.
    return newInstance(contextProvider.get(), popupAlertManagerProvider.get());
  }

  public static KeyRequestHandler_Factory create(Provider<Context> contextProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider) {
    return new KeyRequestHandler_Factory(contextProvider, popupAlertManagerProvider);
  }

  public static KeyRequestHandler newInstance(Context context,
      PopupAlertManager popupAlertManager) {
    return new KeyRequestHandler(context, popupAlertManager);
  }
}
