// Stand-in for the content SDK's internals: gaps (in dp) right of and below each cell.
package com.bytedance.sdk.dp.proguard.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(Context context, int horizontalDp, int verticalDp) {
        horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalDp, context.getResources().getDisplayMetrics());
        vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, horizontal, vertical);
    }
}
