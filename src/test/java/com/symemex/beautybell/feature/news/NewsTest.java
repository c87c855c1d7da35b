/*
 * Logs in against the server from Session and follows the main screen's more-news link into the
 * news list, a news detail and then the image viewer. Finally the list is opened again to check
 * that it still holds every item. Each screen is reached from the previous one through next.
 */
package com.symemex.beautybell.feature.news;

import static com.brarenix.bella.Start.until;
import static com.symemex.beautybell.feature.Session.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brarenix.bella.R;
import com.brarenix.bella.main.view.MainActivity;
import com.symemex.beautybell.feature.news.view.NewsDetailActivity;
import com.symemex.beautybell.feature.news.view.NewsListActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

/** Jobs I1 and I2: more news opens the server's list; a tapped item opens its detail; its image opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private StubServer server;

    /**
     * Each test gets a freshly started server and a logged-in session, and the server is stopped
     * after the test.
     */
    @Before public void start() throws Exception { server = server(); login(); }

    @After public void stop() { server.stop(); }

    @Test public void moreNewsListsTheServersNewsAndOpensOne() {
        MainActivity main = main();
        // The main screen's more-news view is waited for before it is clicked.
        until(() -> main.findViewById(R.id.more_news) != null);
        main.findViewById(R.id.more_news).performClick();
        NewsListActivity list = next(main);
        RecyclerView listing = list.findViewById(R.id.listing);
        // The child count counts the rows shown, so three rows means all three items from the
        // server have been bound.
        until(() -> listing.getChildCount() == 3);
        TextView title = listing.getChildAt(0).findViewById(R.id.news_title);
        assertEquals("Nail art trends", title.getText().toString());

        listing.getChildAt(0).performClick();
        NewsDetailActivity detail = next(list);
        until(() -> "Nail art trends".contentEquals(((TextView) detail.findViewById(R.id.news_title)).getText()));
        // The image is waited for because it loads after the title, from the server.
        until(() -> ((android.widget.ImageView) detail.findViewById(R.id.image)).getDrawable() != null); // the cover the server holds
        detail.findViewById(R.id.image).performClick();
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Only the class name of the started intent is checked; the viewer itself is never built.
        assertEquals("com.symemex.beautybell.feature.showimage.view.ShowImageActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The opened news stays on the cached first page: the list opened again still holds all three.
        detail.finish();
        // With the detail and the list finished, a second click starts a fresh list from the main
        // screen.
        list.finish();
        main.findViewById(R.id.more_news).performClick();
        RecyclerView again = ((NewsListActivity) next(main)).findViewById(R.id.listing);
        until(() -> again.getChildCount() == 3);
    }
}
