/*
 * Builds EnsureOlmSessionsForDevicesAction objects for Dagger's Factory interface from two
 * providers, one for an MXOlmDevice and one for a ClaimOneTimeKeysForUsersDeviceTask. create and
 * the constructor only store the providers; get asks each provider for a value and passes both to
 * newInstance, which runs the action's constructor.
 */
package im.vector.matrix.android.internal.crypto.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.tasks.ClaimOneTimeKeysForUsersDeviceTask;

import javax.inject.Provider;

public final class EnsureOlmSessionsForDevicesAction_Factory implements Factory<EnsureOlmSessionsForDevicesAction> {
  /**
   * Only get reads this provider, so building the factory resolves nothing.
   */
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider;

  public EnsureOlmSessionsForDevicesAction_Factory(
      Provider<MXOlmDevice> olmDeviceProvider,
      Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.oneTimeKeysForUsersDeviceTaskProvider = oneTimeKeysForUsersDeviceTaskProvider;
  }

  @Override
  public EnsureOlmSessionsForDevicesAction get() {
    // Every call makes a new action object, but its dependencies are whatever the providers hand
    // back, which may be shared.
    return newInstance(olmDeviceProvider.get(), oneTimeKeysForUsersDeviceTaskProvider.get());
  }

  public static EnsureOlmSessionsForDevicesAction_Factory create(
      Provider<MXOlmDevice> olmDeviceProvider,
      Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider) {
    return new EnsureOlmSessionsForDevicesAction_Factory(olmDeviceProvider, oneTimeKeysForUsersDeviceTaskProvider);
  }

  public static EnsureOlmSessionsForDevicesAction newInstance(MXOlmDevice olmDevice,
      ClaimOneTimeKeysForUsersDeviceTask oneTimeKeysForUsersDeviceTask) {
    // Arguments go to the constructor in this order.
    return new EnsureOlmSessionsForDevicesAction(olmDevice, oneTimeKeysForUsersDeviceTask);
  }
}
