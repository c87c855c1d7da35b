/*
 * Dagger component that gives the forgot password activity a view model typed on Status, built
 * from app-wide dependencies. The builder takes an AppComponent, and the constructor wraps its
 * retrofit, path and appType accessors in uncached providers that reject nulls. Each create call
 * on the subcomponent factory makes one ForgotPasswordActivitySubcomponentImpl with a new
 * ForgotPasswordModule. That impl passes the three providers to the module's view model factory
 * and caches the result, and inject writes it to the activity's viewModel field. The needed order
 * is builder, appComponent, build, then create, then inject.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.component;

import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.feature.forgotpassword.dependency.module.ForgotPasswordModule;
import com.symemex.beautybell.feature.forgotpassword.dependency.module.ForgotPasswordModule_ProvideViewModel$feature_forgotpassword_customerReleaseFactory;
import com.symemex.beautybell.feature.forgotpassword.dependency.module.ForgotPasswordViewModule_ContributeActivity;
import com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity;
import com.symemex.beautybell.module.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Set at declaration, before the constructor body; every get returns a separate but equivalent
   * factory.
   */
  public Provider<ForgotPasswordViewModule_ContributeActivity.ForgotPasswordActivitySubcomponent.Factory> activitySubcomponentFactory =
      new DaggerForgotPasswordComponent$1(this);

  public Provider<Retrofit> retrofit;

  public Provider<String> path;

  public Provider<AppType> appType;

  /**
   * The builder passes null for the ignored marker; appComponentParam is not called until a
   * provider's get runs.
   */
  public DaggerForgotPasswordComponent(AppComponent appComponentParam, DaggerForgotPasswordComponent$1 ignored) {
    this.retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponentParam);
    this.path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponentParam);
    this.appType = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponentParam);
  }

  public final class ForgotPasswordActivitySubcomponentImpl
      implements ForgotPasswordViewModule_ContributeActivity.ForgotPasswordActivitySubcomponent {
    /**
     * Cached per subcomponent, so one impl always injects the same view model and a new impl
     * builds another.
     */
    public Provider<ForgotPasswordViewModel<Status>> forgotPasswordViewModelProvider;

    public ForgotPasswordActivitySubcomponentImpl(ForgotPasswordModule forgotPasswordModuleParam,
        ForgotPasswordActivity forgotPasswordActivityParam, DaggerForgotPasswordComponent$1 ignored) {
      // Reads the enclosing component's retrofit, path and appType fields, which the constructor
      // has already set.
      Provider provider = new ForgotPasswordModule_ProvideViewModel$feature_forgotpassword_customerReleaseFactory(
          forgotPasswordModuleParam, retrofit, path, appType);
      // One view model instance per activity subcomponent
      this.forgotPasswordViewModelProvider = DoubleCheck.provider(provider);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      // The first call here builds the view model; later calls on this impl return the cached one.
      forgotPasswordActivity.viewModel = forgotPasswordViewModelProvider.get();
    }
  }

  public final class ForgotPasswordActivitySubcomponentFactory
      implements ForgotPasswordViewModule_ContributeActivity.ForgotPasswordActivitySubcomponent.Factory {
    /**
     * Holds no state, so each create builds an independent subcomponent.
     */
    public ForgotPasswordActivitySubcomponentFactory(DaggerForgotPasswordComponent$1 ignored) {}

    @Override
    public AndroidInjector<ForgotPasswordActivity> create(ForgotPasswordActivity instance) {
      // A null activity throws NullPointerException here, before the module or providers are
      // built.
      Preconditions.checkNotNull(instance);
      // The impl constructor does not keep the activity; only the new module feeds the view model
      // factory.
      return new ForgotPasswordActivitySubcomponentImpl(new ForgotPasswordModule(), instance, null);
    }
  }

  /**
   * Adapts the AppComponent accessor without caching, so each get calls appType again.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      // A null result throws NullPointerException with this message instead of reaching the view
      // model factory.
      return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached delegation, for the path string.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached delegation, for the Retrofit instance.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * appComponent must be set before build.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {}

    public Builder(DaggerForgotPasswordComponent$1 ignored) {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects an explicit null immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerForgotPasswordComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgotPasswordComponent(appComponent, null);
    }
  }
}
