package com.brarenix.bella.home;

import static org.junit.Assert.assertEquals;

import com.brarenix.bella.SQLiteHelper;
import com.brarenix.bella.beautician.dependency.module.*;
import com.brarenix.bella.category.dependency.module.*;
import com.brarenix.bella.news.dependency.module.*;
import com.brarenix.bella.notification.dependency.module.*;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.symemex.beautybell.commonui.Optional;
import com.symemex.beautybell.commonui.viewmodel.ListViewModel;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.FilterRequest;
import com.symemex.beautybell.data.model.ListResult;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.*;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import stub.server.StubServer;

/** The home sections' view models, as the app's Dagger factories build them, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeSectionsTest {
    private StubServer server;
    private Retrofit retrofit;
    private final Provider<String> path = () -> "api/";
    private final Provider<Locale> locale = Locale::getDefault;
    private final SQLiteHelper db = new SQLiteHelper(RuntimeEnvironment.getApplication(), "home", 1);

    @Before
    public void start() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = StubServer.start(0);
        retrofit = new Retrofit.Builder().baseUrl(server.url()).client(new OkHttpClient())
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().registerModule(new KotlinModule())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The first page the server sent (not the cached one) for request. */
    private <R, E> List<E> load(ListViewModel<R, E> viewModel, R request) {
        TestObserver<ListResult<R, E>> results = viewModel.getOutput().getResults().filter(r -> !r.isFromInitialCache()).test();
        viewModel.getInput().get(request);
        results.awaitCount(1, TestWaitStrategy.SLEEP_10MS, 20000);
        return results.values().get(0).getItems();
    }

    @Test
    public void categories() {
        List<?> items = load(new CategoryModule_ProvideViewModel$beautybell_customerReleaseFactory(new CategoryModule(), path,
                () -> retrofit, () -> db, locale).get(), new ListRequest());
        assertEquals("Makeup", ((com.symemex.beautybell.data.model.Category) items.get(0)).getName());
        assertEquals(3, items.size());
    }

    @Test
    public void newsBanner() {
        List<?> items = load(new NewsModule_ProvideViewModel$beautybell_customerReleaseFactory(new NewsModule(), path,
                () -> retrofit, () -> db, locale).get(), new ListRequest());
        assertEquals(3, items.size());
    }

    @Test
    public void topBeauticiansAndEditorChoice() {
        List<?> top = load(new BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory(new BeauticianModule(), path,
                () -> retrofit, locale, new TopBeauticianCacheModule_ProvideCache$beautybell_customerReleaseFactory(new TopBeauticianCacheModule(), () -> db)).get(),
                new FilterRequest());
        assertEquals(4, top.size());
        List<?> editor = load(new BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory(new BeauticianModule(), path,
                () -> retrofit, locale, new EditorChoiceCacheModule_ProvideCache$beautybell_customerReleaseFactory(new EditorChoiceCacheModule(), () -> db)).get(),
                new FilterRequest(null, null, null, null, null, null, null, null, null, null, true, null, 1, 30, false, false, null, null, null));
        assertEquals(2, editor.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unreadCountOfTheLoggedInUser() {
        String[] token = {null};
        retrofit = retrofit.newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token[0] == null
                ? chain.request() : chain.request().newBuilder().addHeader("Authorization", token[0]).build())).build()).build();
        retrofit.create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
        token[0] = retrofit.create(LoginContract.class).login("api/", "customer", new LoginRequest("nina@example.com", "secret12"))
                .blockingGet().getData().getToken();
        ViewModel<Object, Detail<Integer>> viewModel = (ViewModel<Object, Detail<Integer>>) new NotificationUnreadCountModule_ProvideViewModel$beautybell_customerReleaseFactory(
                new NotificationUnreadCountModule(), () -> retrofit, path, () -> AppType.CUSTOMER).get();
        TestObserver<Integer> count = viewModel.getOutput().getResponseStream().map(r -> r.getItem().getContent()).test();
        viewModel.getInput().submitRequest(new Optional.Some<>(null));
        count.awaitCount(1, TestWaitStrategy.SLEEP_10MS, 20000);
        count.assertValue(2);
    }
}
