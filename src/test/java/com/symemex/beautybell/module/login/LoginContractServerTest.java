package com.symemex.beautybell.module.login;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.symemex.beautybell.data.model.AddressRequest;
import com.symemex.beautybell.data.model.response.AddressResponse;
import com.symemex.beautybell.data.model.response.UserResponse;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.module.login.data.model.LoginResponse;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import com.symemex.beautybell.registration.data.model.RegistrationResponse;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** Registration, login and the address list through the app's Retrofit contracts against the stand-in backend
 * (under Robolectric: Retrofit reads android.os.Build when android-all is on the class path). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginContractServerTest {
    private final StubServer server;
    private String token;

    public LoginContractServerTest() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void registeredUserLogsInAndGetsOwnAddresses() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                : chain.request().newBuilder().addHeader("Authorization", token).build())).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().registerModule(new KotlinModule())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        String path = "api/", type = "customer";
        RegistrationContract registration = retrofit.create(RegistrationContract.class);
        RegistrationRequest nina = new RegistrationRequest("Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null);
        assertEquals("nina@example.com", registration.register(path, type, nina).blockingGet().getData().getUser().getEmail());
        RegistrationResponse again = registration.register(path, type, nina).blockingGet();
        assertEquals(422, again.getStatus().getCode());
        assertEquals("email", again.getError().get(0).getParameter());

        LoginContract login = retrofit.create(LoginContract.class);
        AddressContract addresses = retrofit.create(AddressContract.class);
        assertEquals(401, login.login(path, type, new LoginRequest("nina@example.com", "wrong")).blockingGet().getStatus().getCode());
        assertEquals(401, addresses.getAddresses(path, type, 0).blockingGet().getStatus().getCode());
        LoginResponse<UserResponse> ok = login.login(path, type, new LoginRequest("nina@example.com", "secret12")).blockingGet();
        assertEquals(200, ok.getStatus().getCode());
        token = ok.getData().getToken();

        int area = addresses.getLocationAreas(path, 1, 10, "senayan").blockingGet().getData().getList().get(0).getId();
        addresses.createAddress(path, type, new AddressRequest(null, "Home", "Jl. Asia Afrika 8", area, -6.2, 106.8)).blockingGet();
        List<AddressResponse> list = addresses.getAddresses(path, type, ok.getData().getUser().getId()).blockingGet().getData().getAddresses();
        assertEquals(1, list.size());
        assertEquals("Home", list.get(0).getName());
        assertEquals("DKI Jakarta", list.get(0).getProvinceName());
    }
}
