/*
 * Builds IncomingVerificationRequestHandler objects for Dagger from a Context and a
 * PopupAlertManager taken from the two stored providers. create only stores the providers and
 * fetches nothing. Each call to get fetches one value from each provider and passes them to
 * newInstance, which just runs the constructor.
 */
package im.vector.riotx.features.crypto.verification;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.features.popup.PopupAlertManager;

import javax.inject.Provider;

public final class IncomingVerificationRequestHandler_Factory implements Factory<IncomingVerificationRequestHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  public IncomingVerificationRequestHandler_Factory(Provider<Context> contextProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider) {
    this.contextProvider = contextProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
  }

  @Override
  public IncomingVerificationRequestHandler get() {
    // Java evaluates arguments left to right, so the Context is fetched first; if that provider
    // throws, the alert manager is never requested.
    return newInstance(contextProvider.get(), popupAlertManagerProvider.get());
  }

  public static IncomingVerificationRequestHandler_Factory create(
      Provider<Context> contextProvider, Provider<PopupAlertManager> popupAlertManagerProvider) {
    return new IncomingVerificationRequestHandler_Factory(contextProvider, popupAlertManagerProvider);
  }

  public static IncomingVerificationRequestHandler newInstance(Context context,
      PopupAlertManager popupAlertManager) {
    return new IncomingVerificationRequestHandler(context, popupAlertManager);
  }
}
