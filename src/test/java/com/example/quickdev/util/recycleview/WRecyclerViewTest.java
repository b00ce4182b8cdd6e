/*
 * Tests WRecyclerView's load-more trigger. setUp gives the list 30 rows of 100 px in a 500 x 1000
 * px frame, so the content is 3000 px tall and the list can scroll at most 2000 px. Scrolling to
 * the last row should call onLoadMore once, with no further call until stopLoadMore. When
 * setPullLoadEnable(false) has been called, there should be no call at all.
 */
package com.example.quickdev.util.recycleview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WRecyclerViewTest {
    WRecyclerView list;
    /**
     * This counter is bumped by the listener. JUnit creates a fresh test instance for each test,
     * so it starts at 0 every time.
     */
    int loads;

    @Before
    public void setUp() {
        list = new WRecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        list.setWRecyclerListener(new WRecyclerView.WRecyclerViewListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Without a measure and layout the RecyclerView has no size and no rows, so scrollBy would
        // do nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
    }

    private void scrollAwayAndBackToTheEnd() {
        // Scrolling up 500 px moves the last row out of view. The 10000 px scroll is then clamped
        // at the end of the list, so the last row comes back into view.
        list.scrollBy(0, -500);
        list.scrollBy(0, 10000);
    }

    @Test
    public void loadsMoreOnceAtTheEndUntilStopped() {
        // After 500 px, rows 5 to 14 are visible, and row 29 is still far off.
        list.scrollBy(0, 500);
        assertEquals("not at the last item yet", 0, loads);
        // Only 1500 px remain to scroll, so this scroll stops at the end and row 29 becomes
        // visible.
        list.scrollBy(0, 10000);
        assertEquals(1, loads);
        scrollAwayAndBackToTheEnd();
        // The second arrival at the end happens before stopLoadMore, so no new call is expected.
        assertEquals("still loading", 1, loads);
        list.stopLoadMore();
        scrollAwayAndBackToTheEnd();
        assertEquals(2, loads);
    }

    @Test
    public void doesNotLoadMoreWhenDisabled() {
        list.setPullLoadEnable(false);
        list.scrollBy(0, 10000);
        assertEquals(0, loads);
    }
}
