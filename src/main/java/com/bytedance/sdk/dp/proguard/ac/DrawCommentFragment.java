package com.bytedance.sdk.dp.proguard.ac;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.host.core.web.WebBinder;
import com.bytedance.sdk.dp.host.core.web.WebUtils;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.internal.webclient.CommentWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.CommentWebViewClient;
import com.bytedance.sdk.dp.internal.webclient.WebPageListener;
import com.bytedance.sdk.dp.proguard.comment.DrawCommentPageFragment;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.ScreenUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Comment panel that loads url in a web view under a comment-count title. The close button, a tap
 * on the outside area, a finished swipe-back and a drag-close all end in dismiss(), which removes
 * the fragment tagged "dp_draw_comment2_tag" and tells the listener.
 */
public class DrawCommentFragment extends BaseFragment2 {

    private DPDrawDragView dragView;
    private DPSwipeBackLayout swipeBackLayout;
    private DPWebView webView;
    private DPErrorView errorView;
    private TextView titleView;
    private ImageView closeView;
    private View lineView;
    private String url;
    private boolean fullScreen = false;
    private boolean enableGesture = false;
    private DrawCommentPageFragment.FragmentStateListener listener;
    private int commentCount;
    /**
     * Set on the first close tap and never cleared, so repeated taps cannot restart the exit
     * animation or dismiss twice. Swipe and drag call dismiss() directly and do not set it.
     */
    private AtomicBoolean closing = new AtomicBoolean(false);

    public static DrawCommentFragment newInstance(boolean useSupport, DrawItem item, String groupId, String url, int commentCount) {
        DrawCommentFragment fragment = new DrawCommentFragment();
        // The setters run before the wrapper is built, so the values are in place when the views
        // are created.
        fragment.setCommentSource(item).setSourceId(groupId).setUrl(url).setCommentCount(commentCount);
        // show() hands getFragment() to an androidx FragmentManager and getAppFragment() to a
        // platform one, so this choice must match the manager used later.
        if (useSupport) {
            fragment.getFragment();
        } else {
            fragment.getAppFragment();
        }
        return fragment;
    }

    public DrawCommentFragment setCommentSource(DrawItem item) {
        // do nothing
        return this;
    }

    public DrawCommentFragment setSourceId(String groupId) {
        // do nothing
        return this;
    }

