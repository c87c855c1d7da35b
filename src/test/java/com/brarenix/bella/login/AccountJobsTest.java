/*
 * Exercises registration, login, password reset, the account tab, password change, profile edit
 * and avatar upload by typing into the real views of the login and main activities. Each test
 * starts a stub server on port 8089 and stops it afterwards. The server's calls list is the log
 * the tests search for the requests the app sent. Screens are followed by taking the next started
 * intent from the shadow of the current activity, and dialogs are read and confirmed through the
 * latest dialog.
 */
package com.brarenix.bella.login;

import static com.brarenix.bella.Start.*;
import static com.symemex.beautybell.feature.Session.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import com.brarenix.bella.R;
import com.brarenix.bella.login.view.LoginActivity;
import com.brarenix.bella.main.view.MainActivity;
import com.brarenix.bella.register.view.RegistrationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity;
import com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity;
import com.symemex.beautybell.feature.profile.view.UpdateProfileActivity;
import com.symemex.beautybell.commonui.view.WebViewActivity;
import com.symemex.beautybell.module.login.data.contract.LoginContract;
import com.symemex.beautybell.module.login.data.model.LoginRequest;
import com.symemex.beautybell.module.profile.data.contract.ProfileContract;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import stub.server.StubServer;

/** Jobs B1-B6 from the launcher's login screen and account tab, typed into the real views, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as Android: setSelection(-1) selects nothing
        server = StubServer.start(8089);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clearing the first-install flag keeps MainActivity from starting onboarding, so its next
     * started intent is the login screen's. LoginActivity is then built from that same intent.
     */
    private static LoginActivity openLogin() {
        app().getAppComponent().preference().setFirstInstall(false);
        app().getAppComponent().preference().setFirstHomeGuide(false); // its bubble would be the latest dialog
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets MainActivity's posted start of the login screen happen before the intent is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static android.app.Dialog latest() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * Button id -1 is the positive button on both framework and AppCompat dialogs, and the cast
     * follows the dialog's actual class. The looper is idled so that the click's effects run
     * before the caller goes on.
     */
    private static void ok() {
        android.app.Dialog d = latest();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(-1)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(-1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage() {
        // Waiting for a showing dialog lets a message that appears only after a network reply be
        // read instead of failing on null.
        until(() -> latest() != null && latest().isShowing());
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns null while the field's layout shows no error.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    @Test
    public void registerWithTermsThenLogIn() throws Exception {
        register("taken@example.com", "secret12"); // holds the phone +628123456789
        LoginActivity login = openLogin();
        type(login, R.id.email, "rina"); // a half-typed login keeps no new user from registering
        type(login, R.id.password, "x");
        // The register button stays enabled even while the login fields hold partial input.
        assertTrue(login.findViewById(R.id.register).isEnabled());
        login.findViewById(R.id.register).performClick();
        RegistrationActivity form = next(login);

        TextView agreement = form.findViewById(R.id.agreement_info);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        WebViewActivity terms = next(form);
        assertEquals(form.getString(R.string.terms_and_conditions_link), shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Removing the asset URL prefix turns the link into a path inside the app's assets.
        try (java.io.InputStream page = terms.getAssets().open(form.getString(R.string.terms_and_conditions_link).replace("file:///android_asset/", ""))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>Terms of Service</h1>"));
        }

        type(form, R.id.full_name, "Rina Sari");
        type(form, R.id.email, "rina@example.com");
        type(form, R.id.phone, "+628123456789");
        type(form, R.id.password, "secret12");
        // The mismatched confirmation must both show an error and keep register disabled. The idle
        // after the checkbox lets the form's validation run.
        type(form, R.id.password_confirmation, "secret2");
        ((android.widget.CompoundButton) form.findViewById(R.id.agreement_tnc)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(error(form, R.id.password_confirmation));
        assertFalse(form.findViewById(R.id.register).isEnabled());

        type(form, R.id.password_confirmation, "secret12");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.findViewById(R.id.register).isEnabled()); // performClick fires on a disabled button too
        form.findViewById(R.id.register).performClick();
        // The first phone number belongs to the account registered at the start of the test, so
        // the server rejects it and the error appears on the phone field.
        until(() -> error(form, R.id.phone) != null);
        assertEquals("Phone has already been taken", error(form, R.id.phone).toString());

        // With a new phone number registration succeeds. Confirming the message finishes the form,
        // and the test continues on the same login activity.
        type(form, R.id.phone, "+6281298765432");
        form.findViewById(R.id.register).performClick();
        assertEquals(form.getString(R.string.registration_success_message), shownMessage());
        ok();
        assertTrue(form.isFinishing());

        type(login, R.id.email, "rina@example.com");
        // A wrong password shows the unauthorized message, leaves the login screen open and keeps
        // the user logged out.
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.login_unauthorized), shownMessage());
        assertFalse(login.isFinishing());
        assertFalse(app().getAppComponent().preference().isLoggedIn());

        type(login, R.id.password, "secret12");
        login.findViewById(R.id.login).performClick();
        // On success the login screen finishes with RESULT_OK, and the stored user email and
        // authorization code must then be set.
        until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("rina@example.com", app().getAppComponent().preference().getUser().getEmail());
        assertNotNull(app().getAppComponent().preference().getAuthorizationCode());
    }

    @Test
    public void forgotPasswordLoadsItsFeatureAndSendsTheReset() {
        register("nina@example.com", "secret12");
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset screen belongs to a separately loaded feature. Its class is therefore compared
        // by name as a string, and the activity is built from that very intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity", intent.getComponent().getClassName());
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        assertNotNull(reset.getViewModel()); // injected by the feature's own component
        type(reset, R.id.email, "nina@example.com");
        reset.findViewById(R.id.reset).performClick();
        assertEquals(reset.getString(R.string.reset_success_message), shownMessage());
        // The request body is matched by its prefix in the call log, so fields after the email do
        // not affect the check.
        assertTrue(server.calls.toString().contains("POST customerResetPasswordSend {\"email\":\"nina@example.com\""));
        assertFalse(reset.isFinishing());

        // "register" on the reset screen returns OK, and the login screen opens registration
        reset.findViewById(R.id.register).performClick();
        // The reset screen's result is handed to the login screen by hand, as Robolectric does not
        // pass results between activities. The login screen must then start registration.
        shadowOf(login).receiveResult(intent, shadowOf(reset).getResultCode(), null);
        assertEquals(RegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountTabShowsTheProfileAndChangesThePassword() {
        MainActivity main = loggedIn("nina@example.com", "secret12").get();
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.account);
        // The account tab fills its fields only after the profile request, so the call log is
        // polled before the fields are read.
        until(() -> server.calls.toString().contains("GET customerProfile"));
        assertEquals("nina@example.com", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals("Nina", ((TextView) main.findViewById(R.id.account_name)).getText().toString());
        // The version row shows a dialog whose message is checked and then dismissed with ok().
        main.findViewById(R.id.app_version_layout).performClick();
        assertEquals("Bella version 2.0.150 (150)", shownMessage());
        ok();

        main.findViewById(R.id.change_password_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordActivity change = next(main);
        type(change, R.id.current_password, "secret12");
        type(change, R.id.new_password, "secret22");
        type(change, R.id.new_password_confirmation, "secret22");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(change.findViewById(R.id.change_password).isEnabled());
        change.findViewById(R.id.change_password).performClick();
        shownMessage();
        ok();
        assertTrue(change.isFinishing());
        // Logging in again with the new password, through the app's own Retrofit client, shows
        // that the server accepted the change. blockingGet makes the call synchronous on the test
        // thread.
        assertNotNull(app().getAppComponent().retrofit().create(LoginContract.class)
                .login("api/", "customer", new LoginRequest("nina@example.com", "secret22")).blockingGet().getData().getToken());
    }

    /**
     * Opens the account tab, waits for its profile request, taps update and returns the edit
     * screen that the tap started.
     */
    private UpdateProfileActivity editProfile(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.account);
        until(() -> server.calls.toString().contains("GET customerProfile"));
        main.findViewById(R.id.update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    @Test
    public void editProfileSendsTheNewNameAndTheAccountTabShowsIt() {
        MainActivity main = loggedIn("nina@example.com", "secret12").get();
        UpdateProfileActivity edit = editProfile(main);
        type(edit, R.id.account_name, "Nina Putri");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.apply).performClick();
        assertEquals(edit.getString(R.string.update_success_info), shownMessage());
        ok();
        assertTrue(server.calls.toString().contains("PUT customerProfile {\"name\":\"Nina Putri\""));
        // Passing the edit screen's result back to MainActivity by hand lets the account tab show
        // the new name, which is polled for.
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> ((TextView) main.findViewById(R.id.account_name)).getText().toString().equals("Nina Putri"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        UpdateProfileActivity edit = editProfile(loggedIn("nina@example.com", "secret12").get());
        edit.findViewById(R.id.avatar_upload_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's gallery choice first requests a permission. The test grants it and replays
        // the callback with 0, the granted code, so that the pick intent is started.
        latest().findViewById(R.id.gallery).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // The started intent wraps the ACTION_PICK intent in EXTRA_INTENT, the way a chooser
        // intent does.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        java.io.File image = new java.io.File(edit.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(image)) {
            // A 40 by 30 PNG written to the cache directory is returned as the picked image
            // through a file URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        until(() -> server.calls.toString().contains("POST customerConfirmAvatarUpload"));
        // The avatar URL is read back from the server after the upload is confirmed, so the image
        // request checked next must use that exact path.
        String avatar = app().getAppComponent().retrofit().create(ProfileContract.class).getProfile("api/", "customer",
                app().getAppComponent().preference().getUser().getUserId()).blockingGet().getData().getProfile().getAvatarUrl();
        // The image load is recognised by the part of the avatar URL after the server base and a
        // further four characters, followed by the =s160 size suffix.
        until(() -> server.calls.toString().contains("GET " + avatar.substring(server.url().length() + 4) + "=s160"));
        until(() -> ((android.widget.ImageView) edit.findViewById(R.id.avatar)).getDrawable() instanceof android.graphics.drawable.TransitionDrawable); // shown
    }
}
