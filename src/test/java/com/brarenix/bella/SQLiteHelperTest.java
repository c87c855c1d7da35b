/*
 * Checks that SQLiteHelper creates the cache schema. It opens a database named cache at version 1
 * under Robolectric, reads table names from sqlite_master, and asserts that each listed table and
 * three timestamp indexes exist.
 */
package com.brarenix.bella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHelperTest {
    @Test
    public void createsTheCacheTablesAndIndexesOfEveryList() {
        SQLiteHelper helper = new SQLiteHelper(RuntimeEnvironment.getApplication(), "cache", 1);
        SQLiteDatabase db = helper.getReadableDatabase();
        // A set, so the membership checks below do not depend on the order sqlite_master returns.
        Set<String> tables = new HashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) tables.add(cursor.getString(0));
        }
        for (String table : new String[]{"categories", "news", "addresses", "carts", "cart_items", "notifications",
                "bookings", "bookings_customers", "my_galleries", "top_beauticians", "favorites_services", "editor_choices"}) {
            // The table name is the failure message, so a failed run names the missing table.
            assertTrue(table, tables.contains(table));
        }
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='index' AND name IN "
                + "('categoriestimestamp_idx','bookings_addressestimestamp_idx','top_beauticianstimestamp_idx')", null)) {
            // Three matches means each named index exists; indexes with other names are not
            // counted.
            assertEquals(3, cursor.getCount());
        }
        helper.close();
    }
}
