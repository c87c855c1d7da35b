/*
 * Builds the app's UserPreference and Retrofit through their module factories and checks that a
 * saved token reaches the server. After registering, an address call gets 401. After a login's
 * user and token are saved in the preference, the same call on the same Retrofit gets 200.
 */
package com.brarenix.bella.dependency.module;

import static org.junit.Assert.assertEquals;

import com.symemex.beautybell.data.UserPreference;
import com.symemex.beautybell.data.model.ItemStatus;
import com.symemex.beautybell.data.model.User;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.data.network.NetworkConfig;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.module.login.data.model.LoginResponse;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** The app's Retrofit (NetworkModule's factory) reaches the stand-in backend and sends the stored token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkModuleTest {
    @Test
    @SuppressWarnings("unchecked")
    public void storedTokenAuthorizesRequests() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // The preference file name and the Robolectric Application are passed as providers, as
            // the factory expects.
            UserPreference<User> preference = (UserPreference<User>) new PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory(
                    new PreferenceModule(), RuntimeEnvironment::getApplication, () -> "com.brarenix.bella.preferences").get();
            // The base URL is the server's own, so the real backend host is never used.
            NetworkModule module = new NetworkModule(new NetworkConfig(60, true, "id", server.url()), "2.0.150", 150, "customer");
            // The preference goes in before any token is saved, and the same Retrofit later sends
            // one. So the token must be read per request, not when Retrofit is built.
            Retrofit retrofit = new NetworkModule_ProvideRetrofit$beautybell_customerReleaseFactory(module, () -> preference).get();
            String path = "api/", type = "customer";
            retrofit.create(RegistrationContract.class).register(path, type, new RegistrationRequest(
                    "Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
            AddressContract addresses = retrofit.create(AddressContract.class);
            // With no token saved yet, the reply body's status code is 401.
            assertEquals(401, addresses.getAddresses(path, type, 0).blockingGet().getStatus().getCode());

            LoginResponse<UserResponse> login = retrofit.create(LoginContract.class)
                    .login(path, type, new LoginRequest("nina@example.com", "secret12")).blockingGet();
            UserResponse user = login.getData().getUser();
            // Only id, email and name come from the login reply; the other User fields get fixed
            // values. The token is saved alongside.
            preference.saveUser(new User(user.getId(), user.getEmail(), user.getName(), null, null, null, null,
                    ItemStatus.ACTIVE, true, null, null), login.getData().getToken());
            // Same contract object as the 401 call; only the saved token differs.
            assertEquals(200, addresses.getAddresses(path, type, 0).blockingGet().getStatus().getCode());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
