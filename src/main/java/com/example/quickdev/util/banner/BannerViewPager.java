package com.example.quickdev.util.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.quickdev.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of pictures loaded by Glide that loops without end, with dots or a
 * custom indicator layout at the bottom and an optional timer that turns the page. Set up with
 * the chain initBanner(...).addPoint(...)...finishConfig().addBannerListener(...); clicks and page
 * changes report the index in the url list.
 */
public class BannerViewPager extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private int pointSize;
    private int pointBottom;
    private int pointLayoutId;
    private int timerSeconds;
    private ViewGroup pointView;
    private OnClickBannerListener listener;

    /**
     * Each run reposts itself, so the chain runs until removeCallbacks in startTimer or
     * onDetachedFromWindow stops it.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With more than one picture there are Integer.MAX_VALUE pages, so +1 stays in range
            // however long it runs from the middle.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the endless page position back to a url index; with 4 urls, page 1073741821
                // reports picture 1.
                showPage(position % urls.size());
            }
        });
    }

    /**
     * flag is not read; both callers pass false.
     */
    public BannerViewPager initBanner(List<String> imageUrls, boolean flag) {
        // The list is replaced in place; call finishConfig afterwards to rebuild dots, adapter and
        // start page.
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    /** Dots of this size in design units. */
    public BannerViewPager addPoint(int size) {
        pointSize = size;
        return this;
    }

    /** Space under the indicator in design units. */
    public BannerViewPager addPointBottom(int bottom) {
        pointBottom = bottom;
        return this;
    }

    /** An indicator layout of the caller's, filled in onPageSelected; it replaces the dots. */
    public BannerViewPager addPointView(int layoutId) {
        pointLayoutId = layoutId;
        return this;
    }

    /** Turns the page every this many seconds; 0 keeps it still. */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager finishConfig() {
        // finishConfig may run more than once; the old indicator is dropped so none stacks up.
        if (pointView != null) {
            removeView(pointView);
            pointView = null;
        }
        ScreenUtil screen = ScreenUtil.getInstance(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = screen.getScaleHeight(pointBottom);
        // A caller's layout wins over dots when both are set, and sits at the bottom right instead
        // of the centre.
        if (pointLayoutId != 0) {
            pointView = (ViewGroup) LayoutInflater.from(getContext()).inflate(pointLayoutId, this, false);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.rightMargin = screen.getScaleWidth(15);
        } else if (pointSize > 0) {
            pointView = new LinearLayout(getContext());
            int size = screen.getScaleWidth(pointSize);
            // One dot per url, so urls must be set before this runs.
            for (int i = 0; i < urls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
                // Half a dot on each side leaves a full dot's width between neighbours: size 10
                // gives 5 + 5.
                dotLp.leftMargin = dotLp.rightMargin = size / 2;
                pointView.addView(dot, dotLp);
            }
            lp.addRule(CENTER_HORIZONTAL);
        }
        if (pointView != null) {
            addView(pointView, lp);
        }
        viewPager.setAdapter(new ImageAdapter());
        // With more than one picture the pager starts in the middle of a very long row of pages,
        // at a page that shows picture 0, so it can be turned either way.
        int middle = Integer.MAX_VALUE / 2;
        // Example with 4 urls: middle 1073741823 minus 3 gives 1073741820, and 1073741820 % 4 ==
        // 0. One picture or none starts at page 0.
        viewPager.setCurrentItem(urls.size() > 1 ? middle - middle % urls.size() : 0, false);
        if (!urls.isEmpty()) {
            // Colours the dots for picture 0 directly rather than relying on a page-selected
            // callback.
            showPage(0);
        }
        // Also clears any earlier timer, so a second finishConfig does not turn pages twice as
        // fast.
        startTimer();
        return this;
    }

    /** The current page is reported at once, so an indicator is filled before the first turn. */
    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
        if (!urls.isEmpty()) {
            showPage(viewPager.getCurrentItem() % urls.size());
        }
        return this;
    }

    private void showPage(int index) {
        // Only the built-in dots are recoloured; a caller's layout is left to the listener through
        // pointView.
        if (pointView instanceof LinearLayout && pointLayoutId == 0) {
            for (int i = 0; i < pointView.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                // 0x80FFFFFF is half-transparent white for the pages not shown.
                dot.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
                pointView.getChildAt(i).setBackground(dot);
            }
        }
        if (listener != null) {
            listener.onPageSelected(index, urls.size(), pointView);
        }
    }

    private void startTimer() {
        handler.removeCallbacks(turnPage);
        // Timer 0, or one picture or none, leaves the banner still.
        if (timerSeconds > 0 && urls.size() > 1) {
            handler.postDelayed(turnPage, timerSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending turn, so it is started again on reattach.
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One picture gives one page that does not loop; an empty list gives no pages, so the
            // modulo in instantiateItem never divides by zero.
            return urls.size() > 1 ? Integer.MAX_VALUE : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The url index is captured once so a click reports the picture, not the endless page
            // position.
            final int index = position % urls.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(index);
                    }
                }
            });
            Glide.with(container.getContext()).load(urls.get(index)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not reused; instantiateItem builds and loads a new ImageView each time.
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);

        void onPageSelected(int position, int count, ViewGroup pointView);
    }
}
