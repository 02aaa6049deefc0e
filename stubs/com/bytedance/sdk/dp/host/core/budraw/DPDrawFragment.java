// Stand-in for the content SDK's draw widget: a vertical pager of draw pages over the feed from the content server.
package com.bytedance.sdk.dp.host.core.budraw;

import android.app.Activity;
import android.content.Intent;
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
import com.bytedance.sdk.dp.config.PlayInfo;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.ac.DrawAdapter;
import com.bytedance.sdk.dp.proguard.comment.DrawCommentPageFragment;
import com.bytedance.sdk.dp.proguard.data.PlaybackPosition;
import com.bytedance.sdk.dp.setting.model.DrawPageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawFragment extends Fragment implements IDPWidget {
    private final DPWidgetDrawParams params;
    private int page;
    private ViewPager2 pager;
    private DrawAdapter adapter;

    public DPDrawFragment(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ttdp_frag_draw, container, false);
        pager = view.findViewById(R.id.ttdp_draw_pager);
        adapter = new DrawAdapter(params, actionListener);
        pager.setAdapter(adapter);
        EventCenter.getInstance().register(commentCountListener);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                adapter.select(position);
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
                adapter.addItems(data.getDataList());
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
    public void onDestroyView() {
        super.onDestroyView();
        EventCenter.getInstance().unregister(commentCountListener);
    }

    private final EventListener commentCountListener = new EventListener() {
        @Override
        public void onEvent(BaseModel event) {
            if (event instanceof PlaybackPosition) {
                adapter.bindCommentCount(((PlaybackPosition) event).groupId, ((PlaybackPosition) event).commentCount);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        adapter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pause();
    }

    private final DrawAdapter.DrawActionListener actionListener = new DrawAdapter.DrawActionListener() {
        @Override
        public Activity getActivity() {
            return DPDrawFragment.this.getActivity();
        }

        @Override
        public int getCurrentPosition() {
            return pager.getCurrentItem();
        }

        @Override
        public String getVideoType(DrawItem item) {
            return "online_video";
        }

        @Override
        public String getLocalType() {
            return null;
        }

        @Override
        public long getCacheSize() {
            return 0;
        }

        @Override
        public DrawAdapter.VideoListener getVideoListener() {
            return null;
        }

        @Override
        public void setPlaying(boolean playing) {
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoShow(DrawItem item) {
        }

        @Override
        public void onVideoEnd(boolean userAction) {
        }

        @Override
        public void onPlayInfoUpdated(PlayInfo payload) {
        }

        @Override
        public void onActionClick(View view, DrawItem item) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.getTitle());
            startActivity(Intent.createChooser(share, null));
        }

        @Override
        public void onCommentClick(View view, DrawItem item) {
            DrawCommentPageFragment panel = DrawCommentPageFragment.newInstance(true, item.getCommentCount(), null, item.getGroupId(), "draw", null)
                    .setDrawItem(item).setDataKey(params.mScene).setSource("draw");
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, panel.getFragment(), "dp_draw_comment_tag").commitAllowingStateLoss();
        }

        @Override
        public void onCollectionClick(View view, DrawItem item) {
        }

        @Override
        public void onDoubleTap(View view, DrawItem item) {
        }
    };

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean canBackPress() {
        return false;
    }
}
