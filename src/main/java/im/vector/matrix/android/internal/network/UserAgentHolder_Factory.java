/*
 * Supplies UserAgentHolder instances to Dagger from a context provider and a MatrixConfiguration
 * provider. create() builds the factory, newInstance() is the direct constructor call, and get()
 * reads both providers and calls it.
 */
package im.vector.matrix.android.internal.network;

import android.content.Context;
import dagger.internal.Factory;
import im.vector.matrix.android.api.MatrixConfiguration;
import javax.inject.Provider;

public final class UserAgentHolder_Factory implements Factory<UserAgentHolder> {
  private final Provider<Context> contextProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public UserAgentHolder_Factory(Provider<Context> contextProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public UserAgentHolder get() {
    // Every call builds a new holder, and that holder queries the package manager again in its
    // constructor.
    return newInstance(contextProvider.get(), matrixConfigurationProvider.get());
  }

  public static UserAgentHolder_Factory create(Provider<Context> contextProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new UserAgentHolder_Factory(contextProvider, matrixConfigurationProvider);
  }

  public static UserAgentHolder newInstance(Context context,
      MatrixConfiguration matrixConfiguration) {
    return new UserAgentHolder(context, matrixConfiguration);
  }
}
