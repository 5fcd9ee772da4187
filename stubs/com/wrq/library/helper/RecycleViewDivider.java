// Stand-in for com.wrq.library, which no registry serves: 1 px dividers, right of each item for
// orientation 0, below it for 1.
package com.wrq.library.helper;

import android.content.Context;
import android.graphics.*;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int colorRes) {
        this.orientation = orientation;
        paint.setColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, orientation == 0 ? 1 : 0, orientation == 1 ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(orientation == 0 ? v.getRight() : v.getLeft(), orientation == 0 ? v.getTop() : v.getBottom(),
                    v.getRight() + 1, v.getBottom() + 1, paint);
        }
    }
}
