package com.symemex.beautybell.feature.address;

import static com.brarenix.bella.Start.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.brarenix.bella.Application;
import com.brarenix.bella.R;
import com.brarenix.bella.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.feature.address.view.AddressListActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.symemex.beautybell.feature.address.view.MapsActivity;
import com.symemex.beautybell.commonui.dependency.Modules;
import com.symemex.beautybell.feature.address.view.SearchLocationActivity;
import com.symemex.beautybell.feature.address.view.SearchLocationFragment;
import com.symemex.beautybell.module.address.data.contract.AddressContract;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers for the address screens: a logged-in user on the stand-in server, waiting, touches. */
final class Addresses {
    static Application app() { return (Application) RuntimeEnvironment.getApplication(); }

    /**
     * Registers and logs in a user (token kept as the app keeps it) grants location and loads the address feature as
     * the app's screens do before opening it; the app's address API for checks.
     */
    static AddressContract login() {
        app().load(Modules.Address.INSTANCE);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Session.login();
        return Session.retrofit().create(AddressContract.class);
    }

    /** Types keyword into the area search (opened by intent) and taps the first area listed; the search screen. */
    static SearchLocationActivity pickArea(Intent intent, String keyword) {
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, intent).setup().get();
        SearchLocationFragment fragment = (SearchLocationFragment) search.getSupportFragmentManager().findFragmentById(android.R.id.content);
        until(() -> fragment.getSearchField() != null);
        fragment.getSearchField().setText(keyword);
        // the rows of the list itself, not the skeleton's placeholders
        until(() -> fragment.listing.getAdapter() == fragment.adapter && fragment.listing.getChildCount() > 0 && !fragment.adapter.getShowLoadingItem());
        fragment.listing.getChildAt(0).performClick();
        return search;
    }

    /** Opens the map picker (intent as its callers send it), taps the point on the map and accepts; the map screen. */
    static MapsActivity pickPoint(Intent intent, double lat, double lng) {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(map -> map.getMapClickListener().onMapClick(new LatLng(lat, lng)));
        shadowOf(Looper.getMainLooper()).idle();
        maps.findViewById(R.id.accept).performClick();
        return maps;
    }

    /** From the launcher: the account tab's addresses entry opens the address list. */
    static AddressListActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.account);
        until(() -> main.findViewById(R.id.addresses_layout) != null);
        main.findViewById(R.id.addresses_layout).performClick();
        return Session.next(main);
    }
}
