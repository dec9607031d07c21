/*
 * Builds a VectorViewModelFactory from a map that pairs each ViewModel class with a provider for
 * that view model. get() obtains the map from its provider and hands it to the constructor through
 * newInstance.
 */
package im.vector.riotx.core.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VectorViewModelFactory_Factory implements Factory<VectorViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public VectorViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public VectorViewModelFactory get() {
    // A new VectorViewModelFactory is created on each call, and this class stores none of them.
    return newInstance(creatorsProvider.get());
  }

  public static VectorViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new VectorViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Lets callers build the factory straight from a ready map, without wrapping it in a Provider.
   */
  public static VectorViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new VectorViewModelFactory(creators);
  }
}
