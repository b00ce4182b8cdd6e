/*
 * Robolectric tests of three view helpers. UILinearLayout and UIRelativeLayout are checked to
 * leave a child's own padding alone. DividerView is checked to fill its parent's padded width and
 * keep a background colour set on it. SwitchViewHelper is checked to mark the selected item by
 * text colour when its SelectorBean gives no text and no images.
 */
package com.example.quickdev.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.quickdev.uibean.SelectorBean;
import com.example.quickdev.util.UILinearLayout;
import com.example.quickdev.util.UIRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrameworkViewsTest {
    /**
     * The activity is built in a field initializer, so each test instance gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void uiLayoutsKeepTheOwnPaddingOfAChildWithNoUiPadding() {
        for (ViewGroup layout : new ViewGroup[]{new UILinearLayout(activity), new UIRelativeLayout(activity)}) {
            TextView child = new TextView(activity);
            child.setPadding(5, 6, 7, 8);
            layout.addView(child);
            // A measure spec of 0 is UNSPECIFIED with size 0. That is enough to run onMeasure,
            // where padding could be changed.
            layout.measure(0, 0);
            assertEquals(Arrays.asList(5, 6, 7, 8), Arrays.asList(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), child.getPaddingBottom()));
        }
    }

    @Test
    public void dividerSpansItsParentAndKeepsTheColourItsScreenGivesIt() {
        LinearLayout row = new LinearLayout(activity);
        row.setPadding(24, 0, 24, 0);
        DividerView line = new DividerView(activity, null);
        row.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.RED); // as the login screen marks the focused field
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        row.layout(0, 0, 300, row.getMeasuredHeight());
        // The row is 300 px wide with 24 px padding on each side, which leaves 300 - 24 - 24 = 252
        // px for the divider.
        assertEquals(252, line.getWidth());
        // The colour was set before measure and layout, so this checks that neither step replaced
        // it.
        assertEquals(Color.RED, ((ColorDrawable) line.getBackground()).getColor());
    }

    @Test
    public void switchViewHelperSelectsByTextColourAlone() {
        LinearLayout bar = new LinearLayout(activity);
        for (int i = 0; i < 2; i++) {
            // Each item is built as an ImageView at index 0 and a TextView at index 1, and the
            // assertions read the TextView.
            LinearLayout item = new LinearLayout(activity);
            item.addView(new ImageView(activity));
            item.addView(new TextView(activity));
            bar.addView(item);
        }
        SwitchViewHelper helper = new SwitchViewHelper();
        helper.setView(bar, new SelectorBean() {
            // "#FF0000" parses to opaque red and "#000000" to opaque black, which equal Color.RED
            // and Color.BLACK in the assertions below.
            public String[] colorSelect() { return new String[]{"#FF0000", "#FF0000"}; }
            public String[] colorDefault() { return new String[]{"#000000", "#000000"}; }
            public String[] text() { return null; }
            public Integer[] resourceImgSelect() { return null; }
            public Integer[] resourceImgNoSelect() { return null; }
        }, null);
        // Selecting item 1 should give it the selected colour while item 0 keeps the default
        // colour.
        helper.selectItem(1);
        assertEquals(Color.BLACK, ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) ((ViewGroup) bar.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
    }
}
