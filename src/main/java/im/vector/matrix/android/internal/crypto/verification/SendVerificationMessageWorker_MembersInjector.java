/*
 * Fills the two injectable fields of an existing SendVerificationMessageWorker, the
 * message-sending task and the crypto service. injectMembers reads each provider once per call and
 * writes the value through a static setter. Those setters can also be called directly with ready
 * values.
 */
package im.vector.matrix.android.internal.crypto.verification;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.crypto.tasks.SendVerificationMessageTask;

import javax.inject.Provider;

public final class SendVerificationMessageWorker_MembersInjector implements MembersInjector<SendVerificationMessageWorker> {
  private final Provider<SendVerificationMessageTask> sendVerificationMessageTaskProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public SendVerificationMessageWorker_MembersInjector(
      Provider<SendVerificationMessageTask> sendVerificationMessageTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.sendVerificationMessageTaskProvider = sendVerificationMessageTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  public static MembersInjector<SendVerificationMessageWorker> create(
      Provider<SendVerificationMessageTask> sendVerificationMessageTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new SendVerificationMessageWorker_MembersInjector(sendVerificationMessageTaskProvider, cryptoServiceProvider);
  }

  @Override
  public void injectMembers(SendVerificationMessageWorker instance) {
    // The task field is set before the crypto service. Neither write reads the other, and each
    // provider is asked again on every call, so repeated injection overwrites both fields.
    injectSendVerificationMessageTask(instance, sendVerificationMessageTaskProvider.get());
    injectCryptoService(instance, cryptoServiceProvider.get());
  }

  public static void injectSendVerificationMessageTask(SendVerificationMessageWorker instance,
      SendVerificationMessageTask sendVerificationMessageTask) {
    // Assigns the field directly, so the field must not be private to the worker for this to
    // compile. Any earlier value is replaced without a check.
    instance.sendVerificationMessageTask = sendVerificationMessageTask;
  }

  public static void injectCryptoService(SendVerificationMessageWorker instance,
      CryptoService cryptoService) {
    instance.cryptoService = cryptoService;
  }
}
