package com.brarenix.bella;

import static org.junit.Assert.*;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application takes the backend's host from Remote Config, whose values are the defaults resource it names. */
@RunWith(RobolectricTestRunner.class)
public class ApiHostTest {
    @Test
    public void apiHostComesFromRemoteConfigDefaults() {
        String host = FirebaseRemoteConfig.getInstance().getString("api_host");
        assertEquals("http://127.0.0.1:8089/", host);
        assertNotEquals(host, Start.app().getString(R.string.api_host));
        assertEquals(host, Start.app().getAppComponent().retrofit().baseUrl().toString());
    }
}
