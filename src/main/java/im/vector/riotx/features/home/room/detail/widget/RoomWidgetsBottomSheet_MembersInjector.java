/*
 * Fills the three injectable fields of a RoomWidgetsBottomSheet, its widget list controller,
 * colour provider and navigator, from providers captured at construction. injectMembers takes one
 * value from each provider and passes it to the static setter that writes the matching field
 * directly. The fields are set in order: the controller, then the colour provider, then the
 * navigator. create is a static shortcut for the constructor, and the static setters can be used
 * alone with values already in hand.
 */
package im.vector.riotx.features.home.room.detail.widget;

import dagger.MembersInjector;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.features.navigation.Navigator;

import javax.inject.Provider;

public final class RoomWidgetsBottomSheet_MembersInjector implements MembersInjector<RoomWidgetsBottomSheet> {
  private final Provider<RoomWidgetController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<Navigator> navigatorProvider;

  public RoomWidgetsBottomSheet_MembersInjector(
      Provider<RoomWidgetController> epoxyControllerProvider, Provider<ColorProvider> colorProvider,
      Provider<Navigator> navigatorProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RoomWidgetsBottomSheet> create(
      Provider<RoomWidgetController> epoxyControllerProvider, Provider<ColorProvider> colorProvider,
      Provider<Navigator> navigatorProvider) {
    return new RoomWidgetsBottomSheet_MembersInjector(epoxyControllerProvider, colorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RoomWidgetsBottomSheet instance) {
    // get() is called once per injection, so any sharing of the controller, colour provider or
    // navigator between sheets comes from the providers, not from this class.
    injectEpoxyController(instance, epoxyControllerProvider.get());
    injectColorProvider(instance, colorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectEpoxyController(RoomWidgetsBottomSheet instance,
      RoomWidgetController epoxyController) {
    instance.epoxyController = epoxyController;
  }

  public static void injectColorProvider(RoomWidgetsBottomSheet instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void injectNavigator(RoomWidgetsBottomSheet instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
