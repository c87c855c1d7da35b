package com.symemex.beautybell.module.address;

import static org.junit.Assert.*;

import com.brarenix.bella.SQLiteHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.symemex.beautybell.data.DataList;
import com.symemex.beautybell.data.ListCacheService;
import com.symemex.beautybell.data.Result;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.Address;
import com.symemex.beautybell.data.model.AddressRequest;
import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.domain.ListUseCaseImpl;
import com.symemex.beautybell.domain.UseCaseUpdateImpl;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.address.cache.AddressDataSource;
import com.symemex.beautybell.module.address.data.*;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import com.symemex.beautybell.module.address.viewmodel.UpdateAddressViewModelImpl;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.registration.data.contract.RegistrationContract;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import android.database.sqlite.SQLiteDatabase;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import stub.server.StubServer;

/** Job H2 through UpdateAddressViewModelImpl (save on the server, a missing name refused) and H1's list service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressViewModelServerTest {
    private final StubServer server = StubServer.start(0);
    private String token;

    public AddressViewModelServerTest() throws Exception {}

    @After public void stop() { server.stop(); RxJavaPlugins.reset(); RxAndroidPlugins.reset(); }

    @Test public void newAddressIsValidatedSavedAndListed() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                : chain.request().newBuilder().addHeader("Authorization", token).build())).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().registerModule(new KotlinModule())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        String path = "api/", type = "customer";
        retrofit.create(RegistrationContract.class).register(path, type,
                new RegistrationRequest("Nina", "nina@example.com", "secret12", "+6281234567", null, null, null, null, null, null)).blockingGet();
        token = retrofit.create(LoginContract.class).login(path, type, new LoginRequest("nina@example.com", "secret12")).blockingGet().getData().getToken();
        AddressContract contract = retrofit.create(AddressContract.class);
        SQLiteDatabase db = new SQLiteHelper(RuntimeEnvironment.getApplication(), null, 1).getWritableDatabase();

        UpdateAddressViewModelImpl<Detail<Address>> vm = new UpdateAddressViewModelImpl<>(new UseCaseUpdateImpl<>(
                new UpdateAddressCloudService<>(path, type, contract, new AddressDetailMapper()),
                new Cache<>(new AddressDataSource<AddressRequest>(db), 2592000)));
        TestObserver<Boolean> valid = vm.output().getFormValid().test();
        TestObserver<Detail<Address>> saved = vm.output().getSuccesses().test();
        vm.output().getUpdated().test();
        vm.input().setAddressId(null);
        vm.input().setAddressName("", 3, 50);
        vm.input().setAddressDetail("Jl. Asia Afrika 8", 3, 200);
        vm.input().setAreaId(1);
        vm.input().setLatitude(-6.2);
        vm.input().setLongitude(106.8);
        assertEquals(Boolean.FALSE, valid.values().get(valid.valueCount() - 1));
        vm.input().setAddressName("Home", 3, 50);
        assertEquals(Boolean.TRUE, valid.values().get(valid.valueCount() - 1));
        vm.input().clearInput();
        assertEquals("Home", saved.values().get(0).getContent().getName());

        Cache<ListRequest, Address> cache = new Cache<>(new AddressDataSource<ListRequest>(db), 2592000);
        ListUseCaseImpl<ListRequest, DataList<Address>, Address> list = new ListUseCaseImpl<>(
                new AddressListCloudService<>(path, type, contract, new AddressListMapper()), new ListCacheService<>(cache), cache, false);
        Result<DataList<Address>> result = list.execute(new ListRequest()).blockingGet();
        List<Address> items = ((Result.Success<DataList<Address>>) result).getResponse().getItems();
        assertEquals("Senayan", items.get(0).getLocation().getUrbanVillageName());
        assertEquals(1, cache.getAll(new ListRequest()).size());
    }
}
