/*
 * Dagger component that gives the change password activity a view model built from app-wide
 * dependencies. The builder takes an AppComponent, and the constructor wraps its retrofit, path
 * and appType accessors in providers that ask it lazily and reject nulls. Through
 * activitySubcomponentFactory, each create call makes one ChangePasswordActivitySubcomponentImpl
 * with a new ChangePasswordModule. That impl feeds the three providers into the module's view
 * model factory, caches the result, and inject assigns it to the activity's viewModel field. The
 * needed order is builder, appComponent, build, then create, then inject.
 */
package com.symemex.beautybell.feature.changepassword.dependency.component;

import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.feature.changepassword.dependency.module.ChangePasswordModule;
import com.symemex.beautybell.feature.changepassword.dependency.module.ChangePasswordModule_ProvideViewModel$feature_changepassword_customerReleaseFactory;
import com.symemex.beautybell.feature.changepassword.dependency.module.ChangePasswordViewModule_ContributeActivity;
import com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity;
import com.symemex.beautybell.module.changepassword.data.model.ChangePassword;
import com.symemex.beautybell.module.changepassword.viewmodel.ChangePasswordViewModel;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
    public static Builder builder() {
    return new Builder();
  }

  /**
   * Set at field declaration, before the constructor body runs; every get returns a separate but
   * equivalent factory.
   */
  public Provider<ChangePasswordViewModule_ContributeActivity.ChangePasswordActivitySubcomponent.Factory> activitySubcomponentFactory =
            new DaggerChangePasswordComponent$1(this);
    public Provider<Retrofit> retrofit;
    public Provider<String> path;
    public Provider<AppType> appType;

    /**
     * The builder passes null for the ignored marker; the three providers do not call
     * appComponentParam until their own get runs.
     */
    public DaggerChangePasswordComponent(AppComponent appComponentParam, DaggerChangePasswordComponent$1 ignored) {
        retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponentParam);
        path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponentParam);
        appType = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponentParam);
    }

    public final class ChangePasswordActivitySubcomponentImpl
            implements ChangePasswordViewModule_ContributeActivity.ChangePasswordActivitySubcomponent {
        /**
         * Cached per subcomponent: repeated inject calls on one impl share a view model, while a
         * new impl builds a new one.
         */
        public Provider<ChangePasswordViewModel<ChangePassword>> viewModel;

        public ChangePasswordActivitySubcomponentImpl(ChangePasswordModule viewModelModuleParam,
                ChangePasswordActivity activityParam, DaggerChangePasswordComponent$1 ignored) {
            // The factory reads retrofit, path and appType from the enclosing component, so they
            // must already be set, which the constructor guarantees before any factory can run.
            Provider provider = new ChangePasswordModule_ProvideViewModel$feature_changepassword_customerReleaseFactory(
                    viewModelModuleParam, retrofit, path, appType);
            // One view model instance per activity subcomponent
            viewModel = DoubleCheck.provider(provider);
        }

        @Override
        public void inject(ChangePasswordActivity instance) {
            // The view model is first built here, at the first injection, not when the
            // subcomponent is created.
            instance.viewModel = viewModel.get();
        }
    }

    /**
     * Holds no state, so each create builds an independent subcomponent and view model.
     */
    public final class ChangePasswordActivitySubcomponentFactory
            implements ChangePasswordViewModule_ContributeActivity.ChangePasswordActivitySubcomponent.Factory {
        public ChangePasswordActivitySubcomponentFactory(DaggerChangePasswordComponent$1 ignored) {}

        @Override
        public AndroidInjector<ChangePasswordActivity> create(ChangePasswordActivity instance) {
            // A null activity throws NullPointerException here, before any module or provider is
            // built.
            Preconditions.checkNotNull(instance);
            // The impl constructor does not keep the activity; only the new module feeds the view
            // model factory.
            return new ChangePasswordActivitySubcomponentImpl(new ChangePasswordModule(), instance, null);
        }
    }

    /**
     * Adapts the AppComponent accessor to a Provider without caching, so each get calls appType
     * again.
     */
    public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider {
        public final AppComponent appComponent;

        public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // A null from the accessor throws NullPointerException with this message instead of
            // reaching the view model factory.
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
     * appComponent must be set before build; no other input is taken.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {}

        public Builder(DaggerChangePasswordComponent$1 ignored) {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects an explicit null at once, so build never sees one that was passed in.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerChangePasswordComponent build() {
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePasswordComponent(appComponent, null);
    }
    }
}
