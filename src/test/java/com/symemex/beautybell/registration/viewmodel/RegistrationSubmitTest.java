/*
 * Checks what happens when the registration form is submitted: a fake use case records each
 * request it is given and answers with a prepared Result. Each test fills the form through
 * submit(), sets answer, calls vm.submit() and then reads the completion or failure stream. The
 * trampoline schedulers installed in setUp make any work the view model puts on the io or
 * main-thread scheduler run at once on the test thread, so the results are there when vm.submit()
 * returns.
 */
package com.symemex.beautybell.registration.viewmodel;

import static org.junit.Assert.*;

import com.symemex.beautybell.data.Result;
import com.symemex.beautybell.data.model.Status;
import com.symemex.beautybell.domain.UseCase;
import com.symemex.beautybell.registration.data.model.Registration;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** submit sends the form as one request (phone in international form) and reports the answer. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSubmitTest {
    /**
     * Every request passed to the fake execute, in call order. It starts empty in each test
     * because JUnit makes a new instance of the class per test.
     */
    final List<RegistrationRequest> sent = new ArrayList<>();
    /**
     * Read when execute runs, not when the fake is built, so a test only has to assign it before
     * calling vm.submit().
     */
    Result<Registration> answer;

    @Before public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /**
     * The RxJava and RxAndroid plugin hooks are global, so they are reset after each test to keep
     * the trampoline from reaching other tests.
     */
    @After public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    RegistrationViewModelImpl<Registration> submit() {
        RegistrationViewModelImpl<Registration> vm = new RegistrationViewModelImpl<>(new UseCase<RegistrationRequest, Registration>() {
            public Single<Result<Registration>> execute(RegistrationRequest r) { sent.add(r); return Single.just(answer); }
            public Single<Result<Registration>> executeCache(RegistrationRequest r) { return Single.never(); }
        }, new Locale("in", "ID"));
        vm.getOutput().submitted().test();
        vm.setName("Siti Aminah", 2, 20);
        vm.setEmail("siti@example.com");
        // Entered in local form. With the Indonesian locale it is sent as +6281234567890: the
        // leading 0 is replaced by the country code 62.
        vm.setPhone("081234567890");
        vm.setPassword("secret123");
        return vm;
    }

    @Test public void successIsReportedWithTheRequestSent() {
        Registration ok = new Registration(new Status.Detail(200, "ok"), null, null);
        answer = new Result.Success<>(ok);
        RegistrationViewModelImpl<Registration> vm = submit();
        TestObserver<Registration> done = vm.getOutput().registrationComplete().test();
        vm.submit();
        done.assertValue(ok);
        // The first recorded request; get(0) throws if submit sent nothing.
        RegistrationRequest r = sent.get(0);
        assertEquals(Arrays.asList("Siti Aminah", "siti@example.com", "secret123", "+6281234567890"),
                Arrays.asList(r.getName(), r.getEmail(), r.getPassword(), r.getPhone()));
    }

    @Test public void failureIsReportedWithItsStatus() {
        Status.Detail status = new Status.Detail(400, "taken");
        answer = new Result.Failure<>(status, null);
        RegistrationViewModelImpl<Registration> vm = submit();
        TestObserver<kotlin.Pair<Status.Detail, List<com.symemex.beautybell.data.model.Error>>> failed = vm.getOutput().registrationFailed().test();
        vm.submit();
        // Only the status half of the emitted pair is compared; the error list in this answer is
        // null.
        assertEquals(status, failed.values().get(0).getFirst());
    }
}
