/*
 * Supplies TokenChunkEventPersistor objects to Dagger from a single Monarchy provider. get
 * resolves it, and newInstance passes it to the persistor's constructor.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenChunkEventPersistor_Factory implements Factory<TokenChunkEventPersistor> {
  private final Provider<Monarchy> monarchyProvider;

  public TokenChunkEventPersistor_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  /**
   * Builds a new persistor on each call. Any sharing of the Monarchy instance between persistors
   * comes from the provider.
   */
  @Override
  public TokenChunkEventPersistor get() {
    return newInstance(monarchyProvider.get());
  }

  public static TokenChunkEventPersistor_Factory create(Provider<Monarchy> monarchyProvider) {
    return new TokenChunkEventPersistor_Factory(monarchyProvider);
  }

  public static TokenChunkEventPersistor newInstance(Monarchy monarchy) {
    return new TokenChunkEventPersistor(monarchy);
  }
}
