/*
 * Supplies DraftRepository to Dagger from a single Monarchy provider. get resolves the Monarchy on
 * each call, and newInstance builds a new repository around it, with no instance kept between
 * calls.
 */
package im.vector.matrix.android.internal.session.room.draft;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftRepository_Factory implements Factory<DraftRepository> {
  private final Provider<Monarchy> monarchyProvider;

  public DraftRepository_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DraftRepository get() {
    return newInstance(monarchyProvider.get());
  }

  public static DraftRepository_Factory create(Provider<Monarchy> monarchyProvider) {
    return new DraftRepository_Factory(monarchyProvider);
  }

  public static DraftRepository newInstance(Monarchy monarchy) {
    return new DraftRepository(monarchy);
  }
}
