// Stand-in for the content SDK's internals: the size of a grid cell, two to a row with a 3:4 cover.
package com.bytedance.sdk.dp.feed.grid;

final class GridSizeUtils {
    static int getItemWidth(int listWidth) {
        return listWidth / 2;
    }

    static int getItemHeight(int listWidth) {
        return getItemWidth(listWidth) * 4 / 3;
    }
}
