// Stand-in for the content SDK's internals: the author page's title bar once the header scrolls away (back, name, works count, follow, menu).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.helper.DrawUtils;

public class DPAuthorHoverView extends LinearLayout {
    private final TextView title;
    private final TextView works;
    private final TextView follow;
    private boolean followHidden;
    private boolean followVisible;

    public DPAuthorHoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ttdp_view_author2_hover, this, true);
        title = findViewById(R.id.ttdp_author2_hover_title);
        works = findViewById(R.id.ttdp_author2_hover_works);
        follow = findViewById(R.id.ttdp_author2_hover_follow);
    }

    public void setListener(final Listener listener) {
        findViewById(R.id.ttdp_author2_hover_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick(v);
            }
        });
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollowClick(v);
            }
        });
        findViewById(R.id.ttdp_author2_hover_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(v);
            }
        });
    }

    public void setTitleVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFollowVisible(boolean visible) {
        followVisible = visible;
        follow.setVisibility(followVisible && !followHidden ? VISIBLE : GONE);
    }

    public int getTitleHeight() {
        return getHeight();
    }

    public void setFollowState(ContentConfig config, boolean hidden) {
        followHidden = hidden;
        title.setText(config.getTitle());
        follow.setText(DrawUtils.isFollowing(config) ? "已关注" : "+关注");
        setFollowVisible(followVisible);
    }

    public void setWorksCount(int count) {
        works.setText(getResources().getString(R.string.ttdp_author_works_count, count));
    }

    public interface Listener {
        void onBackClick(View v);

        void onFollowClick(View v);

        void onMenuClick(View v);
    }
}
