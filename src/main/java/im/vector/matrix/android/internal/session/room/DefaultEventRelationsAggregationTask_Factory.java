/*
 * Builds DefaultEventRelationsAggregationTask objects for Dagger from a Monarchy provider and a
 * CryptoService provider. get() resolves both providers at call time and passes the results to
 * newInstance, whose constructor call means each get() returns a new task. create and newInstance
 * are static entry points for callers that hold providers or ready-made instances.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;

import javax.inject.Provider;

public final class DefaultEventRelationsAggregationTask_Factory implements Factory<DefaultEventRelationsAggregationTask> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public DefaultEventRelationsAggregationTask_Factory(Provider<Monarchy> monarchyProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.monarchyProvider = monarchyProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  /**
   * Providers are queried here, Monarchy first, rather than in the constructor, so a null provider
   * fails with NullPointerException only when get() runs.
   */
  @Override
  public DefaultEventRelationsAggregationTask get() {
    return newInstance(monarchyProvider.get(), cryptoServiceProvider.get());
  }

  public static DefaultEventRelationsAggregationTask_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultEventRelationsAggregationTask_Factory(monarchyProvider, cryptoServiceProvider);
  }

  public static DefaultEventRelationsAggregationTask newInstance(Monarchy monarchy,
      CryptoService cryptoService) {
    return new DefaultEventRelationsAggregationTask(monarchy, cryptoService);
  }
}
