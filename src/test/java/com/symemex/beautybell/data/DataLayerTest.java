/*
 * Exercises the data layer against a database from SQLiteHelper that setUp opens anew before each
 * test. A CategoriesDataSource writes category rows, and a Cache built over it answers isCached,
 * isExpired and reads, with an expiry of 3600 seconds. A ListUseCaseImpl then joins that cache to
 * a lambda network service that counts its calls in fetched, so a test can tell a cache hit from a
 * fetch. Further tests check how CloudService maps status codes to Result types, that beautician,
 * gallery and review rows keep nested media, flags and null dates through an insert and query, and
 * that UserPreferenceImpl saves and clears a user.
 */
package com.symemex.beautybell.data;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.brarenix.bella.SQLiteHelper;
import com.symemex.beautybell.data.cache.Cache;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.domain.ListUseCaseImpl;
import com.symemex.beautybell.domain.request.ListRequest;
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource;
import com.symemex.beautybell.module.gallery.cache.GalleriesDataSource;
import com.symemex.beautybell.module.gallery.data.model.Gallery;
import com.symemex.beautybell.module.review.cache.ReviewDataSource;
import com.symemex.beautybell.module.review.data.model.*;
import com.symemex.beautybell.module.category.data.cache.CategoriesDataSource;
import io.reactivex.Single;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Writable database from setUp; source, cache and the beautician, gallery and review sources
     * in the tests all write to this same database.
     */
    SQLiteDatabase db;
    CategoriesDataSource source;
    Cache<ListRequest, Category> cache;
    /**
     * Counts calls to the network lambda in useCase. JUnit creates a new instance for each test,
     * so the count starts at zero in every test.
     */
    int fetched;

    @Before public void setUp() {
        // Built before every test, so no rows carry over from one test to the next.
        db = new SQLiteHelper(RuntimeEnvironment.getApplication(), null, 1).getWritableDatabase();
        source = new CategoriesDataSource(db);
        // The 3600 is the expiry in seconds: rowsOlderThanExpiryInSecondsAreExpired backdates a
        // row by 3601 seconds and expects it to be expired.
        cache = new Cache<>(source, 3600);
    }

    static Category cat(int id, String name) {
        // A minimal active category; only the id and the name vary between tests, and every other
        // argument stays fixed.
        return new Category(id, name, "icon", 1, null, ItemStatus.ACTIVE, false, null);
    }

    /**
     * A status detail with the given code and the message "m"; the code alone decides what
     * CloudService.toResult returns.
     */
    static Status.Detail status(int code) { return new Status.Detail(code, "m"); }

    @Test public void savedRowsReadBackAndStayFreshWithinExpiry() {
        ListRequest request = new ListRequest();
        // Before anything is saved, the empty table already counts as expired.
        assertTrue(cache.isExpired(request));
        cache.save(Arrays.asList(cat(1, "Hair"), cat(2, "Nails")));
        assertTrue(cache.isCached(request));
        assertFalse(cache.isExpired(request));
        // save stamps rows with the current time in seconds, not milliseconds; the delta of 5 lets
        // the check pass if a few seconds pass between the save and the query.
        assertEquals(System.currentTimeMillis() / 1000, DatabaseUtils.longForQuery(db, "SELECT MAX(timestamp) FROM categories", null), 5);
        // getAll returns rows in the order they were saved here, so index 1 is the second
        // category.
        assertEquals("Nails", cache.getAll(request).get(1).getName());
    }

    @Test public void rowsOlderThanExpiryInSecondsAreExpired() {
        // The explicit timestamp puts the row one second beyond the 3600-second expiry. The row
        // still counts as cached; it is only expired.
        source.insert(cat(1, "Hair"), System.currentTimeMillis() / 1000 - 3601);
        assertTrue(cache.isCached(new ListRequest()));
        assertTrue(cache.isExpired(new ListRequest()));
    }

    @Test public void updateAndDeleteChangeTheRow() {
        source.insert(cat(1, "Hair"));
        // update and delete match the row by category id 1 and return the number of rows they
        // affected.
        assertEquals(1, source.update(cat(1, "Make-up")));
        assertEquals("Make-up", cache.getFirst(new ListRequest()).getName());
        assertEquals(1, source.delete(cat(1, "Make-up")));
        // With its only row deleted, the table no longer counts as cached.
        assertFalse(cache.isCached(new ListRequest()));
    }

    /**
     * Wires a network service that answers every call with one "Spa" category and status 200 and
     * counts each call. It also passes a ListCacheService over the shared cache, the cache itself,
     * and false as the last argument.
     */
    ListUseCaseImpl<ListRequest, DataList<Category>, Category> useCase() {
        Service<ListRequest, DataList<Category>> network = r -> {
            fetched++;
            return Single.just(new Result.Success<>(new DataList<>(status(200), Collections.singletonList(cat(3, "Spa")), null, null)));
        };
        return new ListUseCaseImpl<>(network, new ListCacheService<>(cache), cache, false);
    }

    @Test public void freshCacheIsServedWithoutFetching() {
        cache.save(Collections.singletonList(cat(1, "Hair")));
        // blockingGet waits on the Single, so the assertions below see the final Result.
        Result<DataList<Category>> r = useCase().execute(new ListRequest()).blockingGet();
        // Because the saved row is still fresh, the use case answers from the cache and never
        // calls the network lambda.
        assertEquals(0, fetched);
        assertEquals("Hair", ((Result.Success<DataList<Category>>) r).getResponse().getItems().get(0).getName());
    }

    @Test public void forceReloadFetchesAndReplacesFirstPage() {
        cache.save(Collections.singletonList(cat(1, "Hair")));
        ListRequest request = new ListRequest();
        // Force reload makes the use case fetch even though the cache is fresh. The fetched "Spa"
        // row then comes first, ahead of the saved "Hair" row.
        request.setForceReload(true);
        useCase().execute(request).blockingGet();
        assertEquals(1, fetched);
        assertEquals("Spa", cache.getFirst(request).getName());
    }

    @Test public void cloudServiceMapsCodes() {
        CloudService<Object, Status> service = new CloudService<Object, Status>() {
            // execute is a null stub because only toResult is under test.
            public Single<Result<Status>> execute(Object request) { return null; }
        };
        // Code 200 maps to Success and 401 to Unauthorized; any other code, such as 201, becomes a
        // Failure that keeps the status for the caller.
        assertTrue(service.toResult(new Status(status(200), null)) instanceof Result.Success);
        assertTrue(service.toResult(new Status(status(401), null)) instanceof Result.Unauthorized);
        Result<Status> failure = service.toResult(new Status(status(201), null));
        assertEquals(201, ((Result.Failure<Status>) failure).getStatus().getCode());
    }

    @Test public void cachedRowsKeepServingUrlsFlagsAndMissingDates() {
        Media avatar = new Media("a.png", "https://img/a"), card = new Media("card.png", "https://img/card");
        // The first argument names the table the beautician rows go into.
        BeauticianDataSource beauticians = new BeauticianDataSource("favorites", db);
        beauticians.insert(new Beautician(1, "Ayu", "ayu@x.id", "+62812", null, ItemStatus.ACTIVE, "female", null, avatar, true,
                "3171", card, null, null, 0, 0, 0.0, null, null, Collections.singletonList(new Beautician.Service(2, "Bridal",
                new Media("c.png", "https://img/c"))), null, null, new Date(1000), new Date(2000), null, null, null));
        // Passing null for every query argument reads every row.
        Beautician b = beauticians.query(null, null, null, null, null, null).get(0);
        assertEquals(Boolean.TRUE, b.getVerified());
        assertEquals("3171", b.getIdentityCardNumber());
        assertEquals(card, b.getIdentityCardUrl());
        assertEquals(avatar, b.getAvatarUrl());
        assertEquals("https://img/c", b.getServices().get(0).getCover().getServingUrl());
        // getDob reads back null, so a missing date survives the insert and query instead of
        // turning into a default date.
        assertNull(b.getDob());

        GalleriesDataSource galleries = new GalleriesDataSource("beautician_galleries", db);
        galleries.insert(new Gallery(1, "gallery", "k.png", new Media("g.png", "https://img/g"), "png", "image", 3, new Date(1000), new Date(2000), new Paging(1, 30, 1),
                UploadStatus.SUCCESS, false));
        assertEquals("https://img/g", galleries.query(null, null, null, null, null, null).get(0).getMedia().getServingUrl());

        ReviewDataSource reviews = new ReviewDataSource(db);
        reviews.insert(new Review(4, 1, 7, "Great", 5.0, new Date(3000), new Customer(7, "Rina", avatar), null));
        assertEquals(avatar, reviews.query(null, null, null, null, null, null).get(0).getCustomer().getAvatarUrl());
    }

    @Test public void userPreferenceSavesAndClears() {
        UserPreferenceImpl prefs = new UserPreferenceImpl(RuntimeEnvironment.getApplication(), "p");
        prefs.setFirstInstall(false);
        prefs.saveUser(new User(7, "a@b.c", "Ann", "+62", null, "f", new Media("u", "s"), ItemStatus.ACTIVE,
                true, new Date(1000), new Date(2000)), "code");
        assertTrue(prefs.isLoggedIn());
        assertEquals("Ann", prefs.getUser().getName());
        assertEquals("s", prefs.getUser().getAvatar().getServingUrl());
        // clear logs the user out and removes the stored user. isFirstInstall was set to false
        // above and reads true again, so clear resets that flag as well.
        prefs.clear();
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getUser());
        assertTrue(prefs.isFirstInstall());
    }
}
