/*
 * Builds CleanupSession objects for Dagger. The constructor keeps twelve Provider handles. Each
 * get() call pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the CleanupSession constructor. Nothing is cached here, so whether two
 * sessions share a dependency depends only on how each provider is scoped. The static create
 * method is the usual way to build the factory. newInstance can be called directly when the
 * dependencies are already in hand.
 */
package im.vector.matrix.android.internal.session.cleanup;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.database.RealmKeysUtils;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.cache.ClearCacheTask;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public final class CleanupSession_Factory implements Factory<CleanupSession> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  /**
   * sessionIdProvider and userMd5Provider are both Provider<String>, so type checking cannot catch
   * the two being swapped. Their order in the constructor, create and newInstance must stay
   * aligned with the CleanupSession constructor.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  /**
   * Both ClearCacheTask providers have the same type. The first becomes clearSessionDataTask and
   * the second clearCryptoDataTask purely by position.
   */
  private final Provider<ClearCacheTask> clearSessionDataTaskProvider;

  private final Provider<ClearCacheTask> clearCryptoDataTaskProvider;

  /**
   * The two File providers are told apart only by position: the first is passed as sessionFiles
   * and the second as sessionCache.
   */
  private final Provider<File> sessionFilesProvider;

  private final Provider<File> sessionCacheProvider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  /**
   * The session and crypto RealmConfiguration providers share a type, so swapping their arguments
   * would still compile.
   */
  private final Provider<RealmConfiguration> realmSessionConfigurationProvider;

  private final Provider<RealmConfiguration> realmCryptoConfigurationProvider;

  private final Provider<String> userMd5Provider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public CleanupSession_Factory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<String> sessionIdProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ClearCacheTask> clearSessionDataTaskProvider,
      Provider<ClearCacheTask> clearCryptoDataTaskProvider,
      Provider<File> sessionFilesProvider, Provider<File> sessionCacheProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmConfiguration> realmSessionConfigurationProvider,
      Provider<RealmConfiguration> realmCryptoConfigurationProvider,
      Provider<String> userMd5Provider) {
    this.workManagerProvider = workManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.clearSessionDataTaskProvider = clearSessionDataTaskProvider;
    this.clearCryptoDataTaskProvider = clearCryptoDataTaskProvider;
    this.sessionFilesProvider = sessionFilesProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmSessionConfigurationProvider = realmSessionConfigurationProvider;
    this.realmCryptoConfigurationProvider = realmCryptoConfigurationProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public CleanupSession get() {
    // Calls every provider's get() once, in parameter order, and returns a new CleanupSession each
    // time. If any provider throws, no session is built.
    return newInstance(workManagerProvider.get(), sessionIdProvider.get(), sessionManagerProvider.get(), sessionParamsStoreProvider.get(), clearSessionDataTaskProvider.get(), clearCryptoDataTaskProvider.get(), sessionFilesProvider.get(), sessionCacheProvider.get(), realmKeysUtilsProvider.get(), realmSessionConfigurationProvider.get(), realmCryptoConfigurationProvider.get(), userMd5Provider.get());
  }

  /**
   * Does the same as calling the constructor with the same twelve providers in the same order.
   */
  public static CleanupSession_Factory create(Provider<WorkManagerProvider> workManagerProvider,
      Provider<String> sessionIdProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ClearCacheTask> clearSessionDataTaskProvider,
      Provider<ClearCacheTask> clearCryptoDataTaskProvider,
      Provider<File> sessionFilesProvider, Provider<File> sessionCacheProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmConfiguration> realmSessionConfigurationProvider,
      Provider<RealmConfiguration> realmCryptoConfigurationProvider,
      Provider<String> userMd5Provider) {
    return new CleanupSession_Factory(workManagerProvider, sessionIdProvider, sessionManagerProvider, sessionParamsStoreProvider, clearSessionDataTaskProvider, clearCryptoDataTaskProvider, sessionFilesProvider, sessionCacheProvider, realmKeysUtilsProvider, realmSessionConfigurationProvider, realmCryptoConfigurationProvider, userMd5Provider);
  }

  /**
   * Builds a CleanupSession from values already resolved, with no providers involved.
   */
  public static CleanupSession newInstance(WorkManagerProvider workManagerProvider,
      String sessionId, SessionManager sessionManager, SessionParamsStore sessionParamsStore,
      ClearCacheTask clearSessionDataTask, ClearCacheTask clearCryptoDataTask, File sessionFiles,
      File sessionCache, RealmKeysUtils realmKeysUtils,
      RealmConfiguration realmSessionConfiguration, RealmConfiguration realmCryptoConfiguration,
      String userMd5) {
    // Arguments pass through unchanged. The first one is a WorkManagerProvider object, not a javax
    // Provider.
    return new CleanupSession(workManagerProvider, sessionId, sessionManager, sessionParamsStore, clearSessionDataTask, clearCryptoDataTask, sessionFiles, sessionCache, realmKeysUtils, realmSessionConfiguration, realmCryptoConfiguration, userMd5);
  }
}
