/*
 * Shows the user's balance and a fixed, non-scrolling list of withdrawal tasks, and runs a
 * withdrawal flow that checks the task's state, its progress, a 30-second cooldown and a WeChat
 * login in turn. User info from the activity-scoped GuessViewModel drives the sign/draw button.
 * The fragment's TaskViewModel supplies the task data, holds the current login entity and performs
 * the withdraw call. Each onResume reloads tasks and restores the saved login from SPHelper. A
 * successful withdrawal records its time and shows a success dialog, and dismissing that dialog
 * reloads both user info and tasks.
 */
package com.gartazo.android.fragment

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.gartazo.android.BR
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.LotteryActivity
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.adapter.FeatureTaskAdapter
import com.gartazo.android.databinding.DialogExitBinding
import com.gartazo.android.databinding.DialogWithdrawFailBinding
import com.gartazo.android.databinding.DialogWithdrawProcessBinding
import com.gartazo.android.databinding.DialogWithdrawRulesBinding
import com.gartazo.android.databinding.DialogWithdrawSucceedBinding
import com.gartazo.android.databinding.FragmentFeatureTaskBinding
import com.gartazo.android.net.model.Task
import com.gartazo.android.utils.ADNHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.showWechatLoginDialog
import com.gartazo.android.vm.GuessViewModel
import com.gartazo.android.vm.TaskViewModel
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.YWXLoginManager

