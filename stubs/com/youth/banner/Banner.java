/* Stand-in for Banner 1.x (com.youth.banner.Banner), not served here: a FrameLayout with one ImageView per item
 * (filled through the ImageLoader), showing one page at a time, turning pages every delay time while auto-play
 * runs, with a row of dots for the circle indicator. No swipe or page animation. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 轮播图：每项一个 ImageView，由 ImageLoader 显示；自动播放时按间隔翻页
 */
public class Banner extends FrameLayout {
    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> imvPages = new ArrayList<>();
    private final LinearLayout linIndicator;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int currentItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPageTask = new Runnable() {
        @Override
        public void run() {
            if (imvPages.size() > 1) {
                // Shows the next page at once and wraps from the last page to the first by modulo;
                // the library's ViewPager slides to the next page instead.
                showPage((currentItem + 1) % imvPages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        linIndicator = new LinearLayout(context);
        linIndicator.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 指示器样式，见 BannerConfig
     */
    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * 是否自动播放
     */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 指示器位置，见 BannerConfig
     */
    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    /**
     * 翻页间隔（毫秒）
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 换成新的数据并重新开始
     */
    public void update(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        start();
    }

    /**
     * 按当前数据生成各页并从第一页开始显示，需要时开始自动播放
     */
    public void start() {
        stopAutoPlay();
        removeAllViews();
        imvPages.clear();
        linIndicator.removeAllViews();
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imvPages.add(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), image, imageView);
            }
            linIndicator.addView(createDot());
        }
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && imvPages.size() > 1) {
            int gravity = indicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    gravity | Gravity.BOTTOM);
            params.bottomMargin = dp(8);
            addView(linIndicator, params);
        }
        showPage(0);
        startAutoPlay();
    }

    /**
     * Nothing here pauses auto-play while the banner is touched, which the library does, and pages
     * cannot be swiped.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(turnPageTask);
        if (autoPlay && imvPages.size() > 1) {
            handler.postDelayed(turnPageTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnPageTask);
    }

    private void showPage(int position) {
        currentItem = position;
        for (int i = 0; i < imvPages.size(); i++) {
            imvPages.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            ((GradientDrawable) linIndicator.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    private View createDot() {
        View dot = new View(getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        dot.setBackground(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
        params.leftMargin = dp(3);
        params.rightMargin = dp(3);
        dot.setLayoutParams(params);
        return dot;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
