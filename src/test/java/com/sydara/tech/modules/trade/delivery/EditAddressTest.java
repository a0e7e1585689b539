/*
 * Builds EditAddressActivity from an explicit intent under Robolectric, after starting the test
 * servers once for the class, and checks the title its action bar shows.
 */
package com.sydara.tech.modules.trade.delivery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sydara.tech.TestServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The edit-address page, which nothing in the program starts, opened by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Test
    public void editAddressPageOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class);
        // setup runs create, start and resume, so the title is read only after the page has set up
        // its action bar.
        EditAddressActivity page = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        assertEquals("编辑收货地址", page.getSupportActionBar().getTitle().toString());
    }
}
