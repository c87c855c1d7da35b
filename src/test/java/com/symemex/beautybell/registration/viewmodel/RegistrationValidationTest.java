/*
 * Tests each field rule of the registration form by pushing values through the view model's input
 * and recording the ValidationResult stream for that field from its output. The use case passed in
 * never answers, since no test submits. assertResults turns a short list of expectations into
 * checks on the recorded results. The last test checks the combined enabled state of the submit
 * button.
 */
package com.symemex.beautybell.registration.viewmodel;

import static org.junit.Assert.*;

import com.symemex.beautybell.common.TextInputValidation;
import com.symemex.beautybell.common.ValidationResult;
import com.symemex.beautybell.data.Result;
import com.symemex.beautybell.domain.UseCase;
import com.symemex.beautybell.registration.data.model.Registration;
import com.symemex.beautybell.registration.data.model.RegistrationRequest;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The field rules of the registration form, as RegistrationViewModelImpl applies them. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationValidationTest {
    /**
     * execute and executeCache both return Single.never(), so any call to them would simply never
     * emit.
     */
    final RegistrationViewModelImpl<Registration> vm = new RegistrationViewModelImpl<>(new UseCase<RegistrationRequest, Registration>() {
        public Single<Result<Registration>> execute(RegistrationRequest r) { return Single.never(); }
        public Single<Result<Registration>> executeCache(RegistrationRequest r) { return Single.never(); }
    }, new Locale("in", "ID"));
    final RegistrationViewModelOutput<Registration> out = vm.getOutput();
    final RegistrationViewModelInput in = vm.getInput();

    /**
     * Each expected entry is checked in order: null requires an Empty result, Boolean.TRUE
     * requires isOk(), and any other value must equal a Failed result carrying that value. The
     * number of recorded results must match exactly, so an extra emission also fails the check.
     */
    static void assertResults(TestObserver<ValidationResult<TextInputValidation>> t, Object... expected) {
        assertEquals(expected.length, t.valueCount());
        for (int i = 0; i < expected.length; i++) {
            ValidationResult<TextInputValidation> r = t.values().get(i);
            if (expected[i] == null) assertTrue(r instanceof ValidationResult.Empty);
            else if (expected[i] == Boolean.TRUE) assertTrue(r.isOk());
            else assertEquals(new ValidationResult.Failed<>(expected[i]), r);
        }
    }

    /**
     * With bounds 2 and 20: the empty name gives Empty, not a failure. "S" is 1 character and the
     * 27-character four-word name is over 20, so both give INVALID_LENGTH. "Siti 2" is 6
     * characters but holds a digit, so it gives INVALID_CHARACTERS. The space in "Siti Aminah" is
     * accepted.
     */
    @Test public void nameNeedsLengthInRangeThenLettersOnly() {
        TestObserver<ValidationResult<TextInputValidation>> t = out.fullNameValidation().test();
        in.setName("", 2, 20);
        in.setName("S", 2, 20);
        in.setName("Siti Aminah Putri Wulandari", 2, 20);
        in.setName("Siti 2", 2, 20);
        in.setName("Siti Aminah", 2, 20);
        assertResults(t, null, TextInputValidation.INVALID_LENGTH, TextInputValidation.INVALID_LENGTH,
                TextInputValidation.INVALID_CHARACTERS, true);
    }

    /**
     * A null email gives Empty. "siti@example" has no dot after the @ and is rejected, while a
     * dotted domain such as example.co.id passes.
     */
    @Test public void emailMustBeAnAddress() {
        TestObserver<ValidationResult<TextInputValidation>> t = out.emailValidation().test();
        in.setEmail(null);
        in.setEmail("siti@example");
        in.setEmail("siti.aminah@example.co.id");
        assertResults(t, null, TextInputValidation.INVALID_EMAIL, true);
    }

    /**
     * For the Indonesian locale, "0812" is too short and "phone" is not a number, so both give
     * INVALID_PHONE. The local form and the +62 form of the same number both pass.
     */
    @Test public void phoneMustBeValidForTheLocaleCountry() {
        TestObserver<ValidationResult<TextInputValidation>> t = out.phoneValidation().test();
        in.setPhone("");
        in.setPhone("0812");
        in.setPhone("phone");
        in.setPhone("081234567890");
        in.setPhone("+6281234567890");
        assertResults(t, null, TextInputValidation.INVALID_PHONE, TextInputValidation.INVALID_PHONE, true, true);
        ProfilePhoneValidation<String, Observable<ValidationResult<TextInputValidation>>> profile = new ProfilePhoneValidation<>();
        // concat subscribes to the two Observables one after the other, so the results arrive in
        // argument order.
        assertResults(Observable.concat(profile.apply("+6281234567890"), profile.apply("0812")).test(), true, TextInputValidation.INVALID_PHONE);
    }

    /**
     * "abc123" has only 6 characters, "abcdefgh" has no digit and "12345678" has no letter, so
     * each gives INVALID_PASSWORD. "secret123" has 9 characters with both letters and digits, so
     * it passes.
     */
    @Test public void passwordNeedsEightCharactersWithLetterAndDigit() {
        TestObserver<ValidationResult<TextInputValidation>> t = out.passwordValidation().test();
        in.setPassword("");
        in.setPassword("abc123");
        in.setPassword("abcdefgh");
        in.setPassword("12345678");
        in.setPassword("secret123");
        assertResults(t, null, TextInputValidation.INVALID_PASSWORD, TextInputValidation.INVALID_PASSWORD,
                TextInputValidation.INVALID_PASSWORD, true);
    }

    @Test public void confirmationMustEqualPassword() {
        TestObserver<ValidationResult<TextInputValidation>> t = out.passwordConfirmationValidation().test();
        in.setPassword("secret123");
        // An empty confirmation gives Empty rather than INVALID_CONFIRMATION. "secret124" differs
        // from the password only in its last character, and that is enough to fail.
        in.setConfirmation("");
        in.setConfirmation("secret124");
        in.setConfirmation("secret123");
        assertResults(t, null, TextInputValidation.INVALID_CONFIRMATION, true);
    }

    @Test public void formIsValidOnlyWithAllFieldsAndTermsAgreed() {
        TestObserver<Boolean> t = out.buttonEnabled().test();
        in.setName("Siti Aminah", 2, 20);
        in.setEmail("siti@example.com");
        in.setPhone("081234567890");
        in.setPassword("secret123");
        in.setConfirmation("secret123");
        in.setAgreeToTerms(false);
        in.setAgreeToTerms(true);
        in.setEmail("siti");
        // Eight inputs give exactly three values, so the stream does not emit one value per input.
        // The form turns valid only once the terms are agreed, and the short email "siti" turns it
        // back to false.
        t.assertValues(false, true, false);
    }
}
