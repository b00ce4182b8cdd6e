/*
 * Robolectric tests drive the address screens against the test server. AddressManager lists the
 * addresses, EditAddressActivity fills one in, and SelectAreaFromMap picks a place by geocoder
 * search or from its history. Robolectric never starts a screen by itself, so each test builds the
 * next activity from the intent the previous one started. Server state is then read back through
 * api() and addresses() to check what was saved.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.jiuapp.activity.AddressManager;
import com.example.jiuapp.activity.EditAddressActivity;
import com.example.jiuapp.activity.SelectAreaFromMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Addresses: list, add with a place picked by search (history kept), edit, delete, default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Before
    public void setUp() throws Exception {
        // Both tests rely on the state this leaves: the signed-in demo user has exactly two
        // addresses, as the counts of 2 checked below show.
        TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
    }

    @Test
    public void addAddressWithSearchedPlaceKeepsSearchHistoryAcrossPicks() throws Exception {
        Activity list = Robolectric.buildActivity(AddressManager.class).setup().get();
        list.findViewById(R.id.addAddress).performClick();
        // getNextStartedActivity hands back the intent the add button fired, so the editor gets
        // whatever extras the list put on it.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.inputReceiveName)).setText("李四");
        ((EditText) edit.findViewById(R.id.inputPhone)).setText("1391234567");

        SelectAreaFromMap pick = openPicker(edit);
        // The history starts with no rows because nothing has been picked since the fresh server
        // state.
        assertEquals(0, ((ListView) pick.findViewById(R.id.historyList)).getCount());
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("天府广场");
        place.setAddressLine(0, "人民南路一段86号");
        place.setAdminArea("四川省");
        place.setLocality("成都市");
        place.setLatitude(30.657);
        place.setLongitude(104.066);
        // The picker's private geocoder field is read by reflection, and its shadow is primed so
        // any location query answers with this one place; the search therefore yields exactly one
        // result row.
        shadowOf((Geocoder) ReflectionHelpers.getField(pick, "geocoder")).setFromLocation(Collections.singletonList(place));
        ((EditText) pick.findViewById(R.id.searchInput)).setText("天府广场");
        pick.findViewById(R.id.search).performClick();
        ListView poi = pick.findViewById(R.id.poiList);
        assertEquals(1, poi.getCount());
        poi.performItemClick(null, 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals("天府广场", text(edit, R.id.selectAreaText));
        assertEquals("人民南路一段86号", text(edit, R.id.inputAddress));

        // a malformed phone is refused before anything is sent
        edit.findViewById(R.id.saveAddress).performClick();
        // The phone here has ten digits, one short, so saving stops at the phone check with this
        // toast and the server still holds only the two seeded addresses.
        assertEquals("您的手机号不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addresses().size());

        ((EditText) edit.findViewById(R.id.inputPhone)).setText("13912345678");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a second click after the looper ran
        edit.findViewById(R.id.saveAddress).performClick();
        TestServer.waitUntil(edit::isFinishing);
        // The new address is appended after the two seeded ones, so it sits at index 2; it keeps
        // the picked place and latitude and is not the default.
        JsonObject added = addresses().get(2).getAsJsonObject();
        assertEquals("李四", added.get("name").getAsString());
        assertEquals("天府广场", added.get("place").getAsString());
        assertEquals(30.657, added.get("latitude").getAsDouble(), 1e-6);
        assertEquals(false, added.get("defaulted").getAsBoolean());

        // the second pick shows the first one in the history kept in the database, and takes it from there
        EditAddressActivity edit2 = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        SelectAreaFromMap pick2 = openPicker(edit2);
        ListView history = pick2.findViewById(R.id.historyList);
        assertEquals(1, history.getCount());
        // Taking the place from history restores its coordinates as well: currentLat becomes the
        // string form of the latitude primed on the geocoder.
        history.performItemClick(null, 0, 0);
        assertEquals("天府广场", text(edit2, R.id.selectAreaText));
        assertEquals("30.657", edit2.currentLat);
    }

    @Test
    public void setDefaultDeleteAndEditFromTheList() throws Exception {
        Activity list = Robolectric.buildActivity(AddressManager.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.addressList);
        // The list loads from the server on another thread, so the test polls until both seeded
        // rows have arrived before touching them.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 1).findViewById(R.id.setAddress).performClick();
        // Row 1 holds the address with id 2, which the server then reports as default; row 0 shows
        // the plain label again, so only one row is marked default.
        TestServer.waitUntil(() -> "默认地址".equals(text(row(rows, 1), R.id.checkText)));
        assertEquals("2", api("GET", "address/default", "").getAsJsonObject().get("id").getAsString());
        assertEquals("设为默认", text(row(rows, 0), R.id.checkText));

        row(rows, 0).findViewById(R.id.delete).performClick();
        // Deleting row 0 leaves the id-2 default address as the single row, and the server count
        // drops to one as well.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses().size());

        row(rows, 0).findViewById(R.id.edit).performClick();
        assertTrue(list.isFinishing());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.inputReceiveName)).setText("王五");
        // Only the name is changed; the stored details keep their seeded value and defaulted stays
        // true, so the editor was filled from the chosen row. Saving returns to a new
        // AddressManager.
        edit.findViewById(R.id.saveAddress).performClick();
        TestServer.waitUntil(edit::isFinishing);
        assertEquals(AddressManager.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        JsonObject address = addresses().get(0).getAsJsonObject();
        assertEquals("王五", address.get("name").getAsString());
        assertEquals("交子大道177号12楼", address.get("details").getAsString());
        assertTrue(address.get("defaulted").getAsBoolean());
    }

    private static SelectAreaFromMap openPicker(EditAddressActivity edit) {
        // Builds the picker from the intent the editor started; the picked place comes back to the
        // editor when the picker finishes.
        edit.findViewById(R.id.selectArea).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        return Robolectric.buildActivity(SelectAreaFromMap.class, next).setup().get();
    }

    static View row(RecyclerView list, int index) {
        // The RecyclerView is not laid out by a window here, so an exact 1080x1920 measure and
        // layout creates its child views. getChildAt counts visible children, which match adapter
        // positions for these short, unscrolled lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    static String text(Activity activity, int id) {
        // Searches the whole decor view, so any id in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static JsonArray addresses() throws Exception {
        // The list call takes an empty JSON object as its body and returns the records array of
        // the answer's data.
        return api("POST", "address/list", "{}").getAsJsonObject().getAsJsonArray("records");
    }

    /** a call to the server as the signed-in app user; the "data" of the answer */
    static JsonElement api(String method, String path, String body) throws Exception {
        // An empty body is sent as null, as the GET call above does; any other body must parse as
        // a JSON object.
        return TestServer.call(method, path, body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject()).get("data");
    }
}
