/*
 * Runs each test against the server from Session with a customer logged in. Tests that need a
 * profile reach it through the main screen's top-beautician list, and the profile tests then check
 * its like toggle, services, reviews and gallery. Other tests check the image viewer, the video
 * screen and the user's own gallery with upload and delete. The main looper is idled by hand after
 * clicks so that posted work runs before assertions, and find searches nested fragment managers
 * for the tab fragments. Effects are checked on the server through Retrofit contracts, on its call
 * log, or as rows in the app's database.
 */
package com.symemex.beautybell.feature.profile;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import com.symemex.beautybell.data.UploadStatus;
import com.symemex.beautybell.feature.Session;
import com.symemex.beautybell.feature.gallery.view.*;
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.annotation.GraphicsMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.brarenix.bella.Application;
import com.brarenix.bella.R;
import com.brarenix.bella.beautician.view.TopBeauticianFragment;
import com.brarenix.bella.main.view.MainActivity;
import com.symemex.beautybell.data.model.*;
import com.symemex.beautybell.feature.profile.view.*;
import com.symemex.beautybell.feature.showimage.view.ShowImageActivity;
import com.symemex.beautybell.feature.video.VideoActivity;
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract;
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract;
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest;
import com.symemex.beautybell.module.login.data.model.*;
import com.symemex.beautybell.module.review.data.model.Review;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import stub.server.StubServer;

