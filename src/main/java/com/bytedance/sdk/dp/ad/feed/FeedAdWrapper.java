/*
 * Adapts an SDK feed ad to the AbstractAd contract, passing each getter through to the wrapped ad
 * and falling back to an empty string, null or zero when no ad is held. Interaction and video
 * events from the SDK are re-delivered to the caller's listeners, with the SDK's ad freshly
 * wrapped for each event. Video progress reported by the SDK is stored on this wrapper so that
 * later pause and completion events can report it.
 */
package com.bytedance.sdk.dp.ad.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.ad.base.AbstractAd;
import com.bytedance.sdk.dp.ad.base.AdCallbacks;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedAdWrapper extends AbstractAd {

    /**
     * May be null; getSource and getExtraInfo hand it straight to AdUtils, while every other
     * method checks for null before use.
     */
    private TTFeedAd feedAd;

    /**
     * Last playback position seen in onProgressUpdate and reported on pause; it stays zero until
     * the first update arrives.
     */
    private long progress;
    /**
     * Supplied by the caller and returned unchanged by getCreateTime.
     */
    private long createTime;

    public FeedAdWrapper(TTFeedAd ad, long createTime) {
        this.feedAd = ad;
        this.createTime = createTime;
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdCallbacks.InteractionListener listener) {
        if (feedAd == null) {
            return;
        }
        // Each callback wraps the SDK's ad in a new NativeAdWrapper, so listeners receive a
        // different object on every event rather than this wrapper.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                listener.onAdClicked(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                listener.onAdCreativeClick(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                listener.onAdShow(new NativeAdWrapper(ad));
            }
        });
    }

    public List<AdCallbacks.AdImage> getImages() {
        // An empty SDK list gives null rather than an empty list, so callers must check for null.
        if (feedAd == null || feedAd.getImageList() == null || feedAd.getImageList().isEmpty()) {
            return null;
        }

        List<AdCallbacks.AdImage> images = new ArrayList<>();
        for (TTImage image : feedAd.getImageList()) {
            images.add(new ImageItemWrapper(image));
        }
        return images;
    }

    @Override
    public String getTitle() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getTitle();
    }

    @Override
    public String getButtonText() {
        if (feedAd == null) {
            return "";
        }

        return feedAd.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdLogo();
    }

    @Override
    public View getAdView() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdView();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getSource() {
        return AdUtils.resolveSource(feedAd);
    }

    @Override
    public String getIconUrl() {
        if (feedAd == null || feedAd.getIcon() == null) {
            return null;
        }
        return feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getDescription() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getDescription();
    }

    @Override
    public String getVideoCoverUrl() {
        if (feedAd == null || feedAd.getVideoCoverImage() == null) {
            return null;
        }
        // The cover image URL is preferred, then the first image with a non-empty URL; if the
        // cover image object itself is null, null is returned without trying the images.
        if (!TextUtils.isEmpty(feedAd.getVideoCoverImage().getImageUrl())) {
            return feedAd.getVideoCoverImage().getImageUrl();
        }
        List<AdCallbacks.AdImage> images = getImages();
        if (images != null && !images.isEmpty()) {
            for (AdCallbacks.AdImage image : images) {
                if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                    return image.getImageUrl();
                }
            }
        }
        return null;
    }

    @Override
    public long getVideoDuration() {
        if (feedAd == null) {
            return 0;
        }
        long duration = (long) feedAd.getVideoDuration();
        // Values below 1000 are taken as seconds and converted to milliseconds
        if (duration < 1000) {
            // For example, 15 becomes 15000, while 1500 is returned unchanged and 0 stays 0.
            return duration * 1000L;
        }
        return duration;
    }

    @Override
    public AdCallbacks.VideoItem getVideo() {
        if (feedAd == null || feedAd.getCustomVideo() == null) {
            return null;
        }
        return new CustomVideoWrapper(feedAd.getCustomVideo());
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return AdUtils.resolveExtraInfo(feedAd);
    }

    @Override
    public void setVideoCallback(AdCallbacks.VideoCallback callback) {
        // With no ad or no callback, the method returns without registering any listener.
        if (feedAd == null || callback == null) {
            return;
        }

        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                // Video events wrap the SDK's ad in a new FeedAdWrapper stamped with the time of
                // the event, so its getCreateTime differs from this wrapper's.
                callback.onVideoStart(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                // The progress and duration passed here are the values stored by the most recent
                // onProgressUpdate, or zero if none has arrived.
                callback.onVideoPaused(new FeedAdWrapper(ad, System.currentTimeMillis()), progress, duration);
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                callback.onVideoContinue(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                callback.onProgressUpdate(current, duration);
                // The values are stored after forwarding, and the pause and complete callbacks
                // report them later.
                progress = current;
                // The qualified name is needed because the parameter of the same name would
                // otherwise shadow the field.
                FeedAdWrapper.this.duration = duration;
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                // Completion reports the duration from the last progress update rather than a
                // value read from the SDK ad.
                callback.onVideoComplete(new FeedAdWrapper(ad, System.currentTimeMillis()), duration);
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                callback.onVideoError(errorCode, extraCode);
            }

            @Override
            public void onVideoLoad(TTFeedAd ad) {
                callback.onVideoLoad(new FeedAdWrapper(ad, System.currentTimeMillis()));
            }
        });
    }
}
