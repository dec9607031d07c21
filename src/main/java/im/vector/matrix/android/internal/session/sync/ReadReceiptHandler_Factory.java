/*
 * Produces ReadReceiptHandler objects, which take no dependencies. create returns a single
 * stateless factory held in a nested class, while each get call still builds a fresh handler.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

public final class ReadReceiptHandler_Factory implements Factory<ReadReceiptHandler> {
  @Override
  public ReadReceiptHandler get() {
    return newInstance();
  }

  public static ReadReceiptHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadReceiptHandler newInstance() {
    return new ReadReceiptHandler();
  }

  private static final class InstanceHolder {
    private static final ReadReceiptHandler_Factory INSTANCE = new ReadReceiptHandler_Factory();
  }
}
