// Stand-in for the content SDK's internals: the list's view holder around one cell view.
package com.bytedance.sdk.dp.proguard.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderWrapper extends RecyclerView.ViewHolder {
    public ViewHolderWrapper(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }
}