import io.michaelrocks.paranoid.Deobfuscator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeatureTaskFragment : BaseFragment<FragmentFeatureTaskBinding, TaskViewModel>(R.layout.fragment_feature_task) {
    /**
     * Scoped to the host activity, so this fragment shares user info with other fragments of the
     * same activity and can trigger its reload.
     */
    private val guessViewModel by activityViewModels<GuessViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs on every userInfo change and rebuilds the button's text, background, colour and
        // click listener from scratch, so a stale listener never remains.
        guessViewModel.userInfo.observe(this) { userInfo ->
            dataBinding.tvMoney.text = "${userInfo.money}元"
            val btnSign = dataBinding.btnSign
            // Picks the mode by sign count: sign_count 6 stays in the sign branch, while 7 or more
            // switches to the draw branch.
            if (userInfo.sign_count <= 6) {
                val signed = userInfo.signed_today == 1
                btnSign.setBackgroundResource(if (signed) R.drawable.center_yitixian else R.drawable.center_lijitixian)
                btnSign.text = if (signed) Deobfuscator.getString(-8941086124843467865L) else Deobfuscator.getString(-8941086142023337049L)
                val res = btnSign.resources
                btnSign.setTextColor(if (signed) res.getColor(R.color.black) else res.getColor(R.color.white))
                btnSign.setOnClickListener {
                    if (signed) {
                        (activity as? MainActivity)?.selectTab(0)
                    } else {
                        (activity as? MainActivity)?.selectTab(0)
                    }
                }
            } else {
                // Only draw == 1 counts as drawn; any other value makes the button open the
                // lottery.
                val drawed = userInfo.draw == 1
                btnSign.text = if (drawed) Deobfuscator.getString(-8941086159203206233L) else Deobfuscator.getString(-8941086176383075417L)
                btnSign.setBackgroundResource(if (drawed) R.drawable.center_yitixian else R.drawable.center_lijitixian)
                val res = btnSign.resources
                btnSign.setTextColor(if (drawed) res.getColor(R.color.black) else res.getColor(R.color.white))
                btnSign.setOnClickListener {
                    if (drawed) {
                        (activity as? MainActivity)?.selectTab(0)
                    } else {
                        LotteryActivity.Launcher.start(requireContext())
                    }
                }
            }
        }
        // 点击账户，登录
        dataBinding.ivAvatar.setOnClickListener {
            // When an entity is already stored, tapping the avatar does nothing; the login dialog
            // appears only while logged out.
            if (viewModel.userEntity == null) {
                showWechatLoginDialog(requireActivity()) {
                    //执行微信登录方法
                    wxLogin()
                }
            }
        }
        // 点击规则
        dataBinding.tvRules.setOnClickListener {
            showRulesDialog()
        }
        dataBinding.tvNickname.setOnClickListener {
            // Forwards to the avatar, so the nickname shares the same login behaviour.
            dataBinding.ivAvatar.performClick()
        }
        // 列表
        val adapter = FeatureTaskAdapter(
            requireContext(),
            R.layout.item_feature_task_speed,
            BR.taskItem,
            ArrayList<Task>()
        ) { view, position, data ->
            SoundManager.playBtnNormal()
            // Items in state 2 only play the click sound and ignore the tap.
            if (data.state == 2) return@FeatureTaskAdapter

            // Unfinished tasks only show their progress. For example, money 0.3 with progress 80f
            // opens the progress dialog and stops here.
            if (data.progress < 100f) {
                showWithdrawProcessDialog(data.money, data.progress)
                return@FeatureTaskAdapter
            }

            // Reads the timestamp written after the last successful withdrawal under the same key.
            val lastTime = SPHelper.getLong(Deobfuscator.getString(-8941060269140345945L))
            // Enforces a 30-second gap. If the last withdrawal was at t, a tap at t+20000 ms shows
            // the exit dialog, while a tap at t+31000 ms goes on. With ads disabled,
            // showExitDialog returns at once, so the tap shows nothing.
            if (System.currentTimeMillis() - lastTime < 30000) {
                // 距上次提现不足30秒
                showExitDialog()
                return@FeatureTaskAdapter
            }
            // Requires a login. When viewModel.userEntity is null, the elvis branch offers the
            // WeChat login dialog instead.
            viewModel.userEntity?.let { entity ->
                if (data.progress < 100f) {
                    (requireActivity() as? MainActivity)?.showSpeedWithdrawDialog()
                } else {
                    val money = data.money
                    //如果绑定了微信，直接发起提现请求
                    viewModel.withdraw(
                        IdiomApp.instance.OAID,
                        money,
                        entity.openid
                    ) { response ->
                        if (response == null) {
                            // A null response gets the fail dialog with its default message; a
                            // non-zero code shows the server's msg instead.
                            showWithdrawFailDialog(money)
                        } else if (response.code == 0) {
                            //成功
                            SPHelper.putLong(
                                Deobfuscator.getString(-8941060269140345945L),
                                System.currentTimeMillis()
                            ) // 记录时间
                            // Only this success path stores the timestamp, so failed or null
                            // responses never start the cooldown checked above.
                            showWithdrawSucceed(money)

                        } else {
                            //失败
                            showWithdrawFailDialog(money, response.msg)
                        }
                    }
                }
            } ?: showWechatLoginDialog(requireActivity()) {
                wxLogin()
            }
        }
        // Returning false stops the RecyclerView from scrolling vertically by itself, so drag
        // gestures are left to its parents.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        dataBinding.rvTask.layoutManager = layoutManager
        dataBinding.rvTask.adapter = adapter
        // Also writes tvMoney, so the balance shows whichever of the two observers fired last.
        viewModel.taskInfo.observe(this) { data ->
            dataBinding.tvMoney.text = "${data.money}元"
            dataBinding.tvLimitTimes.text = "${data.limit_times}次"
            // 刷新列表
            adapter.replaceList(data.task)
        }
        //显示广告
        if (AdConfig.isAdEnabled()) {
            ADNHelper.showTemplate(dataBinding.adContainer)
        }
    }

    /**
     * Runs on every return to the fragment, so tasks and login state are refreshed after another
     * screen or app was used.
     */
    override fun onResume() {
        super.onResume()
        //查询任务
        viewModel.loadData(IdiomApp.instance.OAID)
        //自动登录
        val userJson = SPHelper.getUserJson()
        // Replaces the in-memory entity with the stored one. Gson returns null for a null JSON
        // string, which then counts as logged out.
        viewModel.userEntity = Gson().fromJson(userJson, UserEntity::class.java)
        val entity = viewModel.userEntity ?: kotlin.run {
            // With no login, the default avatar is restored and the method returns before any
            // Glide load or nickname update.
            dataBinding.ivAvatar.setImageResource(R.drawable.mine_tuoxiang)
            return
        }

        Glide.with(requireContext())
            .load(entity.headimgurl)
            .circleCrop()
            .placeholder(R.drawable.mine_tuoxiang)
            .into(dataBinding.ivAvatar)
        dataBinding.tvNickname.text = entity.nickname
    }


    /**
     * 微信登录
     */
    private fun wxLogin() {
        // A false result is treated as WeChat being unavailable, and only a toast is shown.
        val isReg = YWXLoginManager.init(
            requireContext(),
            AdConfig.getWxAppId(),
            AdConfig.getWxAppSecret()
        )

        if (!isReg) {
            //未安装微信，弹出安装微信
            Toast.makeText(context, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
        } else {
            // A null entity leaves the state unchanged. Otherwise the entity is kept in memory and
            // saved as JSON, so onResume can restore it later.
            YWXLoginManager.login { json, entity ->
                if (entity != null) {
                    viewModel.userEntity = entity
                    SPHelper.putUserJson(json) // 保存微信登录信息
                    // The view updates run on the main thread inside the fragment's lifecycle
                    // scope, so they are cancelled once that lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // requireContext throws IllegalStateException if the fragment has been
                        // detached by the time this runs; the catch only prints such errors.
                        try {
                            // 登录成功
                            Glide.with(requireContext())
                                .load(entity.headimgurl)
                                .circleCrop()
                                .placeholder(R.drawable.mine_tuoxiang)
                                .into(dataBinding.ivAvatar)
                            // The account is bound on the server with OAID, openid and nickname
                            // after the profile is shown.
                            dataBinding.tvNickname.text = entity.nickname
                            // 绑定微信
                            viewModel.loginWechat(IdiomApp.instance.OAID, entity.openid, entity.nickname)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示规则说明弹出
     */
    private fun showRulesDialog() {
        // Every dialog method starts with this guard, because requireActivity would throw once the
        // fragment is no longer attached.
        if (!isAdded || activity == null) return
        BaseDialog<DialogWithdrawRulesBinding>(
            requireActivity(),
            R.layout.dialog_withdraw_rules,
        ).apply {
            dialogBinding.btnClose.setOnClickListener {
                dismiss()
            }
            if (AdConfig.isAdEnabled())
                ADNHelper.showTemplate(dialogBinding.adContainer)
            show()
        }
    }

    /**
     * 提现失败弹出
     */
    private fun showWithdrawFailDialog(
        money: Float,
        msg: String = Deobfuscator.getString(-8941085055396611161L)
    ) {
        if (!isAdded || activity == null) return
        SoundManager.playDialogWithdrawFail()
        BaseDialog<DialogWithdrawFailBinding>(
            requireActivity(),
            R.layout.dialog_withdraw_fail,
        ).apply {
            // Builds the amount as a prefix, the float and "元"; money 0.3f gives the prefix
            // followed by "0.3元".
            dialogBinding.tvAmount.text = Deobfuscator.getString(-8941084883597919321L) + money + "元"
            dialogBinding.tvMessage.text = msg
            dialogBinding.btnClose.setOnClickListener { dismiss() }
            dialogBinding.btnConfirm.setOnClickListener {
                SoundManager.playBtnNormal()
                (this@FeatureTaskFragment.requireActivity() as? MainActivity)?.selectTab(0)
                dismiss()
            }
            if (AdConfig.isAdEnabled())
                ADNHelper.showTemplate(dialogBinding.adContainer)
            show()
        }
    }

    /**
     * 提现退出弹出
     */
    private fun showExitDialog() {
        if (!isAdded || activity == null) return
        // This dialog is shown only when ads are enabled.
        if (!AdConfig.isAdEnabled()) return
        BaseDialog<DialogExitBinding>(
            requireActivity(),
            R.layout.dialog_exit,
        ).apply {
            dialogBinding.tvContent.text = Deobfuscator.getString(-8941085622332294233L)
            dialogBinding.tvConfirm.text = Deobfuscator.getString(-8941085643807130713L)
            dialogBinding.btnClose.setOnClickListener {
                dismiss()
            }
            if (AdConfig.isAdEnabled())
                ADNHelper.showTemplate(dialogBinding.adContainer)
            show()
        }
    }

    /**
     * 提现进度未完成
     */
    private fun showWithdrawProcessDialog(money: Float, progress: Float) {
        if (!isAdded || activity == null) return
        BaseDialog<DialogWithdrawProcessBinding>(
            requireActivity(),
            R.layout.dialog_withdraw_process,
        ).apply {
            dialogBinding.tvAmount.text = Deobfuscator.getString(-8941085137000989785L) + money + "元"
            dialogBinding.btnClose.setOnClickListener { dismiss() }
            // Appends the raw float, so progress 85.5f is shown as the prefix followed by "85.5%".
            dialogBinding.tvProgress.text = Deobfuscator.getString(-8941085171360728153L) + progress + "%"
            dialogBinding.btnConfirm.setOnClickListener {
                SoundManager.playBtnNormal()
                (this@FeatureTaskFragment.requireActivity() as? MainActivity)?.selectTab(0)
                // The interstitial is launched on confirm without the isAdEnabled check that
                // guards the template ad.
                ADNHelper.launchInterstitialAd(requireActivity())
                dismiss()
            }
            if (AdConfig.isAdEnabled())
                ADNHelper.showTemplate(dialogBinding.adContainer)
            show()
        }
    }

    /**
     * 提现成功
     */
    private fun showWithdrawSucceed(money: Float) {
        if (!isAdded || activity == null) return
        SoundManager.playDialogMoneyReach()
        BaseDialog<DialogWithdrawSucceedBinding>(
            requireActivity(),
            R.layout.dialog_withdraw_succeed,
        ).apply {
            // For money 0.3f this shows "￥0.3元".
            dialogBinding.tvAmount.text = "￥${money}元"
            dialogBinding.tvAppName.text = getString(R.string.app_name) + Deobfuscator.getString(-8941084647374718041L)
            dialogBinding.btnClose.setOnClickListener {
                dismiss()
                (requireActivity() as? MainActivity)?.selectTab(0)
            }
            dialogBinding.btnConfirm.setOnClickListener {
                SoundManager.playBtnNormal()
                dismiss()
                (requireActivity() as? MainActivity)?.let {
                    it.selectTab(0)
                    it.selectTab(0)
                }
            }
            // Runs on every dismissal, whichever button caused it. It reloads user info in the
            // shared GuessViewModel, whose observer rebuilds the sign button, and it refreshes the
            // task list.
            setOnDismissListener {
                guessViewModel.loadUserInfo(IdiomApp.instance.OAID)
                //获取任务
                viewModel.loadData(IdiomApp.instance.OAID)
            }
            if (AdConfig.isAdEnabled())
                ADNHelper.showTemplate(dialogBinding.adContainer)
            show()
        }
    }
}
