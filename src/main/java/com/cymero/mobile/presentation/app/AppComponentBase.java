package com.cymero.mobile.presentation.app;

public abstract class AppComponentBase extends j0.b_2 implements te.b_2 {
  /**
   * The component is built with an application module wrapping this instance.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationModule(new re.a_2(AppComponentBase.this))
          .build();
    }
  });

  private boolean injected = false;

  protected void injectApp() {
    if (!injected) {
      injected = true;
      ((AppInjector) g()).inject((App) te.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    injectApp();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }
}
