/*
 * Creates QrCodeScannerFragment objects with the no-argument constructor; having no state, the
 * factory is shared.
 */
package im.vector.riotx.features.qrcode;

import dagger.internal.Factory;

public final class QrCodeScannerFragment_Factory implements Factory<QrCodeScannerFragment> {
  @Override
  public QrCodeScannerFragment get() {
    return newInstance();
  }

  public static QrCodeScannerFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrCodeScannerFragment newInstance() {
    return new QrCodeScannerFragment();
  }

  /**
   * The nested class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final QrCodeScannerFragment_Factory INSTANCE =
        new QrCodeScannerFragment_Factory();
  }
}
