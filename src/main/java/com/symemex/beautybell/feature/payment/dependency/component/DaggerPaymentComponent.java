/*
 * Builds the member injectors for the payment screens, four activities and one fragment, on top of
 * an AppComponent that the Builder requires. Construction only wires providers: five per-screen
 * factory providers, and five forwarding providers that read path, retrofit, locale, context and
 * appType from AppComponent on demand. getMapOfClassOfAndProviderOfFactoryOf keys the factory
 * providers by screen class; each lookup gives a factory whose create() checks the screen for null
 * and builds a subcomponent, whose inject() then assigns the screen's fields. The subcomponents
 * are inner classes, so every one reads the same forwarding providers through the enclosing
 * instance.
 */
package com.symemex.beautybell.feature.payment.dependency.component;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseAmountModule;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseAmountModule_ProvideViewModel$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseAmountViewModule_ContributeActivity;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseConfirmationModule;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.DisburseConfirmationViewModule_ContributeActivity;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule_ProvideLayoutManager$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule_ProvideLoadingViewHolder$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule_ProvideViewHolder$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesViewModule_ContributeActivity;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoriesViewModule_ContributeFragment;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoryDetailModule;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceHistoryDetailViewModule_ContributeActivity;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceModule;
import com.symemex.beautybell.feature.payment.dependency.module.PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory;
import com.symemex.beautybell.feature.payment.view.DisburseAmountActivity;
import com.symemex.beautybell.feature.payment.view.DisburseConfirmationActivity;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoriesActivity;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoriesFragment;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoryDetailActivity;
import com.symemex.beautybell.feature.payment.viewmodel.DisburseConfirmationViewModel;
import com.symemex.beautybell.module.payment.viewmodel.DisburseAmountViewModel;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires the injectors for the payment screens. Every shared object comes from appComponent through
 * forwarding providers, which ask it again on each get().
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Read directly only for tracker() when the fragment is injected; every other shared value is
   * reached through the forwarding providers, which hold their own reference to the same object.
   */
  public final AppComponent appComponent;
  /**
   * These five providers are the values of the screen map; initialize assigns them, and each get()
   * hands back a fresh subcomponent factory bound to this component.
   */
  public Provider<PaymentBalanceHistoriesViewModule_ContributeActivity.PaymentBalanceHistoriesActivitySubcomponent.Factory> paymentBalanceHistoriesActivitySubcomponentFactoryProvider;
  public Provider<PaymentBalanceHistoriesViewModule_ContributeFragment.PaymentBalanceHistoriesFragmentSubcomponent.Factory> paymentBalanceHistoriesFragmentSubcomponentFactoryProvider;
  public Provider<PaymentBalanceHistoryDetailViewModule_ContributeActivity.PaymentBalanceHistoryDetailActivitySubcomponent.Factory> paymentBalanceHistoryDetailActivitySubcomponentFactoryProvider;
  public Provider<DisburseAmountViewModule_ContributeActivity.DisburseAmountActivitySubcomponent.Factory> disburseAmountActivitySubcomponentFactoryProvider;
  public Provider<DisburseConfirmationViewModule_ContributeActivity.DisburseConfirmationActivitySubcomponent.Factory> disburseConfirmationActivitySubcomponentFactoryProvider;
  /**
   * Forwarding providers shared by all subcomponents. Traced through the code, path and retrofit
   * feed four view model factories (history list, balance, history detail, confirmation), locale
   * feeds two (history list and detail), context only the layout manager and appType only the
   * balance view model.
   */
  public Provider<String> path;
  public Provider<Retrofit> retrofit;
  public Provider<Locale> locale;
  public Provider<Context> context;
  public Provider<AppType> appType;

  /**
   * A new Builder has no AppComponent, so build() fails until appComponent(...) has been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor itself does not check appComponentParam; the null check happens only on the
   * Builder path. The field is stored before initialize runs, though the providers capture the
   * parameter itself.
   */
  public DaggerPaymentComponent(AppComponent appComponentParam, DaggerPaymentComponent$1 accessMarker) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * Maps each injectable screen class to the provider of its injector factory.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Each call builds a new ImmutableMap, but its values are the same provider objects every
    // time. The raw Provider casts make the typed factory providers fit the wildcard value type.
    // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so adding a screen class
    // twice would fail here. Example: looking up PaymentBalanceHistoriesFragment.class gives the
    // provider whose get() returns a new PaymentBalanceHistoriesFragmentSubcomponentFactory.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(PaymentBalanceHistoriesActivity.class, (Provider) paymentBalanceHistoriesActivitySubcomponentFactoryProvider, PaymentBalanceHistoriesFragment.class, (Provider) paymentBalanceHistoriesFragmentSubcomponentFactoryProvider, PaymentBalanceHistoryDetailActivity.class, (Provider) paymentBalanceHistoryDetailActivitySubcomponentFactoryProvider, DisburseAmountActivity.class, (Provider) disburseAmountActivitySubcomponentFactoryProvider, DisburseConfirmationActivity.class, (Provider) disburseConfirmationActivitySubcomponentFactoryProvider);
  }

  /**
   * This only wires providers; no AppComponent method is called until some provider's get() runs.
   */
  private void initialize(final AppComponent appComponentParam) {
    // Not wrapped in DoubleCheck, so each lookup yields a new factory.
    this.paymentBalanceHistoriesActivitySubcomponentFactoryProvider = new DaggerPaymentComponent$1(this);
    this.paymentBalanceHistoriesFragmentSubcomponentFactoryProvider = new DaggerPaymentComponent$2(this);
    this.paymentBalanceHistoryDetailActivitySubcomponentFactoryProvider = new DaggerPaymentComponent$3(this);
    this.disburseAmountActivitySubcomponentFactoryProvider = new DaggerPaymentComponent$4(this);
    this.disburseConfirmationActivitySubcomponentFactoryProvider = new DaggerPaymentComponent$5(this);
    // Each forwarding provider calls the matching AppComponent method again on every get(), so
    // anything reused across screens is up to AppComponent, not to this class.
    this.path = new com_brarenix_bella_dependency_component_AppComponent_path(appComponentParam);
    this.retrofit = new com_brarenix_bella_dependency_component_AppComponent_retrofit(appComponentParam);
    this.locale = new com_brarenix_bella_dependency_component_AppComponent_locale(appComponentParam);
    this.context = new com_brarenix_bella_dependency_component_AppComponent_context(appComponentParam);
    this.appType = new com_brarenix_bella_dependency_component_AppComponent_appType(appComponentParam);
  }

  /**
   * Holds the one dependency the component needs; build() refuses to run without it.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site, rather than later in
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerPaymentComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called, so a component is
      // never built around a missing AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPaymentComponent(appComponent, null);
    }
  }

  /**
   * Each create() makes a new subcomponent for the given activity.
   */
  public final class PaymentBalanceHistoriesActivitySubcomponentFactory implements PaymentBalanceHistoriesViewModule_ContributeActivity.PaymentBalanceHistoriesActivitySubcomponent.Factory {
    public PaymentBalanceHistoriesActivitySubcomponentFactory(DaggerPaymentComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(PaymentBalanceHistoriesActivity instance) {
      PaymentBalanceHistoriesActivity activity = (PaymentBalanceHistoriesActivity) instance;
      // A null screen throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new PaymentBalanceHistoriesActivitySubcomponentImpl(activity);
    }
  }

  public final class PaymentBalanceHistoriesActivitySubcomponentImpl implements PaymentBalanceHistoriesViewModule_ContributeActivity.PaymentBalanceHistoriesActivitySubcomponent {
    public PaymentBalanceHistoriesActivitySubcomponentImpl(PaymentBalanceHistoriesActivity activity) {

    }

    @Override
    public void inject(PaymentBalanceHistoriesActivity instance) {
    }
  }

  /**
   * Each create() passes fresh PaymentBalanceHistoriesModule and PaymentBalanceModule instances,
   * so module objects are never shared between two fragment subcomponents.
   */
  public final class PaymentBalanceHistoriesFragmentSubcomponentFactory implements PaymentBalanceHistoriesViewModule_ContributeFragment.PaymentBalanceHistoriesFragmentSubcomponent.Factory {
    public PaymentBalanceHistoriesFragmentSubcomponentFactory(DaggerPaymentComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(PaymentBalanceHistoriesFragment instance) {
      PaymentBalanceHistoriesFragment fragment = (PaymentBalanceHistoriesFragment) instance;
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new PaymentBalanceHistoriesFragmentSubcomponentImpl(new PaymentBalanceHistoriesModule(), new PaymentBalanceModule(), fragment, null);
    }
  }

  /**
   * Within one instance the list and balance view models, the layout manager and the adapter are each built once.
   */
  public final class PaymentBalanceHistoriesFragmentSubcomponentImpl implements PaymentBalanceHistoriesViewModule_ContributeFragment.PaymentBalanceHistoriesFragmentSubcomponent {
    /**
     * Memoized, and the same provider is put into the map under key 0, so the adapter receives
     * this exact factory.
     */
    public Provider<ViewHolderFactory> viewHolderFactory;

    /**
     * A map provider whose get() resolves every entry provider; the key 99 entry is not memoized,
     * but the adapter provider is, so within one subcomponent the map is resolved at most once.
     */
    public Provider<Map<Integer, ViewHolderFactory>> viewHolderFactories;

    /**
     * Memoized per subcomponent; first built on the first get(), which also resolves the view
     * holder map.
     */
    public Provider<ListAdapter<Object>> adapter;

    public Provider<RecyclerView.LayoutManager> layoutManager;

    /**
     * Memoized per subcomponent, so injecting the same subcomponent twice hands over the same list
     * view model, while a new create() yields a new one.
     */
    public Provider<ListViewModel> viewModel;

    /**
     * Memoized like viewModel, built from the balance module rather than the history module.
     */
    public Provider<ViewModel> paymentBalanceViewModel;

    public PaymentBalanceHistoriesFragmentSubcomponentImpl(PaymentBalanceHistoriesModule paymentBalanceHistoriesModuleParam,
        PaymentBalanceModule paymentBalanceModuleParam, PaymentBalanceHistoriesFragment fragment, DaggerPaymentComponent$1 accessMarker) {


      initialize(paymentBalanceHistoriesModuleParam, paymentBalanceModuleParam, fragment);
    }

    private void initialize(final PaymentBalanceHistoriesModule paymentBalanceHistoriesModuleParam,
        final PaymentBalanceModule paymentBalanceModuleParam, final PaymentBalanceHistoriesFragment fragment) {
      // AppComponent is not asked for path, retrofit or locale until the first viewModel.get().
      Provider viewModelProvider = new PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory(paymentBalanceHistoriesModuleParam, DaggerPaymentComponent.this.path, DaggerPaymentComponent.this.retrofit, DaggerPaymentComponent.this.locale);
      this.viewModel = DoubleCheck.provider(viewModelProvider);
      // Uses appType where the list view model uses locale.
      Provider paymentBalanceViewModelProvider = new PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory(paymentBalanceModuleParam, DaggerPaymentComponent.this.path, DaggerPaymentComponent.this.retrofit, DaggerPaymentComponent.this.appType);
      this.paymentBalanceViewModel = DoubleCheck.provider(paymentBalanceViewModelProvider);
      // Only this provider depends on context.
      Provider layoutManagerProvider = new PaymentBalanceHistoriesModule_ProvideLayoutManager$feature_payment_customerReleaseFactory(paymentBalanceHistoriesModuleParam, DaggerPaymentComponent.this.context);
      this.layoutManager = DoubleCheck.provider(layoutManagerProvider);
      Provider viewHolderFactoryProvider = new PaymentBalanceHistoriesModule_ProvideViewHolder$feature_payment_customerReleaseFactory(paymentBalanceHistoriesModuleParam);
      // Must be assigned before the map is built just below, which reads this field.
      this.viewHolderFactory = DoubleCheck.provider(viewHolderFactoryProvider);
      // Key 0 is the history row, 99 the loading row the fragment shows.
      this.viewHolderFactories = MapFactory.<Integer, ViewHolderFactory>builder(2).put(0, viewHolderFactory).put(99, new PaymentBalanceHistoriesModule_ProvideLoadingViewHolder$feature_payment_customerReleaseFactory(paymentBalanceHistoriesModuleParam)).build();
      // Reads this.viewHolderFactories, so the map has to be built first; reordering these lines
      // would pass null into the adapter factory.
      Provider adapterProvider = new PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory(paymentBalanceHistoriesModuleParam, this.viewHolderFactories);
      this.adapter = DoubleCheck.provider(adapterProvider);
    }

    @Override
    public void inject(PaymentBalanceHistoriesFragment instance) {
      injectPaymentBalanceHistoriesFragment((PaymentBalanceHistoriesFragment) instance);
    }

    /**
     * Each get() here either builds the object on first use or returns the memoized one. The
     * target fields must be visible to this class, since they are assigned directly;
     * getPaymentBalanceViewModel is a field despite its name.
     */
    private PaymentBalanceHistoriesFragment injectPaymentBalanceHistoriesFragment(PaymentBalanceHistoriesFragment instance) {
      instance.viewModel = viewModel.get();
      instance.getPaymentBalanceViewModel = paymentBalanceViewModel.get();
      instance.layoutManager = layoutManager.get();
      // tracker() is not memoized: it is requested again on every injection, and a null result
      // throws NullPointerException with this message.
      instance.tracker = Preconditions.checkNotNull(DaggerPaymentComponent.this.appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      // The adapter is requested last; its first get() resolves the map and through it the key 0
      // and key 99 view holder factories.
      instance.adapter = adapter.get();
      return instance;
    }
  }

  /**
   * Each create() builds a subcomponent with a fresh PaymentBalanceHistoryDetailModule.
   */
  public final class PaymentBalanceHistoryDetailActivitySubcomponentFactory implements PaymentBalanceHistoryDetailViewModule_ContributeActivity.PaymentBalanceHistoryDetailActivitySubcomponent.Factory {
    public PaymentBalanceHistoryDetailActivitySubcomponentFactory(DaggerPaymentComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(PaymentBalanceHistoryDetailActivity instance) {
      PaymentBalanceHistoryDetailActivity activity = (PaymentBalanceHistoryDetailActivity) instance;
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new PaymentBalanceHistoryDetailActivitySubcomponentImpl(new PaymentBalanceHistoryDetailModule(), activity, null);
    }
  }

  public final class PaymentBalanceHistoryDetailActivitySubcomponentImpl implements PaymentBalanceHistoryDetailViewModule_ContributeActivity.PaymentBalanceHistoryDetailActivitySubcomponent {
    /**
     * Memoized per subcomponent; built from path, retrofit and locale on the first injection.
     */
    public Provider<ViewModel> viewModel;

    public PaymentBalanceHistoryDetailActivitySubcomponentImpl(PaymentBalanceHistoryDetailModule paymentBalanceHistoryDetailModuleParam,
        PaymentBalanceHistoryDetailActivity activity, DaggerPaymentComponent$1 accessMarker) {


      initialize(paymentBalanceHistoryDetailModuleParam, activity);
    }

    private void initialize(final PaymentBalanceHistoryDetailModule paymentBalanceHistoryDetailModuleParam,
        final PaymentBalanceHistoryDetailActivity activity) {
      // AppComponent values are read only when viewModel.get() first runs.
      Provider viewModelProvider = new PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory(paymentBalanceHistoryDetailModuleParam, DaggerPaymentComponent.this.path, DaggerPaymentComponent.this.retrofit, DaggerPaymentComponent.this.locale);
      this.viewModel = DoubleCheck.provider(viewModelProvider);
    }

    @Override
    public void inject(PaymentBalanceHistoryDetailActivity instance) {
      injectPaymentBalanceHistoryDetailActivity((PaymentBalanceHistoryDetailActivity) instance);
    }

    private PaymentBalanceHistoryDetailActivity injectPaymentBalanceHistoryDetailActivity(PaymentBalanceHistoryDetailActivity instance) {
      instance.viewModel = viewModel.get();
      return instance;
    }
  }

  /**
   * Each create() builds a subcomponent with a fresh DisburseAmountModule.
   */
  public final class DisburseAmountActivitySubcomponentFactory implements DisburseAmountViewModule_ContributeActivity.DisburseAmountActivitySubcomponent.Factory {
    public DisburseAmountActivitySubcomponentFactory(DaggerPaymentComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(DisburseAmountActivity instance) {
      DisburseAmountActivity activity = (DisburseAmountActivity) instance;
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new DisburseAmountActivitySubcomponentImpl(new DisburseAmountModule(), activity, null);
    }
  }

  public final class DisburseAmountActivitySubcomponentImpl implements DisburseAmountViewModule_ContributeActivity.DisburseAmountActivitySubcomponent {
    /**
     * Kept because the view model factory is created inside the injection method rather than in an
     * initialize step.
     */
    public final DisburseAmountModule disburseAmountModule;

    public DisburseAmountActivitySubcomponentImpl(DisburseAmountModule disburseAmountModuleParam, DisburseAmountActivity activity,
        DaggerPaymentComponent$1 accessMarker) {
      this.disburseAmountModule = disburseAmountModuleParam;
    }

    @Override
    public void inject(DisburseAmountActivity instance) {
      injectDisburseAmountActivity((DisburseAmountActivity) instance);
    }

    /**
     * A new amount check on each injection.
     */
    private DisburseAmountActivity injectDisburseAmountActivity(DisburseAmountActivity instance) {
      // The factory takes only the module, none of the AppComponent values, and is not memoized;
      // the result is cast from the factory's untyped get().
      instance.viewModel = (DisburseAmountViewModel) new DisburseAmountModule_ProvideViewModel$feature_payment_customerReleaseFactory(disburseAmountModule).get();
      return instance;
    }
  }

  /**
   * Each create() builds a subcomponent with a fresh DisburseConfirmationModule.
   */
  public final class DisburseConfirmationActivitySubcomponentFactory implements DisburseConfirmationViewModule_ContributeActivity.DisburseConfirmationActivitySubcomponent.Factory {
    public DisburseConfirmationActivitySubcomponentFactory(DaggerPaymentComponent$1 accessMarker) {
    }

    @Override
    public AndroidInjector create(DisburseConfirmationActivity instance) {
      DisburseConfirmationActivity activity = (DisburseConfirmationActivity) instance;
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new DisburseConfirmationActivitySubcomponentImpl(new DisburseConfirmationModule(), activity, null);
    }
  }

  public final class DisburseConfirmationActivitySubcomponentImpl implements DisburseConfirmationViewModule_ContributeActivity.DisburseConfirmationActivitySubcomponent {
    /**
     * Memoized per subcomponent, so repeated injections through one subcomponent share one
     * DisburseConfirmationViewModel.
     */
    public Provider<DisburseConfirmationViewModel> viewModel;

    public DisburseConfirmationActivitySubcomponentImpl(DisburseConfirmationModule disburseConfirmationModuleParam,
        DisburseConfirmationActivity activity, DaggerPaymentComponent$1 accessMarker) {


      initialize(disburseConfirmationModuleParam, activity);
    }

    private void initialize(final DisburseConfirmationModule disburseConfirmationModuleParam,
        final DisburseConfirmationActivity activity) {
      // Needs only path and retrofit; locale and appType are not read for this screen.
      Provider viewModelProvider = new DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory(disburseConfirmationModuleParam, DaggerPaymentComponent.this.path, DaggerPaymentComponent.this.retrofit);
      this.viewModel = DoubleCheck.provider(viewModelProvider);
    }

    @Override
    public void inject(DisburseConfirmationActivity instance) {
      injectDisburseConfirmationActivity((DisburseConfirmationActivity) instance);
    }

    private DisburseConfirmationActivity injectDisburseConfirmationActivity(DisburseConfirmationActivity instance) {
      instance.viewModel = viewModel.get();
      return instance;
    }
  }

  /**
   * Forwards to appComponent.context() on each get(); a null result throws NullPointerException.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_context implements Provider {
    /**
     * Captured once at construction; every get() calls context() on it again.
     */
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.locale() on each call, with the same null rule.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider {
    /**
     * Captured once at construction and used on every get().
     */
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.appType() on each call, with the same null rule.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_appType implements Provider {
    /**
     * Captured once at construction and used on every get().
     */
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_appType(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return Preconditions.checkNotNull(appComponent.appType(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.retrofit() on each call, with the same null rule.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider {
    /**
     * Captured once at construction and used on every get().
     */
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
   * Forwards to appComponent.path() on each call, with the same null rule.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider {
    /**
     * Captured once at construction and used on every get().
     */
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      // The String result goes to four view model factories.
      return Preconditions.checkNotNull(appComponent.path(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
