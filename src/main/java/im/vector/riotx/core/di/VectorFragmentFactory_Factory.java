/*
 * Builds a VectorFragmentFactory from a map that pairs each Fragment class with a provider for
 * that fragment. get() fetches the map from its provider and passes it to the constructor through
 * newInstance.
 */
package im.vector.riotx.core.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VectorFragmentFactory_Factory implements Factory<VectorFragmentFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider;

  public VectorFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public VectorFragmentFactory get() {
    // A new VectorFragmentFactory is built on every call, and this class keeps no copy of it.
    return newInstance(creatorsProvider.get());
  }

  public static VectorFragmentFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider) {
    return new VectorFragmentFactory_Factory(creatorsProvider);
  }

  /**
   * Lets callers build the factory directly from a ready map, without wrapping it in a Provider.
   */
  public static VectorFragmentFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Fragment>> creators) {
    return new VectorFragmentFactory(creators);
  }
}
