/*
 * Shows a comment panel for one draw item as a fragment that slides in, loads a comment web page
 * into a WebView and exchanges calls with that page over a JS bridge. newInstance stores the
 * count, url and group id as arguments. onFragmentCreated reads them back, onInitViews wires the
 * views and close paths, and onLoadData starts the page load. Calls from the page open a
 * reply-detail fragment, sync digg state, send tracking events and delete comments, while the
 * native input box posts new comments. Every close path ends in closeFragment, which removes the
 * tagged fragment and notifies the state listener.
 */
package com.bytedance.sdk.dp.proguard.comment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.base.BaseFragment2;
import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.host.core.web.WebBinder;
import com.bytedance.sdk.dp.host.core.web.WebLauncher;
import com.bytedance.sdk.dp.host.core.web.WebUtils;
import com.bytedance.sdk.dp.internal.api.CommentService;
import com.bytedance.sdk.dp.internal.entity.CommentModel;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.internal.helper.WebHelper;
import com.bytedance.sdk.dp.internal.input.CommentDeleteDialog;
import com.bytedance.sdk.dp.internal.input.DeleteCallback;
import com.bytedance.sdk.dp.internal.input.InputDialog;
import com.bytedance.sdk.dp.internal.input.KeyboardHelper;
import com.bytedance.sdk.dp.internal.jsbridge.JsBridge;
import com.bytedance.sdk.dp.internal.jsbridge.JsBridgeListener;
import com.bytedance.sdk.dp.internal.jsbridge.JsRequest;
import com.bytedance.sdk.dp.internal.jsbridge.JsResponse;
import com.bytedance.sdk.dp.core.event.EventBuilder;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.settings.ConfigManager;
import com.bytedance.sdk.dp.internal.url.DefaultUrlBuilder;
import com.bytedance.sdk.dp.internal.url.UrlBuilder;
import com.bytedance.sdk.dp.internal.webclient.CommentWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.CommentWebViewClient;
import com.bytedance.sdk.dp.internal.webclient.WebPageListener;
import com.bytedance.sdk.dp.proguard.ac.DrawReporter;
import com.bytedance.sdk.dp.proguard.ac.DrawCommentFragment;
import com.bytedance.sdk.dp.proguard.data.PlaybackPosition;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builder-style setters return this so callers can chain setDrawItem, setSource, setDataKey,
 * setPosition and setSourceType before showing it. drawItem is dereferenced without a null check
 * in several callbacks, so it must be set before the page can call back.
 */
public class DrawCommentPageFragment extends BaseFragment2 {

    /**
     * Argument keys written by newInstance and read back in onFragmentCreated.
     */
    private static final String KEY_COUNT = "key_count";
    private static final String KEY_URL = "key_url";
    private static final String KEY_GROUP_ID = "key_group_id";

    /**
     * Page loaded into the WebView; onPageError compares against it so only failures of this page
     * show the error view.
     */
    private String url;
    /**
     * Target group for new comments; a value of 0 makes addComment do nothing.
     */
    private long groupId;
    /**
     * Non-null only while a reply-detail fragment opened from the page is showing; onBackPressed
     * routes back presses to it.
     */
    private DrawCommentFragment commentFragment;
    private DPSwipeBackLayout swipeBackLayout;

    private DPWebView webView;
    private DPDmtLoadingLayout loadingView;
    private DPErrorView errorView;
    private TextView titleView;
    private ImageView closeView;

    private InputDialog inputDialog;
    private DrawItem drawItem;

    /**
     * Seeded from the KEY_COUNT argument, then raised or lowered on each successful add or delete,
     * and shown in the title.
     */
    private int commentCount;
    private String source;
    private int sourceType;
    private String dataKey;
    /**
     * Initialised in onFragmentCreated with dataKey, source and extraParams as they stand at that
     * moment.
     */
    private DrawReporter reporter = new DrawReporter();
    private int position;
    private Map<String, Object> extraParams;
    /**
     * Makes sure the first WebView scroll is reported only once for each instance of this
     * fragment.
     */
    private boolean hasScrolled = false;
    /**
     * Only read, when passed to the swipe layout's setEnableGesture in onInitViews.
     */
    private boolean gestureEnabled = false;
    private CommentCountListener commentCountListener;
    private FragmentStateListener fragmentListener;
    private DPDrawDragView dragView;
    private JsBridge jsBridge;
    private FrameLayout commentLayout;
    /**
     * Set by the close click listener and not reset in this class, so once an animated close
     * starts, further taps are ignored.
     */
    private AtomicBoolean isClosing = new AtomicBoolean(false);
    /**
     * Set at creation; closeFragment passes the elapsed time since then to WebLauncher as the
     * panel's duration.
     */
    private long startTime;

