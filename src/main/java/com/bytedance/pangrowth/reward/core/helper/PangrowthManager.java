/*
 * Starts the reward SDK and its optional companion SDKs from one process-wide instance. init
 * stores the config, context and callback in fields, then sets up logging, monitoring and AppLog.
 * If AppLog already has a device id, init runs initCore at once; otherwise it registers an AppLog
 * observer whose did events post initCore to the main thread, and the waitingDid flag lets that
 * happen only once. initCore may start the game SDK, and it stops early in a process whose name
 * contains "miniapp". Otherwise it initializes the red-package SDK, the core proxy, the stored did
 * and finally the DP SDK, whose completion reports the result to the caller. updateAccount
 * forwards account changes to whichever of the game and red-package SDKs are included.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangolin.game.PangrowthGameConfig;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowth.dpsdk.DpInitCallback;
import com.bytedance.pangrowth.dpsdk.DpSdkManager;
import com.bytedance.pangrowth.reward.api.GameConfig;
import com.bytedance.pangrowth.reward.api.IRewardInitCallback;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.WXAuthConfig;
import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowth.reward.utils.RewardUtils;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.RedManager;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.WXAuth;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds the arguments of the last init call so that a deferred initCore, run later from
 * onDidUpdated, sees the same config and context.
 */
public class PangrowthManager {
    /**
     * Set by init and read by initAppLog, onDidUpdated and getRewardConfig; it stays null until
     * init is called.
     */
    private RewardConfig rewardConfig = null;
    private Context context = null;
    /**
     * Last value passed to updateAccount, kept so getAccount can return it; it may be null.
     */
    private PangrowthAccount account = null;
    /**
     * May be null; every place that calls it checks for null first.
     */
    private IRewardInitCallback initCallback = null;

    // 用于标记是否在等待 did 生成
    private boolean waitingDid = false;

    /**
     * The JVM creates the instance when this holder class is first used, which happens on the
     * first getInstance call; class initialization makes this lazy and thread-safe without
     * locking.
     */
    private static class InstanceHolder {
        static final PangrowthManager instance = new PangrowthManager();
    }

