/*
 * Drives the login, profile, forgot-password and change-password view models, each built through
 * its module factory, against a StubServer. Each test starts from a newly registered account. An
 * OkHttp interceptor adds the token field as Authorization once a test sets it. The main-thread
 * scheduler is replaced by trampoline, so work the view models schedule on the main thread runs
 * right away on the calling thread.
 */
package com.brarenix.bella.account;

import static org.junit.Assert.assertEquals;

import com.brarenix.bella.account.dependency.module.*;
import com.brarenix.bella.login.dependency.module.*;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.symemex.beautybell.commonui.Optional;
import com.symemex.beautybell.commonui.viewmodel.ViewModel;
import com.symemex.beautybell.data.model.AppType;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.feature.changepassword.dependency.module.*;
import com.symemex.beautybell.feature.forgotpassword.dependency.module.*;
import com.symemex.beautybell.module.changepassword.viewmodel.ChangePasswordViewModel;
import com.symemex.beautybell.module.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.symemex.beautybell.module.login.data.model.Login;
import com.symemex.beautybell.module.login.viewmodel.LoginViewModel;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import stub.server.StubServer;

/** The account view models as the app's Dagger factories build them, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountViewModelsTest {
    private StubServer server;
    /**
     * Null until a test logs in. The interceptor reads it on every request, so setting it changes
     * later calls on the same Retrofit.
     */
    private String token;
    private final Provider<String> path = () -> "api/";
    private final Provider<AppType> type = () -> AppType.CUSTOMER;
    /**
     * A Provider because the factories take one; it always hands back the single Retrofit built in
     * start.
     */
    private Provider<Retrofit> retrofit;

    @Before
    public void start() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = StubServer.start(0);
        // Without a token the request passes unchanged. With one, the raw token string, with no
        // scheme prefix, goes into Authorization.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(c -> c.proceed(token == null ? c.request()
                : c.request().newBuilder().addHeader("Authorization", token).build())).build();
        // Jackson gets the Kotlin module so Kotlin reply classes can be built. The RxJava2 adapter
        // lets contracts return Single and Observable.
        Retrofit r = new Retrofit.Builder().baseUrl(server.url()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().registerModule(new KotlinModule())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        retrofit = () -> r;
        // blockingGet waits for the reply, so the account exists before any test runs.
        r.create(RegistrationContract.class).register("api/", "customer",
                new RegistrationRequest("Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private Login<User> login(String password) {
        // Each call builds a new view model, so every login starts from empty inputs.
        LoginViewModel<Login<User>> vm = new LoginModule_ProvideViewModel$beautybell_customerReleaseFactory(new LoginModule(),
                retrofit, path, type, Locale::getDefault).get();
        // Merging in unauthorized makes a refused login emit a value too, so awaitCount(1) can
        // return on either outcome.
        TestObserver<Object> result = Observable.merge(vm.getOutput().getLoginResult(), vm.getOutput().getUnauthorized()).test();
        vm.getOutput().getLoginCompletion().subscribe();
        vm.getInput().setEmail("nina@example.com");
        vm.getInput().setPassword(password);
        vm.getInput().triggerLogin();
        result.awaitCount(1);
        // Null when the first value is not a Login, as on a refused password.
        return result.values().get(0) instanceof Login ? (Login<User>) result.values().get(0) : null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongPasswordIsRefusedAndProfileLoadsAfterLogin() {
        // A refused attempt must not block the next one: the right password still logs in just
        // after.
        Assert.assertNull(login("wrong"));
        Login<User> login = login("secret12");
        // From here the interceptor sends this token, which the profile request needs.
        token = login.getToken();
        ViewModel<Integer, Detail<User>> profile = new AccountModule_ProvideViewModel$beautybell_customerReleaseFactory(
                new AccountModule(), retrofit, path, type, Locale::getDefault).get();
        TestObserver<?> shown = profile.getOutput().getResponseStream().test();
        // The profile is requested for the user id the login returned.
        profile.getInput().submitRequest(new Optional.Some<>(login.getUser().getUserId()));
        shown.awaitCount(1);
        // The first response is unwrapped to its Detail's User, and the email must match the one
        // registered in start.
        assertEquals("nina@example.com", ((Detail<User>) ((com.symemex.beautybell.commonui.ServiceResponse<?, ?>) shown.values().get(0)).getItem()).getContent().getEmail());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void resetAndChangePassword() {
        ForgotPasswordViewModel<Object> reset = (ForgotPasswordViewModel<Object>) new ForgotPasswordModule_ProvideViewModel$feature_forgotpassword_customerReleaseFactory(
                new ForgotPasswordModule(), retrofit, path, type).get();
        TestObserver<Object> sent = reset.getOutput().getResult().test();
        reset.getOutput().getResetDone().subscribe();
        reset.getInput().setEmail("nina@example.com");
        reset.getInput().reset();
        // awaitCount gives up after its timeout without failing, so the assertion below is what
        // checks for exactly one value.
        sent.awaitCount(1);
        sent.assertValueCount(1);

        // The old password still works after the reset request; if it did not, getToken would be
        // called on null and the test would throw.
        token = login("secret12").getToken();
        ChangePasswordViewModel<Object> change = (ChangePasswordViewModel<Object>) new ChangePasswordModule_ProvideViewModel$feature_changepassword_customerReleaseFactory(
                new ChangePasswordModule(), retrofit, path, type).get();
        TestObserver<Object> changed = change.getOutput().getSuccess().test();
        change.getOutput().getChangePasswordResult().subscribe();
        // Current password first, then the new one twice, the second as the confirmation.
        change.getInput().setPassword("secret12");
        change.getInput().setNewPassword("secret22");
        change.getInput().setConfirmation("secret22");
        change.getInput().submit();
        changed.awaitCount(1);
        changed.assertValueCount(1);
        // Logging in with the new password proves the change reached the server.
        Assert.assertNotNull(login("secret22"));
    }
}