    /**
     * Shared by the close icon and the outside area, so repeated taps on either one start the exit
     * animation only once.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClosing.get()) {
                return;
            }
            isClosing.set(true);
            closeWithAnimation();
        }
    };

    /**
     * extraParams is reused for the reporter, for tracking events built from page calls, and for
     * the WebLauncher params on close.
     */
    public DrawCommentPageFragment(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * isAlone selects the host kind: when true, getFragment() is called; otherwise
     * getAppFragment(). closeFragment later checks the inherited fragment field first and
     * appFragment second.
     */
    public static DrawCommentPageFragment newInstance(
            boolean isAlone, int count, String url, long groupId, String src, Map<String, Object> ext) {
        // Fall back to the default comment page of the group when no url is given
        if (TextUtils.isEmpty(url)) {
            url = DefaultUrlBuilder.build(src, groupId);
        }
        // UrlBuilder.build runs on both a caller-given url and the default one, so every loaded
        // page goes through the same builder.
        url = UrlBuilder.build(url);
        DrawCommentPageFragment fragment = new DrawCommentPageFragment(ext);
        if (isAlone) {
            fragment.getFragment();
        } else {
            fragment.getAppFragment();
        }
        // Values go through the arguments Bundle instead of fields, so onFragmentCreated can read
        // them when the fragment is created.
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_COUNT, count);
        arguments.putString(KEY_URL, url);
        arguments.putLong(KEY_GROUP_ID, groupId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Called from the input dialog's send listener. It does nothing when groupId is 0 or the text
     * is null or empty. On success it pushes the new comment to the page and updates the count,
     * the title, the listener, the reporter and the event bus. On failure it only shows a toast.
     */
    private void addComment(String comment) {
        if (groupId != 0 && comment != null && !TextUtils.isEmpty(comment)) {
            CommentService.addComment(groupId, comment, new ApiCallback<CommentModel>() {
                @Override
                public void onSuccess(final CommentModel data) {
                    // The returned model's user id is used to look up the avatar and name added to
                    // the page payload.
                    Long userId = data.getUserId();
                    JsResponse response = JsResponse.create();
                    // The same id is sent under both comment_id and comment_id_str keys.
                    response.put("comment_id", data.getId());
                    response.put("comment_id_str", data.getId());
                    response.put("create_time", data.getCreateTime());
                    response.put("comment_text", data.getText());
                    response.put("user_avatar", UserInfoManager.getInstance().getUserAvatar(userId));
                    response.put("user_name", UserInfoManager.getInstance().getUserName(userId));
                    // Dispatched as an addComment event with no callback id, because the page did
                    // not ask for it; the comment came from the native input box.
                    response.dispatch("addComment", jsBridge);
                    commentCount++;
                    if (commentCountListener != null) {
                        commentCountListener.onCommentAdded();
                    }
                    // Rebuilds the title with the same format string and
                    // CountFormatter.format(commentCount, 2) call used in onInitViews.
                    String titleText = getResources().getString(R.string.ttdp_str_comment_count,
                            CountFormatter.format(commentCount, 2));
                    titleView.setText(titleText);
                    reporter.reportCommentAdd(drawItem, position, sourceType);
                    // Posts a PlaybackPosition carrying the group id and the new count, so
                    // EventCenter subscribers see the updated total.
                    EventCenter.getInstance().post(new PlaybackPosition(drawItem.getGroupId(), commentCount));
                }

                @Override
                public void onError(int code, String msg, @Nullable CommentModel data) {
                    // On failure only a toast is shown; the count, title and page stay unchanged.
                    ToastHelper.showSimpleToast(getContext(),
                            getResources().getString(R.string.ttdp_comment_add_fail));
                }
            });
        }
    }

    /**
     * Runs at the start of onInitViews. fillAfter keeps the view at the animation's end state, and
     * the earlier clearAnimation drops any running animation first.
     */
    private void playEnterAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    /**
     * closeFragment runs only in onAnimationEnd, so the panel is removed after the slide-out has
     * played. This uses rootView without a null check; it is reached only through
     * closeClickListener.
     */
    private void closeWithAnimation() {
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closeFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Reached from the end of the exit animation, from a swipe-back close and from a drag close.
     * The last two skip both the animation and the isClosing flag.
     */
    private void closeFragment() {
        // With preload enabled, the WebView settings, source, white background, draw item and time
        // open are passed to WebLauncher before removal.
        if (ConfigManager.getInstance().isPreloadEnabled()) {
            WebLauncher launcher = WebLauncher.getInstance();
            WebLauncher.Params params = WebLauncher.create(dataKey, extraParams);
            params.setSettings(WebHelper.getSettings(webView));
            params.setSource(source);
            params.setBackgroundColor(
                    InnerManager.getContext().getResources().getColor(R.color.ttdp_white_color));
            params.setDrawItem(drawItem);
            params.setDuration(SystemClock.elapsedRealtime() - startTime);
            launcher.open(params);
        }
        // The tagged fragment is looked up in both the parent and the child fragment manager,
        // since it may have been added through either one. commitAllowingStateLoss lets removal go
        // ahead even after the host has saved its state.
        if (fragment != null) {
            if (fragment.getFragmentManager() != null) {
                Fragment f = fragment.getFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (f != null) {
                    fragment.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
            if (fragment.getChildFragmentManager() != null) {
                Fragment f = fragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (f != null) {
                    fragment.getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        } else if (appFragment != null) {
            if (appFragment.getFragmentManager() != null) {
                android.app.Fragment f = appFragment.getFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (f != null) {
                    appFragment.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
            // android.app.Fragment.getChildFragmentManager exists only from API 17
            // (JELLY_BEAN_MR1), hence the version check on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && appFragment.getChildFragmentManager() != null) {
                android.app.Fragment f = appFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (f != null) {
                    appFragment.getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }

        // The listener is called after the removal transactions are committed, which schedules
        // them rather than running them at once.
        if (fragmentListener != null) {
            fragmentListener.onFragmentClosed(DrawCommentPageFragment.this);
        }
    }

    /**
     * Called from onInitViews before onLoadData, so jsBridge and the web clients are in place
     * before the first loadUrl.
     */
    private void initWebView() {
        webView.setOnScrollListener(new DPWebView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Only the first scroll event is reported; hasScrolled stays true for the rest of
                // this fragment's life.
                if (!hasScrolled) {
                    hasScrolled = true;
                    reporter.reportScroll(drawItem, position, sourceType);
                }
            }
        });
        // The page is bound with caching and zoom turned off.
        WebBinder webBinder = WebBinder.create(getActivity());
        webBinder.setCacheEnabled(false);
        webBinder.setZoomEnabled(false);
        webBinder.bind(webView);
        // Kept in the field because addComment and every page response send through it, and
        // onDestroyView releases it.
        JsBridge jsBridge = JsBridge.create(webView);
        jsBridge.setListener(jsListener);
        this.jsBridge = jsBridge;
        // The WebViewClient and the WebChromeClient share webListener, so both feed the same
        // visibility handling.
        webView.setWebViewClient(new CommentWebViewClient(webListener));
        webView.setWebChromeClient(new CommentWebChromeClient(webListener));
    }

    /**
     * Controls the loading, error and web view states from page load callbacks.
     */
    private WebPageListener webListener = new WebPageListener() {
        @Override
        protected void onPageStarted(String url) {
            super.onPageStarted(url);
            // Hiding the error view and making the WebView visible again matters after a retry,
            // because offline onLoadData sets the WebView to GONE.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPageFinished(String url) {
            super.onPageFinished(url);
            // INVISIBLE rather than GONE keeps the loading view's layout space.
            loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onPageError(String url, int code, String msg) {
            super.onPageError(url, code, msg);
            LG.d("DrawCommentFragment", "comment load error: " + code + ", " + msg);
            // Errors from any other url, such as a different page loaded in the same WebView, are
            // logged but leave the current view alone.
            if (url != null && url.equals(DrawCommentPageFragment.this.url)) {
                if (errorView != null) {
                    loadingView.setVisibility(View.INVISIBLE);
                    errorView.show(true);
                }
            }
        }
    };

    /**
     * onEvent ignores everything; onCall branches on the action name, and unknown actions get no
     * response.
     */
    private JsBridgeListener jsListener = new JsBridgeListener() {
        @Override
        public void onEvent(String action, JsRequest request) {

        }

        @Override
        public void onCall(String action, JsRequest request) {
            // Only a jumpToPage with pageName replyDetail opens a native reply fragment; other
            // page names fall through every branch.
            if ("jumpToPage".equals(action) && "replyDetail".equals(JSON.getString(request.params, "pageName"))) {
                String url = JSON.getString(request.params, "url");
                JSONObject pageMeta = JSON.getJsonObject(request.params, "pageMeta");
                // replyCount comes from the nested pageMeta object, and pageMeta is passed to
                // JSON.getInt without a null check.
                int replyCount = JSON.getInt(pageMeta, "replyCount");

                DrawCommentFragment commentFragment = DrawCommentFragment.newInstance(isFullScreen(), drawItem, source, url, replyCount);
                commentFragment.setScene(dataKey);
                commentFragment.setFullScreen();
                // The listener sets commentFragment when the reply fragment is shown and clears it
                // when it closes, so onBackPressed knows whether one is open.
                commentFragment.setListener(new FragmentStateListener() {
                    @Override
                    public void onFragmentShown(BaseFragment2 fragment) {
                        if (fragment instanceof DrawCommentFragment) {
                            DrawCommentPageFragment.this.commentFragment = (DrawCommentFragment) fragment;
                        }
                    }

                    @Override
                    public void onFragmentClosed(BaseFragment2 fragment) {
                        if (fragment instanceof DrawCommentFragment && DrawCommentPageFragment.this.commentFragment != null) {
                            DrawCommentPageFragment.this.commentFragment = null;
                        }
                    }
                });
                // Shown with both fragment managers and the container id, so the reply fragment
                // can be hosted either way.
                commentFragment.show(getFragmentManager(), getChildFragmentManager(), R.id.ttdp_draw_comment_container_layout);
            } else if ("commentUpdateStatus".equals(action)) {
                if (request.params != null) {
                    Iterator<String> keys = request.params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.isEmpty(key)) {
                            boolean isDigg = JSON.getBoolean(request.params, key, false);
                            DiggedCommentManager.getInstance().updateStatus(String.valueOf(drawItem.getGroupId()), key, isDigg);
                        }
                    }
                }
            } else if ("getDiggedCommentListFor".equals(action)) {
                // The reply lists the stored digged comment ids as a JSON array. A null list gives
                // an empty array, and the callback id routes the reply to the page's waiting call.
                String gid = JSON.getString(request.params, "gid", null);
                List<String> idList = DiggedCommentManager.getInstance().getDiggedComments(gid);
                JSONArray diggedCommentArray = new JSONArray();
                if (idList != null) {
                    for (String id : idList) {
                        diggedCommentArray.put(id);
                    }
                }
                JsResponse response = JsResponse.create();
                response.put("diggedCommentList", diggedCommentArray);
                response.setCallbackId(request.callbackId);
                response.send(jsBridge);
            } else if ("trackEvent".equals(action)) {
                // Any trackEvent call hides the loading view, apart from onPageFinished doing so.
                loadingView.setVisibility(View.INVISIBLE);
                if (request.params != null) {
                    String event = JSON.getString(request.params, "event");
                    if (!TextUtils.isEmpty(event)) {
                        JSONObject eventParams = JSON.getJsonObject(request.params, "params");
                        // The event starts from source, dataKey and extraParams, and then every
                        // key of the page's params object is copied onto it before sending.
                        EventBuilder builder = EventBuilder.create(source, event, dataKey, extraParams);
                        if (eventParams != null && eventParams.length() > 0) {
                            Iterator<String> keys = eventParams.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                builder.put(key, JSON.getObject(eventParams, key));
                            }
                        }
                        builder.send();
                    }
                }
            } else if ("deleteComment".equals(action)) {
                // The id and callback id are final so the asynchronous confirm and delete
                // callbacks can use them. An empty id returns before any dialog, and the page gets
                // no response.
                final String id = JSON.getString(request.params, "commentId");
                final String callbackId = request.callbackId;
                if (id == null || TextUtils.isEmpty(id)) {
                    return;
                }
                CommentDeleteDialog dialog = CommentDeleteDialog.create(getContext());
                dialog.setCallback(new DeleteCallback() {
                    @Override
                    public void onConfirm(String commentId) {
                        // The id deleted is the one handed back by the dialog's onConfirm, not the
                        // captured id.
                        CommentService.deleteComment(commentId, new ApiCallback<CommentModel>() {
                            @Override
                            public void onSuccess(CommentModel data) {
                                JsResponse response = JsResponse.create();
                                // The reply goes to the page's callback id and carries the deleted
                                // id under both keys.
                                response.put("comment_id", data.getId());
                                response.put("comment_id_str", data.getId());
                                response.setCallbackId(callbackId);
                                response.send(jsBridge);

                                ToastHelper.showSimpleToast(getContext(), getContext().getString(R.string.ttdp_comment_delete_success));
                                // Mirrors addComment: count, listener, title, reporter and
                                // PlaybackPosition post all change only on success.
                                commentCount--;
                                if (commentCountListener != null) {
                                    commentCountListener.onCommentRemoved();
                                }
                                String titleText = getResources().getString(R.string.ttdp_str_comment_count,
                                        CountFormatter.format(commentCount, 2));
                                titleView.setText(titleText);
                                reporter.reportCommentDelete(drawItem, position, sourceType);
                                EventCenter.getInstance().post(new PlaybackPosition(drawItem.getGroupId(), commentCount));
                            }

                            @Override
                            public void onError(int code, String msg, @Nullable CommentModel data) {
                                ToastHelper.showSimpleToast(getContext(), getContext().getString(R.string.ttdp_comment_delete_fail));
                            }
                        });
                    }

                    // Cancelling does nothing, so the page's callback for this delete is never
                    // answered.
                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(id);
            }
        }
    };

    /**
     * Runs before the views exist and records startTime for the duration later passed to
     * WebLauncher.
     */
    @Override
    protected void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();
        if (getArguments() != null) {
            // Without arguments, the fields keep their defaults: count 0, url null and groupId 0.
            // A groupId of 0 then disables addComment.
            commentCount = getArguments().getInt(KEY_COUNT);
            url = getArguments().getString(KEY_URL);
            groupId = getArguments().getLong(KEY_GROUP_ID);
        }
        // dataKey, source and extraParams are read now, so setters called after creation do not
        // reach the reporter.
        reporter.init(dataKey, source, extraParams);
    }

    @Override
    protected void onInitViews(View root) {
        playEnterAnimation();
        dragView = (DPDrawDragView) findViewById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findViewById(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findViewById(R.id.ttdp_draw_comment_web);
        loadingView = (DPDmtLoadingLayout) findViewById(R.id.ttdp_loading_view);
        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findViewById(R.id.ttdp_draw_comment_title);
        closeView = (ImageView) findViewById(R.id.ttdp_draw_comment_close);
        commentLayout = (FrameLayout) findViewById(R.id.fl_comment);
        String titleText = getResources().getString(R.string.ttdp_str_comment_count,
                CountFormatter.format(commentCount, 2));
        titleView.setText(titleText);

        // dragView becomes the swipe content, and shadow is turned off.
        swipeBackLayout.setEnableGesture(gestureEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        swipeBackLayout.setSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onSwipeStart() {

            }

            @Override
            public void onSwipeClose() {
                // Swipe-back and drag close call closeFragment directly, with no exit animation.
                closeFragment();
            }

            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onScrolled(int position, float offsetPositive) {

            }
        });
        dragView.setListener(new DPDrawDragView.OnDragListener() {
            @Override
            public void onDragClose() {
                closeFragment();
            }
        });
        closeView.setOnClickListener(closeClickListener);
        // A tap on the area outside the panel closes it the same way the close icon does.
        findViewById(R.id.ttdp_draw_comment_out).setOnClickListener(closeClickListener);
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads the page only when the network is active; otherwise it shows a no-network
        // toast.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(url);
                } else {
                    ToastHelper.showSimpleToast(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });

        initWebView();

        // The spinner stays up until onPageFinished, a trackEvent call, a page error or the
        // offline branch of onLoadData hides it.
        loadingView.setVisibility(View.VISIBLE);

        // With comment input off in config, the input bar is GONE and no input dialog is ever
        // created.
        if (ConfigManager.getInstance().isCommentInputEnabled()) {
            commentLayout.setVisibility(View.VISIBLE);
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CommitTransaction")
                @Override
                public void onClick(View v) {
                    // The dialog is created on the first tap and reused afterwards; each send goes
                    // to addComment.
                    if (inputDialog == null) {
                        inputDialog = InputDialog.create(getActivity(), new InputDialog.OnSendListener() {
                            @Override
                            public void onSend(String text) {
                                addComment(text);
                            }
                        }, getResources().getString(R.string.ttdp_comment_base_msg));
                    }
                    inputDialog.show();
                    // Every tap on the input bar is reported, not just the first one.
                    reporter.reportInputClick(drawItem, position, sourceType);
                }
            });
        } else {
            commentLayout.setVisibility(View.GONE);
        }

        // When the keyboard hides, any open input dialog is dismissed.
        KeyboardHelper helper = new KeyboardHelper(commentLayout);
        helper.setListener(new KeyboardHelper.Listener() {
            @Override
            public void onKeyboardHide() {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
            }

            @Override
            public void onKeyboardHeight(int height) {

            }
        });
    }

    /**
     * When offline, the WebView is hidden and the error view shown, and the method returns before
     * onFragmentShown, so the state listener is not told.
     */
    @Override
    protected void onLoadData() {
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
            loadingView.setVisibility(View.INVISIBLE);
            return;
        }
        webView.loadUrl(url);
        // The listener hears onFragmentShown only after loadUrl has started.
        if (fragmentListener != null) {
            fragmentListener.onFragmentShown(this);
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment;
    }

    /**
     * Called once for each successful add or delete made in this panel.
     */
    public DrawCommentPageFragment setCommentCountListener(CommentCountListener listener) {
        commentCountListener = listener;
        return this;
    }

    public DrawCommentPageFragment setFragmentListener(FragmentStateListener listener) {
        fragmentListener = listener;
        return this;
    }

    public DrawCommentPageFragment withParams(DPWidgetDrawParams params) {
        return this;
    }

    public DrawCommentPageFragment setDrawItem(DrawItem drawItem) {
        this.drawItem = drawItem;
        return this;
    }

    public DrawCommentPageFragment setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Returns false when a reply fragment is open, after asking it to close. Otherwise it clicks
     * the close view, which goes through the isClosing guard and the exit animation, and returns
     * true. It also returns true before the views exist.
     */
    public boolean onBackPressed() {
        if (commentFragment != null) {
            commentFragment.performClose();
            return false;
        } else if (closeView != null) {
            closeView.performClick();
            return true;
        }
        return true;
    }

    public DrawCommentPageFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    public DrawCommentPageFragment setDataKey(String dataKey) {
        this.dataKey = dataKey;
        return this;
    }

    public DrawCommentPageFragment setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * The bridge is released before the WebView is unbound and destroyed. The view fields are then
     * nulled so later callbacks do not touch a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (jsBridge != null) {
            jsBridge.release();
        }
        WebUtils.unbind(getContext(), webView);
        WebUtils.destroy(webView);
        webView = null;
        titleView = null;
        closeView = null;
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Lets the host keep its own comment total in step; called after a successful add or delete.
     */
    public interface CommentCountListener {
        void onCommentAdded();

        void onCommentRemoved();
    }

    /**
     * Used both by the host of this fragment and, inside jsListener, to track the reply-detail
     * fragment.
     */
    public interface FragmentStateListener {
        void onFragmentShown(BaseFragment2 fragment);

        void onFragmentClosed(BaseFragment2 fragment);
    }
}