    public static PangrowthManager getInstance() {
        return PangrowthManager.InstanceHolder.instance;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private PangrowthManager() {
    }

    // 用于在主线程执行核心初始化逻辑
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Initializes DeviceIdHelper here, before initCore later calls setDid on it; debug configs
     * also raise the logger level to 3.
     */
    private void configureLogging(RewardConfig rewardConfig, Context context) {
        DeviceIdHelper.INSTANCE.init(context);
        if (rewardConfig.isDebug()) {
            RewardLogger.setLogLevel(3);
        }
    }

    /**
     * Returns true only when the process name is non-empty and contains "miniapp"; for example
     * "com.example:miniapp0" gives true, while the main process "com.example" gives false.
     */
    private boolean isMiniApp(Application application) {
        if (!TextUtils.isEmpty(RewardUtils.getProcessName(application))) {
            if (RewardUtils.getProcessName(application).contains("miniapp")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the second half of startup, reached either directly from init or later from
     * onDidUpdated once a did exists. The order matters: the red-package SDK is set up before
     * CoreSdkProxy, and the did is copied into DeviceIdHelper before the DP SDK starts.
     */
    private void initCore(RewardConfig config, Context context) {
        RewardLogger.info("PangrowthManager", "init core");

        //游戏sdk init
        boolean gameSdkIncluded = SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS;
        // The game SDK starts before the miniapp check, so it is also initialized in miniapp
        // processes when both conditions hold.
        if (gameSdkIncluded && config.isInitMicroGame()) {
            initGameSdk((Application) context.getApplicationContext(), config);
        }

        //小程序进程不初始化红包sdk，直接回调成功
        if (isMiniApp((Application) context.getApplicationContext())) {
            if (initCallback != null) {
                initCallback.onInitResult(true);
            }
            return;
        }
        initRedPackage(context, config);

        CoreSdkProxy.INSTANCE.init();

        // 同步 AppLog 的 did
        DeviceIdHelper.INSTANCE.setDid(context, AppLog.getDid());

        // 赋值完did后直接执行dpsdk初始化
        initDpSdk((Application) context.getApplicationContext(), config, new DpInitCallback() {
            @Override
            public void onDpInitResult(boolean success) {
                RewardLogger.info("PangrowthManager", "dpsdk init success: " + success);
                // The caller always gets true here, whatever the DP SDK reported; the real success
                // value only appears in the log line above.
                if (initCallback != null) {
                    initCallback.onInitResult(true);
                }
                RewardLogger.info("PangrowthManager", "init end");

            }
        });
    }

    /**
     * Copies the app id, debug flag, optional video partner and key, and mock session id into the
     * shared DpSdkConfig singleton; a null config leaves it unchanged.
     */
    private void applyDpConfig(Application application, RewardConfig config) {
        if (config == null) {
            return;
        }
        DpSdkConfig dpSdkConfig = DpSdkConfig.INSTANCE;
        dpSdkConfig.setAppId(config.getAppId());
        dpSdkConfig.setDebug(config.isDebug());
        // Partner and secure key are only set when a video config exists; otherwise DpSdkConfig
        // keeps whatever values it already had.
        if (config.getVideoConfig() != null) {
            dpSdkConfig.setPartner(config.getVideoConfig().getDpPartner());
            dpSdkConfig.setSecureKey(config.getVideoConfig().getDpSecureKey());
        }
        dpSdkConfig.setMockSessionId(config.getMockSessionId());
    }

    // did 更新时的逻辑
    private void onDidUpdated() {
        RewardLogger.info("PangrowthManager", "did updated, did = " + AppLog.getDid());
        // AppLog may call both onIdLoaded and onRemoteIdGet. Because the flag is cleared before
        // posting, only the first event schedules initCore, and later events only log.
        if (waitingDid) {
            RewardLogger.info("PangrowthManager", "init after did generated");
            // 避免重复调用
            waitingDid = false;
            // 在主线程调用核心初始化逻辑
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initCore(rewardConfig, context);
                }
            });
        }
    }

    private void initAppLog() {
        // RewardSDK默认执行applog init，若不希望执行，由开发者自己初始化
        if (!rewardConfig.isInitApplog()) {
            RewardLogger.info("PangrowthManager", "applog init by developer");
            return;
        }

        // Builds the AppLog config from the reward app id with the channel "reward_sdk"; it uses
        // the context field, so init must assign that field before calling here.
        InitConfig config = new InitConfig(rewardConfig.getAppId(), "reward_sdk");
        config.setUriConfig(0);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    /**
     * Builds the red-package SDK config from RewardConfig and its RedConfig, then sets up the
     * optional WeChat auth and finally RedManager. getRedConfig is dereferenced without a check,
     * so the config must carry a RedConfig.
     */
    private void initRedPackage(Context context, RewardConfig config) {
        RedConfig redConfig = config.getRedConfig();

        RedPackageConfig redPackageConfig = new RedPackageConfig.Builder()
                .isDebug(config.isDebug())
                .debugSettings(config.getRedConfig().getDebugSettings())
                .redPackageFunction(new RedPacketFunction(redConfig.getCatFunction(), config.getAdVideoEventCallback()))
                .appId(config.getAppId())
                .isPangrowthInnerInitDp(config.isInitDpSDK())
                .isPangrowthInnerInitMicroApp(config.isInitMicroGame()) //游戏sdk
                .accountService(config.getRedConfig().getAccountService())
                .logService(new LuckyCatLogService())
                .setWebviewConfig(new WebviewConfig(redConfig.isNeedPrecreate()))
                .privacyConfig(config.getRedConfig().getPrivacyConfig())
                .setLuckyCatImageLoader(config.getRedConfig().getLuckyCatImageLoader())
                .build();
        RedPackageSDK.init((Application) context.getApplicationContext(), redPackageConfig);

        // autoShow stays false when no red packet config is supplied, and is passed to RedManager
        // at the end.
        boolean autoShow = false;
        if (config.getRedConfig().getRedPacketConfig() != null) {
            autoShow = config.getRedConfig().getRedPacketConfig().autoShowRedPacket();
        }
        // WeChat auth is only set up when a WXAuthConfig is present. Each auth event is forwarded
        // to the developer callback and ignored if that callback is null.
        if (config.getWXAuthConfig() != null) {
            WXAuthConfig wxAuthConfig = config.getWXAuthConfig();
            WXAuthConfig.IAuthCallback callback = wxAuthConfig.getCallback();
            WXAuth wxAuth = WXAuth.getInstance(context);
            wxAuth.setAppId(wxAuthConfig.getAppId());
            RewardLogger.debug("PangrowthManager", "RewardManager: setAppId = " + wxAuthConfig.getAppId());
            wxAuth.addCallback(new WXAuth.AuthCallback() {
                @Override
                public void getCode(WXAuth.Resp resp) {
                    if (callback != null) {
                        callback.getCode(resp);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                }
            });
            // Registration runs after the app id and callback are set, so it uses the configured
            // app id.
            wxAuth.regToWX();
        }
        // Runs last, after RedPackageSDK.init, whether or not WeChat auth was configured.
        RedManager.INSTANCE.init(context, autoShow);
    }

    /**
     * Installs the config adapter on every path, then picks one of three cases. If reward should
     * initialize the DP SDK and it is included, DpSdkManager starts it and reports through the
     * callback. If it is included but started by the developer, only callbacks are injected. If it
     * is absent, success is reported at once.
     */
    private void initDpSdk(Application application, RewardConfig rewardConfig, DpInitCallback dpInitCallback) {
        DpSdkManager dpSdkManager = DpSdkManager.INSTANCE;
        dpSdkManager.setConfigProvider(new DpConfigAdapter(rewardConfig));
        // reward代为初始化dpsdk
        if (rewardConfig.isInitDpSDK() && SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.info("PangrowthManager", "init dpsdk by reward");
            // Here the callback is invoked by DpSdkManager rather than by this method, so
            // initCore's completion waits on it.
            dpSdkManager.init(application, dpInitCallback);
        } else if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            // 开发者在外部初始化了dpsdk
            RewardLogger.info("PangrowthManager", "init dpsdk by developer, just inject callbacks");
            dpSdkManager.injectCallbacks();
            if (dpInitCallback != null) {
                dpInitCallback.onDpInitResult(true);
            }
        } else { // 没有依赖dpsdk
            RewardLogger.info("PangrowthManager", "no dpsdk, just return");
            if (dpInitCallback != null) {
                dpInitCallback.onDpInitResult(true);
            }
        }
    }

    /**
     * Delegates to CoreSdkProxy without touching the stored did or the waitingDid flag.
     */
    public void bindDid(Context context, String did) {
	    CoreSdkProxy.INSTANCE.bindDid(context, did);
	}

    /**
     * Entry point; later calls overwrite the stored config, context and callback. Monitoring and
     * AppLog start before the did check, so AppLog can begin producing the did this method may
     * wait for.
     */
    public void init(RewardConfig rewardConfig, Context context, IRewardInitCallback initCallback) {
        this.rewardConfig = rewardConfig;
        this.context = context;
        this.initCallback = initCallback;

        configureLogging(rewardConfig, context);
        RewardLogger.info("PangrowthManager", "init start");

        MonitorEventSender.init(context);
        MonitorEventSender.setAppId(context, Integer.valueOf(rewardConfig.getAppId()));

        initAppLog();

        // Runs before the did branch, so DpSdkConfig is filled on both the immediate path and the
        // deferred path.
        applyDpConfig((Application) context.getApplicationContext(), rewardConfig);
        // 尝试获取 did，检查是否已生成
        if (AppLog.getDid() == null || AppLog.getDid().isEmpty()) {
            // Set before the observer is registered, so a did event arriving right away still
            // finds the flag true and triggers initCore.
            waitingDid = true;
            RewardLogger.info("PangrowthManager", "did not generated, wait for it");
            // 注册 DataObserver 监听 did 刷新事件
            IDataObserver dataObserver = new IDataObserver() {
                @Override
                public void onIdLoaded(String did, String iid, String ssid) {
                    onDidUpdated();
                }

                @Override
                public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
                    onDidUpdated();
                }

                @Override
                public void onRemoteConfigGet(boolean changed, JSONObject config) {

                }

                @Override
                public void onAbVidsChange(String vids, String extVids) {

                }

                @Override
                public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {

                }
            };
            // After the deferred init has run, the observer stays registered; further did events
            // reach onDidUpdated but find waitingDid false and only log.
            AppLog.addDataObserver(dataObserver);
        } else {
            // 如果已经生成了 did，则直接执行核心初始化逻辑
            waitingDid = false;
            RewardLogger.info("PangrowthManager", "did already generated, init immediately");
            initCore(rewardConfig, context);
        }
    }

    /**
     * Stores the account, then pushes it to each included SDK. The game SDK receives toUserInfo's
     * result, which is null when the account or its user id is invalid.
     */
    public void updateAccount(PangrowthAccount account) {
        this.account = account;
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthGameSDK.updateUserInfo(toUserInfo(account));
        }
        if (SDKIncludeUtils.getPartnerLuckycatStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RedPackageSDK.applyAccount(account);
        }
    }

