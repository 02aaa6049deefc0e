// Stand-in for the content SDK's draw widget: a vertical pager over the feed from the content server.
package com.bytedance.sdk.dp.host.core.budraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.setting.model.DrawPageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawFragment extends Fragment implements IDPWidget {
    private final DPWidgetDrawParams params;
    private int page;

    public DPDrawFragment(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ttdp_frag_draw, container, false);
        ViewPager2 pager = view.findViewById(R.id.ttdp_draw_pager);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (params.mListener != null) {
                    params.mListener.onDPPageChange(position);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFeed();
    }

    private void loadFeed() {
        if (params.mListener != null) {
            params.mListener.onDPRequestStart(null);
        }
        FeedApi.getInstance().fetchFeed(params.mScene, page, 20, new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData data) {
                page = data.getPage();
                if (params.mListener != null) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (DrawItem item : data.getDataList()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", item.getGroupId());
                        map.put("title", item.getTitle());
                        map.put("video_duration", item.getVideoDuration());
                        if (item.getAuthor() != null) {
                            map.put("author_name", item.getAuthor().getName());
                        }
                        list.add(map);
                    }
                    params.mListener.onDPRequestSuccess(list);
                }
            }

            @Override
            public void onError(int code, String message, DrawPageData data) {
                if (params.mListener != null) {
                    params.mListener.onDPRequestFail(code, message, null);
                }
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean canBackPress() {
        return false;
    }
}
