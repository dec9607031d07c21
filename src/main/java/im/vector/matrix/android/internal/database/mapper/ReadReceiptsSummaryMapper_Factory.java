/*
 * Produces ReadReceiptsSummaryMapper objects, each built around the RealmConfiguration that the
 * held provider returns when get() runs. newInstance() skips the provider for callers that already
 * have a configuration.
 */
package im.vector.matrix.android.internal.database.mapper;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ReadReceiptsSummaryMapper_Factory implements Factory<ReadReceiptsSummaryMapper> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public ReadReceiptsSummaryMapper_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ReadReceiptsSummaryMapper get() {
    // The configuration is fetched per call rather than captured in the constructor, so a provider
    // that changes its result is seen by mappers built later.
    return newInstance(realmConfigurationProvider.get());
  }

  public static ReadReceiptsSummaryMapper_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ReadReceiptsSummaryMapper_Factory(realmConfigurationProvider);
  }

  public static ReadReceiptsSummaryMapper newInstance(RealmConfiguration realmConfiguration) {
    return new ReadReceiptsSummaryMapper(realmConfiguration);
  }
}