    public boolean isReady(Context context) {
        return CoreSdkProxy.INSTANCE.isReady(context);
    }

    /**
     * Only strictly positive ids count; 0 and negative values are treated as no user.
     */
    private boolean isValidUserId(long userId) {
        return userId > 0L;
    }

    /**
     * Maps an account to the game SDK's UserInfo; for example, user id 12345 becomes userId
     * "12345". Avatar and nickname are always empty strings, and a null account or non-positive id
     * gives null.
     */
    public UserInfo toUserInfo(PangrowthAccount serviceAccountInfo) {
        if (serviceAccountInfo == null || !isValidUserId(serviceAccountInfo.getUserId())) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.avatarUrl = "";
        userInfo.isLogin = serviceAccountInfo.isLogin();
        userInfo.nickName = "";
        userInfo.userId = String.valueOf(serviceAccountInfo.getUserId());
        userInfo.sessionId = serviceAccountInfo.getSessionId();
        return userInfo;
    }

    public PangrowthAccount getAccount() {
        return account;
    }

    public RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    /**
     * Delegates to RedPackageSDK; the fragment comes from that SDK, so it depends on
     * initRedPackage having run.
     */
    public IPangrowthTaskTabFragment getTaskTabFragment() {
        return RedPackageSDK.getFragment();
    }

