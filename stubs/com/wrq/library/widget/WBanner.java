// Stand-in for com.wrq.library, which no registry serves: one item's image at a time, on a grey
// placeholder, moving on every few seconds once started.
package com.wrq.library.widget;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.*;
import java.net.URL;
import java.util.*;

public class WBanner<T extends WBanner.BannerData> extends ImageView {
    public interface BannerData {
        String getBannerImg();

        String getBannerTitle();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(List<T> data, int i);
    }

    private List<T> data = new ArrayList<>();
    private double ratio;
    private int delay = 3;
    private int index;

    public WBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        show(0);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setScrollDelay(int seconds) {
        delay = seconds;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        setOnClickListener(v -> listener.onItemClick(data, index));
    }

    private final Runnable turn = () -> {
        show((index + 1) % data.size());
        start();
    };

    public void start() {
        removeCallbacks(turn);
        postDelayed(turn, delay * 1000L);
    }

    private void show(int i) {
        index = i;
        setImageDrawable(null);
        String url = data.get(i).getBannerImg();
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap image = BitmapFactory.decodeStream(in);
                post(() -> {
                    if (index == i) {
                        setImageBitmap(image);
                    }
                });
            } catch (IOException ignored) {
                // the placeholder stays
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio));
        }
    }
}
