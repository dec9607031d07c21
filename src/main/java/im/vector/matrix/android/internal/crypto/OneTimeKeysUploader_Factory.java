/*
 * Builds OneTimeKeysUploader instances for Dagger from four providers: credentials, olm device,
 * object signer and the upload keys task. get() resolves them in that order and newInstance()
 * passes them to the constructor. An olm device can be requested twice per call, once directly and
 * once through the ObjectSigner provider, since ObjectSigner's constructor also takes one.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.tasks.UploadKeysTask;

import javax.inject.Provider;

public final class OneTimeKeysUploader_Factory implements Factory<OneTimeKeysUploader> {
  private final Provider<Credentials> credentialsProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  /**
   * Resolving this provider pulls its own credentials and olm device, because ObjectSigner's
   * constructor needs both.
   */
  private final Provider<ObjectSigner> objectSignerProvider;

  private final Provider<UploadKeysTask> uploadKeysTaskProvider;

  public OneTimeKeysUploader_Factory(Provider<Credentials> credentialsProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<ObjectSigner> objectSignerProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider) {
    this.credentialsProvider = credentialsProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.uploadKeysTaskProvider = uploadKeysTaskProvider;
  }

  @Override
  public OneTimeKeysUploader get() {
    // Resolves the four providers in constructor order, one get() each, so a provider that throws
    // stops the call before the uploader is built.
    return newInstance(credentialsProvider.get(), olmDeviceProvider.get(), objectSignerProvider.get(), uploadKeysTaskProvider.get());
  }

  public static OneTimeKeysUploader_Factory create(Provider<Credentials> credentialsProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<ObjectSigner> objectSignerProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider) {
    return new OneTimeKeysUploader_Factory(credentialsProvider, olmDeviceProvider, objectSignerProvider, uploadKeysTaskProvider);
  }

  /**
   * Builds an uploader directly from four values that are already in hand; the argument order
   * follows the uploader constructor.
   */
  public static OneTimeKeysUploader newInstance(Credentials credentials, MXOlmDevice olmDevice,
      ObjectSigner objectSigner, UploadKeysTask uploadKeysTask) {
    return new OneTimeKeysUploader(credentials, olmDevice, objectSigner, uploadKeysTask);
  }
}