    /**
     * Public and checks SDK inclusion itself, unlike the caller in initCore. A missing GameConfig
     * makes it return silently, without logging "begin" or "end".
     */
    public void initGameSdk(Application application, RewardConfig config) {

        RewardLogger.info("PangrowthManager", "initGameSdk start:" + SDKIncludeUtils.getPangrowthGameSDKStatus().toString());
        boolean gameSdkIncluded = SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS;

        if (gameSdkIncluded) {

            RewardLogger.info("PangrowthManager", "initGameSdk :" + (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS));
            GameConfig gameConfig = config.getGameConfig();
            if (gameConfig == null) {
                return;
            }

            RewardLogger.info("PangrowthManager", "initGameSdk begin");
            AbsLoginService loginService = null;
            if (gameConfig.getGameLoginService() != null) {
                // The wrapper calls gameConfig.getGameLoginService() on every call instead of
                // holding the service object itself.
                loginService = new AbsLoginService() {
                    @Override
                    public boolean handleMicroGameActivityLoginResult(final int requestCode, final int resultCode, final Intent data) {
                        return gameConfig.getGameLoginService().handleMicroGameActivityLoginResult(requestCode, resultCode, data);
                    }

                    @Override
                    public boolean login(final Context context, final PangrowthLoginType loginType, final HashMap<String, Object> loginParams) {
                        return gameConfig.getGameLoginService().login(context, loginType, loginParams);
                    }
                };
            } else {
                // With no game login service, null is passed to the builder as absLoginService.
                RewardLogger.warn("PangrowthManager", "initGameSdk loginService is null");
            }
            // Forwards the shared ad callback, debug flag and app id from RewardConfig, and every
            // other setting from GameConfig, into the game SDK's builder.
            PangrowthGameSDK.init(application, new PangrowthGameConfig.Builder()
                    .AdVideoEventCallback(config.getAdVideoEventCallback())
                    .absLoginService(loginService)
                    .debug(config.isDebug())
                    .appId(config.getAppId())
                    .excitingVideoId(gameConfig.getExcitingVideoId())
                    .hideFeedbackMenu(gameConfig.isHideFeedbackMenu())
                    .absGameProvider(gameConfig.getGameProvider())
                    .hideShareMenu(gameConfig.isHideShareMenu())
                    .expressViewAcceptedHeight(gameConfig.getExpressViewAcceptedHeight())
                    .expressViewAcceptedWidth(gameConfig.getExpressViewAcceptedWidth())
                    .imageAcceptedHeight(gameConfig.getImageAcceptedHeight())
                    .imageAcceptedWith(gameConfig.getImageAcceptedWith())
                    .siteId(gameConfig.getSiteId())
                    .channel(gameConfig.getChannel())
                    .hostAppName(gameConfig.getHostAppName())
                    .versionCode(gameConfig.getVersionCode())
                    .versionName(gameConfig.getVersionName())
                    .fileProviderAuthority(gameConfig.getFileProviderAuthority())
                    .build());
            RewardLogger.info("PangrowthManager", "initGameSdk end");
        }
    }
}
