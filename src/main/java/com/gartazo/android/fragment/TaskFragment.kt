/*
 * Shows the user's balance and a list of withdrawal tasks, and runs WeChat login and cash
 * withdrawal from that list. initView sets up observers on the activity-shared GuessViewModel and
 * on this fragment's TaskViewModel. It also builds the task list, whose item clicks lead to a
 * progress dialog, a login prompt, the activity's speed-withdraw dialog or a withdraw request.
 * onResume reloads task data and rebuilds the logged-in WeChat user from JSON stored by SPHelper
 * into viewModel.userEntity, which wxLogin also sets after a new login. The success dialog
 * refreshes both view models when it is dismissed.
 */
package com.gartazo.android.fragment

import lib.text.strings.StringDecoder
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gartazo.android.BR
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.adapter.TaskAdapter
import com.gartazo.android.databinding.DialogWechatLoginBinding
import com.gartazo.android.databinding.DialogWithdrawFailBinding
import com.gartazo.android.databinding.DialogWithdrawProcessBinding
import com.gartazo.android.databinding.DialogWithdrawRulesBinding
import com.gartazo.android.databinding.DialogWithdrawSucceedBinding
import com.gartazo.android.databinding.FragmentTaskBinding
import com.gartazo.android.net.model.Task
import com.gartazo.android.user.UserInfoActivity
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.getWxAppId
import com.gartazo.android.utils.getWxSecret
import com.gartazo.android.utils.isInsideAdPermitted
import com.gartazo.android.vm.GuessViewModel
import com.gartazo.android.vm.TaskViewModel
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.YWXLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class TaskFragment : BaseFragment<FragmentTaskBinding, TaskViewModel>(R.layout.fragment_task) {
    /**
     * Scoped to the hosting activity, so this instance and its userInfo are shared with any other
     * fragment of the same activity that asks for it.
     */
    private val guessViewModel: GuessViewModel by activityViewModels()


    override fun initView(bundle: Bundle?) {
        // Both this observer and the taskInfo observer write tvMoney, so the text shows whichever
        // source emitted last.
        guessViewModel.userInfo.observe(this) {
            dataBinding.tvMoney.text = "${it.money}元"
        }
        dataBinding.ivAvatar.setOnClickListener {
            // userEntity is non-null only after onResume found a stored user or wxLogin succeeded;
            // when it is null, the tap starts login instead of opening the profile screen.
            val user = viewModel.userEntity
            if (user != null) {
                UserInfoActivity.start(requireActivity(), user.nickname, user.headimgurl, user.sex, user.city)
            } else {
                wxLogin()
            }

        }
        dataBinding.btnRules.setOnClickListener {
            showWithdrawRulesDialog()
        }
        dataBinding.tvNickname.setOnClickListener {
            // Forwards to the avatar listener so both views follow the same logged-in or
            // logged-out branch.
            dataBinding.ivAvatar.performClick()
        }

        // Click decision for a task, for example: progress 60 opens the progress dialog for 60. At
        // progress 100 with a user and withdraw_chance 0, MainActivity's speed-withdraw dialog
        // opens. With withdraw_chance 1 or more, a withdraw request is sent.
        val adapter = TaskAdapter(requireContext(), R.layout.item_task_speed, BR.task, ArrayList<Task>()) { _, _, task ->
            EventTracker.trackClick()
            // Tasks with state 2 take no action on click.
            if (task.state == 2) {

            } else {
                if (task.progress < 100) {
                    showWithdrawProcess(task.money, task.progress)
                } else {
                    val user = viewModel.userEntity

                    if (user != null) {
                        // A missing userInfo counts as zero chances, so no withdraw request is
                        // sent before GuessViewModel has loaded the user info.
                        val chance = guessViewModel.userInfo.value?.withdraw_chance ?: 0
                        if (chance < 1) {
                            // When the host is not MainActivity, the WeChat login dialog is shown
                            // instead of the speed-withdraw dialog.
                            val act = requireActivity()
                            if (act is MainActivity) {
                                act.showSpeedWithdrawDialog()
                            } else {
                                showWechatLoginDialog()
                            }
                        } else {
                            // Captured so that the callback reports the amount that was actually
                            // requested.
                            val pendingMoney = task.money
                            // A null response shows the failure dialog with its default message.
                            // Code 0 shows success. Any other code shows failure with the server's
                            // msg.
                            viewModel.withdraw(IdiomApp.instance().getOAID(), pendingMoney, user.openid) { rsp ->
                                if (rsp == null) {
                                    showWithdrawFail(pendingMoney)
                                } else {
                                    if (rsp.code == 0) {
                                        showWithdrawSucceed(pendingMoney)
                                    } else {
                                        showWithdrawFail(pendingMoney, rsp.msg)
                                    }
                                }

                            }
                        }
                    } else {

                        showWechatLoginDialog()
                    }
                }
            }
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.adapter = adapter
        // Each emission replaces the whole adapter list and rewrites the balance and the
        // remaining-times text.
        viewModel.taskInfo.observe(this) { info ->
            dataBinding.tvMoney.text = "${info.money}元"
            dataBinding.tvLimitTimes.text = "${info.limit_times}次"
            adapter.updateList(info.task)
        }

        //模板信息流广告
        if (isInsideAdPermitted()) {
            AdHelper.loadTemplateAd(dataBinding.adContainer)
        }
    }

    private fun wxLogin() {
        // A false result from init is treated as WeChat being unavailable, so a toast is shown and
        // no login is attempted.
        if (!YWXLoginManager.init(requireContext(), getWxAppId(), getWxSecret())) {
            Toast.makeText(context, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
        } else {
            // A null user returns early and leaves the current userEntity and stored JSON
            // unchanged.
            YWXLoginManager.login callback@{ json, user ->
                if (null == user) {
                    return@callback
                }
                // The raw JSON is stored so that onResume can rebuild the same UserEntity with
                // Gson on later visits.
                viewModel.userEntity = user
                SPHelper.putUserJson(json)
                // The UI work runs on Main inside lifecycleScope, so it is cancelled if the
                // fragment's lifecycle ends first. Exceptions from view or context access are
                // caught and printed.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        Glide.with(requireContext()).load(user.headimgurl).circleCrop()
                            .placeholder(R.drawable.mine_tuoxiang)
                            .into(dataBinding.ivAvatar)
                        dataBinding.tvNickname.text = user.nickname
                        // Registers the WeChat openid and nickname with the backend together with
                        // the device OAID.
                        viewModel.loginWechat(IdiomApp.instance().getOAID(), user.openid, user.nickname)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance and task list refresh after returning from other
        // screens.
        viewModel.loadData(IdiomApp.instance().getOAID())
        val json = SPHelper.getUserJson()
        // With no stored JSON, Gson returns null for a null input. That null clears userEntity,
        // and the else branch then shows the logged-out avatar and text.
        val user = Gson().fromJson(json, UserEntity::class.java)
        viewModel.userEntity = user
        if (user != null) {
            Glide.with(requireContext())
                .load(user.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.mine_tuoxiang)
                .into(dataBinding.ivAvatar)

            dataBinding.tvNickname.text = user.nickname
        } else {
            dataBinding.ivAvatar.setImageResource(R.drawable.mine_tuoxiang)
            dataBinding.tvNickname.setText(R.string.click_login)
        }
    }

    private fun showWechatLoginDialog() {
        // The Login button dismisses the dialog before calling wxLogin, so the prompt is closed
        // when the WeChat flow starts.
        val dialog = BaseDialog<DialogWechatLoginBinding>(requireActivity(), R.layout.dialog_wechat_login)
        dialog.dialogBinding.btnLogin.setOnClickListener {
            EventTracker.trackClick()
            dialog.dismiss()
            wxLogin()
        }
        dialog.dialogBinding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showWithdrawRulesDialog() {
        // Each dialog builder checks attachment first because requireActivity throws when the
        // fragment is detached, which can happen when a withdraw callback arrives late.
        if (isAdded && activity != null) {

            val dialog = BaseDialog<DialogWithdrawRulesBinding>(requireActivity(), R.layout.dialog_withdraw_rules)
            dialog.dialogBinding.btnConfirm.setOnClickListener {
                dialog.dismiss()
            }
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialog.dialogBinding.adContainer)
            }
            dialog.show()
        }
    }

    /**
     * msg defaults to a fixed text when no server message exists, as with a null withdraw
     * response.
     */
    private fun showWithdrawFail(money: Float, msg: String = StringDecoder.decode(-12494647775995L)) {
        if (isAdded && activity != null) {

            EventTracker.trackWithdrawFailShow()
            val dialog = BaseDialog<DialogWithdrawFailBinding>(requireActivity(), R.layout.dialog_withdraw_fail)
            // The amount is concatenated as a Float, so 0.3 appears as "0.3元" after the prefix.
            dialog.dialogBinding.tvMessage.text = StringDecoder.decode(-12322849084155L) + money + "元"
            dialog.dialogBinding.tvContent.text = msg
            dialog.dialogBinding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.dialogBinding.btnConfirm.setOnClickListener {
                EventTracker.trackClick()
                (requireActivity() as? MainActivity)?.selectTab(0)
                dialog.dismiss()
            }
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialog.dialogBinding.adContainer)
            }
            dialog.show()
        }

    }

    /**
     * percent is printed as a raw Float, so 45 appears as "45.0%".
     */
    private fun showWithdrawProcess(money: Float, percent: Float) {
        if (isAdded && activity != null) {

            val dialog = BaseDialog<DialogWithdrawProcessBinding>(requireActivity(), R.layout.dialog_withdraw_process)
            dialog.dialogBinding.tvProgressMoney.text = StringDecoder.decode(-12576252154619L) + money + "元"
            dialog.dialogBinding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.dialogBinding.tvProgressPercent.text = StringDecoder.decode(-12610611892987L) + percent + "%"
            dialog.dialogBinding.btnConfirm.setOnClickListener {
                EventTracker.trackClick()
                (requireActivity() as? MainActivity)?.selectTab(0)
                dialog.dismiss()
            }
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialog.dialogBinding.adContainer)
            }
            dialog.show()
        }
    }

    private fun showWithdrawSucceed(money: Float) {
        if (isAdded && activity != null) {
            EventTracker.trackWithdrawSucceedShow()
            val dialog = BaseDialog<DialogWithdrawSucceedBinding>(requireActivity(), R.layout.dialog_withdraw_succeed)
            // For example, a money value of 0.3 renders as "￥0.3元".
            dialog.dialogBinding.tvAmount.text = "￥${money}元"
            dialog.dialogBinding.tvAppName.text = getString(R.string.app_name) + StringDecoder.decode(-12086625882875L)
            dialog.dialogBinding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.dialogBinding.btnConfirm.setOnClickListener {
                EventTracker.trackClick()
                (requireActivity() as? MainActivity)?.selectTab(0)
                dialog.dismiss()
            }
            // Runs however the dialog closes (close, confirm or back), so the balance,
            // withdraw_chance and task progress reload after a completed withdrawal.
            dialog.setOnDismissListener {
                guessViewModel.loadUserInfo(IdiomApp.instance().getOAID())
                viewModel.loadData(IdiomApp.instance().getOAID())
            }
            if (isInsideAdPermitted()) {
                AdHelper.loadTemplateAd(dialog.dialogBinding.adContainer)
            }
            dialog.show()
        }

    }
}
