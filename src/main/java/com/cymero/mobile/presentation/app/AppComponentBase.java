/*
 * Application base that supplies the app-wide component and injects the App instance during
 * onCreate. The component manager gets a supplier that builds AppComponent with an
 * ApplicationContextModule wrapping this application, and generatedComponent delegates to that
 * manager. injectApp casts the component to AppInjector and runs only once.
 */
package com.cymero.mobile.presentation.app;

public abstract class AppComponentBase extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(AppComponentBase.this))
          .build();
    }
  });

  private boolean injected = false;

  protected void injectApp() {
    if (!injected) {
      // The flag is set first, so repeated calls skip injection.
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection completes before the superclass onCreate runs.
    injectApp();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