/** Beautician profile (services, reviews, gallery), the image viewer and the video screen, as a logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Passed as the first argument of every contract call made in these tests.
     */
    static final String PATH = "api/";
    private StubServer server;
    Retrofit retrofit;

    /**
     * Each test gets its own server and login, and the Retrofit instance is made after the login.
     */
    @Before
    public void login() throws Exception {
        server = Session.server();
        Session.login();
        retrofit = Session.retrofit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Searches depth first, checking each fragment before its children, and returns the first
     * instance of the type or null if there is none.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }


    /** Home tab -> the first top beautician (Ayu, id 1) -> her profile. */
    private BeauticianProfileActivity profile() throws InterruptedException {
        // The top list is filled from the server, so the test waits for items, picks the
        // beautician with id 1 and calls onItemClicked directly. If no item has id 1, get throws
        // NoSuchElementException.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TopBeauticianFragment top = find(main.getSupportFragmentManager(), TopBeauticianFragment.class);
        until(() -> !top.adapter.getItems().isEmpty());
        Beautician ayu = (Beautician) top.adapter.getItems().stream().filter(b -> ((Beautician) b).getId() == 1).findFirst().get();
        top.onItemClicked(ayu);
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** G1: the server's profile (its like count) is shown; the like toggle reaches the server. */
    @Test
    public void profileAndLike() throws Exception {
        // The favorite is set on the server before the screen opens, so the like count starts at
        // 1.
        retrofit.create(FavoriteContract.class).setFavorite(PATH, new FavoriteRequest(1, true)).blockingGet();
        BeauticianProfileActivity p = profile();
        assertEquals("Ayu Lestari", text(p, R.id.name));
        // After the tap, the test waits until the server's profile no longer reports the favorite,
        // and only then checks that the count shown has dropped to 0.
        until(() -> text(p, R.id.total_like).equals("1"));
        p.findViewById(R.id.favorite).performClick();
        until(() -> !retrofit.create(BeauticianContract.class).getArtisanProfile(PATH, 1).blockingGet()
                .getData().getUser().getFavorite().isFavorite());
        assertEquals("0", text(p, R.id.total_like));
    }

    /**
     * Switches page without smooth scrolling and idles the looper so the page's fragment is
     * created before it is looked up.
     */
    private <T extends Fragment> T tab(BeauticianProfileActivity p, int page, Class<T> type) {
        ((ViewPager) p.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return find(p.getSupportFragmentManager(), type);
    }

    /** G2: Book on a service puts it in the local cart and tells the server's event log; the summary bar opens the cart. */
    @Test
    public void bookServiceThenOpenCart() throws Exception {
        BeauticianProfileActivity p = profile();
        BeauticianServiceListFragment services = tab(p, 0, BeauticianServiceListFragment.class);
        // The test waits for the profile's two services to arrive from the server.
        until(() -> services.adapter.getItems().size() == 2);
        androidx.recyclerview.widget.RecyclerView list = services.getView().findViewById(R.id.listing);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.booking).performClick();
        // Both effects are awaited together: one row in the cart_items table and a recorded POST
        // to customerEventLog that mentions booking_start.
        until(() -> rows("cart_items") == 1 && server.calls.stream().anyMatch(c -> c.startsWith("POST customerEventLog") && c.contains("booking_start")));
        assertEquals(android.view.View.VISIBLE, p.findViewById(R.id.booking_summary_button_layout).getVisibility());
        p.findViewById(R.id.booking_summary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cart = shadowOf(p).getNextStartedActivity();
        assertEquals("com.symemex.beautybell.feature.booking.view.CartActivity", cart.getComponent().getClassName());
    }

    /**
     * Counts the rows of a table in the database the app's own helper opens.
     */
    private long rows(String table) {
        return android.database.DatabaseUtils.queryNumEntries(((Application) RuntimeEnvironment.getApplication())
                .getAppComponent().databaseHelper().getReadableDatabase(), table);
    }

    /** G3: the reviews tab lists the server's reviews of this beautician. */
    @Test
    public void reviews() throws Exception {
        // Page 1 of the profile pager is the reviews tab.
        BeauticianReviewListFragment reviews = tab(profile(), 1, BeauticianReviewListFragment.class);
        until(() -> reviews.adapter.getItems().size() == 2);
        assertTrue(reviews.adapter.getItems().stream().anyMatch(r -> "On time and friendly.".equals(((Review) r).getComment())));
    }

    /** G4 + G6: a tapped gallery image opens the viewer at that image; swiping moves to the next. */
    @Test
    public void galleryToViewer() throws Exception {
        BeauticianProfileActivity p = profile();
        ArtisanGalleryFragment gallery = tab(p, 2, ArtisanGalleryFragment.class);
        until(() -> gallery.adapter.getItems().size() == 2);
        // The second image, at index 1, is opened by calling the click handler directly, so the
        // viewer must start on index 1 of 2.
        gallery.onItemClicked((com.symemex.beautybell.module.gallery.data.model.Gallery) gallery.adapter.getItems().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        ShowImageActivity viewer = next(p);
        ViewPager pages = viewer.scrollGalleryView.getViewPager();
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The jump back to 0 is made without animation, and arrowScroll to the right stands in for
        // the swipe that should move to 1.
        pages.setCurrentItem(0, false);
        pages.arrowScroll(android.view.View.FOCUS_RIGHT);
        assertEquals(1, pages.getCurrentItem());
    }

    /** G7: VideoActivity opens from an Intent. */
    @Test
    public void video() {
        // An empty Intent is enough: the screen must not finish itself on start.
        Activity video = Robolectric.buildActivity(VideoActivity.class, new Intent()).setup().get();
        assertFalse(video.isFinishing());
    }

    /**
     * Counts the items in the server's gallery listing for the arguments given, as a blocking
     * call.
     */
    private int serverCount() {
        return retrofit.create(GalleryContract.class).getGalleryItems(PATH, "customer", 0, 1, 30, null).blockingGet().getData().getList().size();
    }

    /**
     * Opens the main screen, taps its gallery entry and returns the gallery list started from it.
     */
    private GalleryListActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    /** G5: my gallery from the home tab: a picked image uploads and then appears; a long-press selection is deleted on the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myGalleryUploadAndDelete() throws Exception {
        GalleryListActivity gallery = open();
        // Writes a 40 by 30 PNG to a temporary file; with native graphics the compress call writes
        // real image bytes.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's MimeTypeMap starts with no mappings, so the png extension would otherwise
        // resolve to no type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png"); // as on a device
        // openGallery starts a picker intent, and the test answers it with the file's Uri.
        gallery.fragment.openGallery();
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Both sides are awaited: one item on the server and the local row marked SUCCESS.
        until(() -> serverCount() == 1 && gallery.fragment.adapter.getItems().get(0).getStatus() == UploadStatus.SUCCESS);

        // A fresh gallery screen loads its list from the server, so it holds the uploaded item.
        GalleryListActivity again = open();
        GalleryListFragment list = again.fragment;
        until(() -> list.adapter.getItems().size() == 1);
        RecyclerView listing = list.getView().findViewById(R.id.listing);
        View row = listing.getChildAt(0);
        // A press and a release 50 ms apart, 5 pixels inside the first row, count as a tap, which
        // opens the viewer at index 0.
        long t = SystemClock.uptimeMillis();
        listing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        listing.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ShowImageActivity) next(again)).scrollGalleryView.getViewPager().getCurrentItem()); // a tap opens the viewer
        // A press with no release, followed by a one-second idle, passes the long-press timeout,
        // so the row becomes checked.
        t = SystemClock.uptimeMillis();
        listing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.adapter.getItems().get(0).getChecked());
        // The PopupMenu only supplies a Menu and an inflater for the fragment to fill, so that its
        // delete item can be performed.
        PopupMenu popup = new PopupMenu(again, listing);
        list.onCreateOptionsMenu(popup.getMenu(), popup.getMenuInflater());
        popup.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        // The deletion reaches the server when its gallery count drops back to 0.
        until(() -> serverCount() == 0);
    }
}