    public DrawCommentFragment setScene(String scene) {
        // do nothing
        return this;
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closing.get()) {
                return;
            }
            closing.set(true);
            playExitAnimation();
        }
    };

    private void playEnterAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            // Keeps the end frame after the animation finishes rather than snapping back to the
            // start.
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    /**
     * Removal waits for the animation to end, so the panel stays on screen for the whole exit
     * animation.
     */
    private void playExitAnimation() {
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    private WebPageListener webCallback = new WebPageListener() {

        @Override
        protected void onPageError(String url, int errorCode, String description) {
            super.onPageError(url, errorCode, description);
            LG.d("DrawComment2Fragment", "comment2 load error: " + errorCode + ", " + description);
            // Only a failure of the main page shows the error view. Failures of other URLs are
            // logged and ignored.
            if (null != url && url.equals(DrawCommentFragment.this.url) && errorView != null) {
                errorView.show(true);
            }
        }

        @Override
        protected void onPageFinished(String url) {
            super.onPageFinished(url);
            // Undoes the offline state from onLoadData, where the web view is hidden and the error
            // view shown.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }
    };

    private void initWebView() {
        WebBinder settingsHelper = WebBinder.create(getActivity());
        // With caching off, every open fetches the comments again.
        settingsHelper.setCacheEnabled(false);
        settingsHelper.setZoomEnabled(false);
        settingsHelper.bind(webView);
        webView.setWebViewClient(new CommentWebViewClient(webCallback));
        webView.setWebChromeClient(new CommentWebChromeClient(webCallback));
    }

    /**
     * The tag is looked up in both the parent's and the child manager, because show() may have
     * added it to either. commitAllowingStateLoss avoids an exception when this runs after state
     * is saved. The listener is told even if no fragment was found.
     */
    private void dismiss() {
        if (fragment != null) {
            if (fragment.getFragmentManager() != null) {
                Fragment dialog = fragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (dialog != null) {
                    fragment.getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                }
            }
            if (fragment.getChildFragmentManager() != null) {
                Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (dialog != null) {
                    fragment.getChildFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                }
            }
        } else if (appFragment != null) {
            if (appFragment.getFragmentManager() != null) {
                android.app.Fragment dialog = appFragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (dialog != null) {
                    appFragment.getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                }
            }
            // Platform fragments have a child FragmentManager only from API 17.
            if (Build.VERSION.SDK_INT >= 17 && appFragment.getChildFragmentManager() != null) {
                android.app.Fragment dialog = appFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (dialog != null) {
                    appFragment.getChildFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                }
            }
        }
        if (listener != null) {
            listener.onFragmentClosed(this);
        }
    }

    /**
     * Goes through the same click path, so the closing guard and exit animation apply. Does
     * nothing before the views exist.
     */
    public void performClose() {
        if (closeView != null) {
            closeView.performClick();
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    protected void onInitViews(View rootView) {
        playEnterAnimation();
        dragView = (DPDrawDragView) findViewById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findViewById(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findViewById(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findViewById(R.id.ttdp_draw_comment_title);
        closeView = (ImageView) findViewById(R.id.ttdp_draw_comment_close);
        lineView = findViewById(R.id.ttdp_draw_comment_line);
        // The count is passed as text into the format string, for example 12 gives the string with
        // "12" filled in.
        String str = getResources().getString(R.string.ttdp_str_comment_count2, String.valueOf(commentCount));
        titleView.setText(str);

        // Applies a value set before the view existed. After this point setEnableGesture updates
        // the layout directly.
        swipeBackLayout.setEnableGesture(enableGesture);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        swipeBackLayout.setSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onScrolled(int edgeFlag, float fraction) {

            }

            @Override
            public void onSwipeClose() {
                dismiss();
            }

            @Override
            public void onSwipeStart() {

            }

            @Override
            public void onStateChanged(int state) {

            }
        });
        dragView.setListener(new DPDrawDragView.OnDragListener() {
            @Override
            public void onDragClose() {
                dismiss();
            }
        });
        closeView.setOnClickListener(closeClickListener);

        // Full screen: no divider, 13sp title, 43dp header. Otherwise: divider, 17sp title, 54dp
        // header.
        if (fullScreen) {
            lineView.setVisibility(View.GONE);
            titleView.setTextSize(13f);
            // Assumes the title's parent in the layout is a FrameLayout. Any other parent throws
            // ClassCastException here.
            FrameLayout layout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = ScreenUtils.dp2px(43f);
            layout.setLayoutParams(params);
        } else {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextSize(17f);
            FrameLayout layout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = ScreenUtils.dp2px(54f);
            layout.setLayoutParams(params);
        }

        // A tap outside the panel closes it like the close button.
        View out = findViewById(R.id.ttdp_draw_comment_out);
        out.setOnClickListener(closeClickListener);
        try {
            ViewGroup.LayoutParams params = out.getLayoutParams();
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) params;
            // In full screen a weight of 230 gives the outside area its share of the leftover
            // height. A weight of 0 gives it no extra space.
            if (fullScreen) {
                params1.weight = 230;
            } else {
                params1.weight = 0;
            }
            out.setLayoutParams(params1);
        } catch (Throwable e) {
            // the outside area may not sit in a LinearLayout; keep its layout as it is
        }
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, a toast is shown and the page is not reloaded.
                if (!NetworkUtils.isActive(getContext())) {
                    ToastHelper.showSimpleToast(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                } else {
                    webView.loadUrl(url);
                }
            }
        });
        initWebView();
    }

    @Override
    protected void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onLoadData() {
        // Offline, the error view replaces the web view and onFragmentShown is not called.
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
            return;
        }
        webView.loadUrl(url);
        if (listener != null) {
            listener.onFragmentShown(this);
        }
    }

    public DrawCommentFragment setListener(DrawCommentPageFragment.FragmentStateListener listener) {
        this.listener = listener;
        return this;
    }

    public DrawCommentFragment setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enableGesture);
        }
        return this;
    }

    public DrawCommentFragment setCommentCount(int count) {
        commentCount = count;
        return this;
    }

    /**
     * The androidx manager wins when both are given. Nothing happens if both are null. The tag
     * must stay the same as the one dismiss() looks up. replace removes whatever fragment is
     * already in container id.
     */
    public void show(FragmentManager fm, android.app.FragmentManager fm1, @IdRes int id) {
        if (null != fm) {
            fm.beginTransaction().replace(id, getFragment(), "dp_draw_comment2_tag").commitAllowingStateLoss();
        } else if (fm1 != null) {
            fm1.beginTransaction().replace(id, getAppFragment(), "dp_draw_comment2_tag").commitAllowingStateLoss();
        }
    }

    /**
     * Only read in onInitViews, so it takes effect only if called before the views are created.
     */
    public DrawCommentFragment setFullScreen() {
        fullScreen = true;
        return this;
    }

    /**
     * Also used to match load errors to the main page and to reload on retry.
     */
    public DrawCommentFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and destroyed before the references are dropped and the base
        // class tears down.
        WebUtils.unbind(getContext(), webView);
        WebUtils.destroy(webView);
        webView = null;
        titleView = null;
        closeView = null;
        rootView = null;
        super.onDestroyView();
    }
}
