/*
 * Builds HardwareInfo objects for Dagger: get() asks the stored Context provider for a Context on
 * every call and passes it to newInstance, which constructs a new HardwareInfo around it.
 */
package im.vector.riotx.core.hardware;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareInfo_Factory implements Factory<HardwareInfo> {
  private final Provider<Context> contextProvider;

  public HardwareInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HardwareInfo get() {
    // Each call yields a separate HardwareInfo; whether they share a Context depends on the
    // provider.
    return newInstance(contextProvider.get());
  }

  public static HardwareInfo_Factory create(Provider<Context> contextProvider) {
    return new HardwareInfo_Factory(contextProvider);
  }

  public static HardwareInfo newInstance(Context context) {
    return new HardwareInfo(context);
  }
}
