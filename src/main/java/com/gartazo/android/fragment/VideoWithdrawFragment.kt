/*
 * Shows a withdrawal screen where the user picks one of five fixed amounts and, once signed in
 * through WeChat, sees a dialog saying whether that tier fits the amount passed in the fragment
 * arguments. The signed-in user lives in the shared TaskViewModel's userEntity. onResume reloads
 * it from the JSON cached by SPHelper, and startWxLogin fills and caches it after a WeChat login.
 * The click handlers read selectedMoneyId and userEntity when they fire, so they see whatever the
 * last resume or login left.
 */
package com.gartazo.android.fragment

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.databinding.DialogVideoWithdrawBinding
import com.gartazo.android.databinding.FragmentVideoWithdrawBinding
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.utils.FunctionClickListener
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.utils.showWechatLoginDialog
import com.gartazo.android.vm.TaskViewModel
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.YWXLoginManager

import io.michaelrocks.paranoid.Deobfuscator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoWithdrawFragment : BaseFragment<FragmentVideoWithdrawBinding, TaskViewModel>(R.layout.fragment_video_withdraw) {

    // 当前选中的金额按钮 ID
    private var selectedMoneyId = 0

    /**
     * 将当前选中的金额按钮恢复为未选中状态
     */
    private fun resetMoneyButtons() {
        // Finds the previously selected button by its stored id among the root's views. Each money
        // click handler calls this before storing a new id, so only one button keeps the selected
        // style.
        val selected = dataBinding.root.findViewById<TextView>(selectedMoneyId)
        selected.setTextColor(selected.resources.getColor(R.color.black))
        selected.setBackgroundResource(R.drawable.video_withdraw_normal)
    }

    /**
     * 显示提现弹框
     * @param rewardAmount 选中档位的提现金额
     * @param canWithdraw 是否可以提现（档位金额是否不超过传入的金额）
     *
     * 弹框内容：
     * - 提现金额（带"元"单位）
     * - 当前登录用户的昵称
     * - 根据是否可以提现显示不同的提示文字
     * - 两个按钮均关闭弹框
     */
    private fun showWithdrawDialog(rewardAmount: Float, canWithdraw: Boolean) {
        // Returns early when the fragment has no host activity, because requireActivity below
        // would throw.
        if (!isAdded || activity == null) return
        SoundManager.playDialogMoneyReach()
        val dialog = BaseDialog<DialogVideoWithdrawBinding>(requireActivity(), R.layout.dialog_video_withdraw)
        dialog.dialogBinding.tvDialogAmount.text = "${rewardAmount}元"
        // 显示当前登录用户的昵称
        viewModel.userEntity?.let {
            // The nickname is shown after a fixed prefix string. With no signed-in user, the field
            // keeps its layout text.
            dialog.dialogBinding.tvDialogNickname.text = Deobfuscator.getString(-8941078660190307417L) + it.nickname
        }
        // canWithdraw only chooses between two fixed tip strings; it does not change what either
        // button does.
        dialog.dialogBinding.tvDialogTip.text = Deobfuscator.getString(if (canWithdraw) -8941078685960111193L else -8941078763269522521L)
        dialog.dialogBinding.btnDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.dialogBinding.btnDialogConfirm.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 读取参数中传入的金额
        val rewardAmount = arguments?.getFloat(Deobfuscator.getString(-8941078458326844505L)) ?: 0f
        // With no arguments or no stored key, the amount is 0f, so every tier fails the withdrawal
        // check below.
        dataBinding.tvAmount.text = "${rewardAmount}元"

        // 默认选中第一个金额按钮
        selectedMoneyId = R.id.money_01

        // 微信头像点击登录
        dataBinding.ivAvatar.setOnClickListener {
            if (viewModel.userEntity == null) {
                showWechatLoginDialog(requireActivity()) { startWxLogin() }
            }
        }

        // 点击提现按钮：播放音效，已登录时弹出提现弹框，未登录时引导微信登录
        dataBinding.btnWithdraw.setOnClickListener(FunctionClickListener {
            SoundManager.playBtnNormal()
            // Maps the selected button to its tier, and any id outside the five falls back to 25f.
            // For example, with rewardAmount 30f, money_01 gives 25f <= 30f and canWithdraw is
            // true, while money_02 gives 50f and false.
            val withdrawAmount = when (selectedMoneyId) {
                R.id.money_01 -> 25f
                R.id.money_02 -> 50f
                R.id.money_03 -> 100f
                R.id.money_04 -> 120f
                R.id.money_05 -> 200f
                else -> 25f
            }
            // Login state is read at click time, so a login that finished after initView is still
            // seen here.
            if (viewModel.userEntity == null) {
                showWechatLoginDialog(requireActivity()) { startWxLogin() }
            } else {
                showWithdrawDialog(withdrawAmount, withdrawAmount <= rewardAmount)
            }
        })

        // 点击金额选择按钮
        dataBinding.money01.setOnClickListener {
            // The five handlers differ only in the button they style and the id they store.
            resetMoneyButtons()
            selectedMoneyId = R.id.money_01
            dataBinding.money01.setTextColor(dataBinding.money01.resources.getColor(R.color.white))
            dataBinding.money01.setBackgroundResource(R.drawable.video_withdraw_select)
        }
        dataBinding.money02.setOnClickListener {
            resetMoneyButtons()
            selectedMoneyId = R.id.money_02
            dataBinding.money02.setTextColor(dataBinding.money02.resources.getColor(R.color.white))
            dataBinding.money02.setBackgroundResource(R.drawable.video_withdraw_select)
        }
        dataBinding.money03.setOnClickListener {
            resetMoneyButtons()
            selectedMoneyId = R.id.money_03
            dataBinding.money03.setTextColor(dataBinding.money03.resources.getColor(R.color.white))
            dataBinding.money03.setBackgroundResource(R.drawable.video_withdraw_select)
        }
        dataBinding.money04.setOnClickListener {
            resetMoneyButtons()
            selectedMoneyId = R.id.money_04
            dataBinding.money04.setTextColor(dataBinding.money04.resources.getColor(R.color.white))
            dataBinding.money04.setBackgroundResource(R.drawable.video_withdraw_select)
        }
        dataBinding.money05.setOnClickListener {
            resetMoneyButtons()
            selectedMoneyId = R.id.money_05
            dataBinding.money05.setTextColor(dataBinding.money05.resources.getColor(R.color.white))
            dataBinding.money05.setBackgroundResource(R.drawable.video_withdraw_select)
        }
    }

    private fun startWxLogin() {
        val context = requireContext()
        // If init returns false, the user gets a toast and no login is attempted.
        if (!YWXLoginManager.init(context, AdConfig.微信APPID, AdConfig.微信APPSECRET)) {
            Toast.makeText(context, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
            return
        }
        // A null user leaves userEntity and the cache untouched. On success the raw JSON is cached
        // before the views update, so the next onResume rebuilds the same user from it.
        YWXLoginManager.login { json, user ->
            user?.let {
                viewModel.userEntity = it
                SPHelper.putUserJson(json)
                // Moves the Glide and view work onto the main thread through the fragment's
                // lifecycle scope, so it is cancelled if the fragment's lifecycle is destroyed
                // first.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Any exception here is only printed. The steps after the failing one are
                    // skipped, so a Glide error also skips the nickname and loginWechat.
                    try {
                        Glide.with(requireContext())
                            .load(it.headimgurl)
                            .circleCrop()
                            .placeholder(R.drawable.mine_tuoxiang)
                            .into(dataBinding.ivAvatar)
                        dataBinding.tvNickname.text = it.nickname
                        // Sends the device OAID, the WeChat openid and the nickname to the view
                        // model.
                        viewModel.loginWechat(IdiomApp.instance.getOAID(), it.openid, it.nickname)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从本地缓存恢复登录用户并刷新头像和昵称
        val json = SPHelper.getUserJson()
        // Every resume replaces userEntity with the cached copy. Gson returns null for null JSON,
        // which sends control to the run branch and shows the placeholder avatar and a fixed
        // default nickname.
        viewModel.userEntity = Gson().fromJson(json, UserEntity::class.java)
        viewModel.userEntity?.let {
            Glide.with(requireContext())
                .load(it.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.mine_tuoxiang)
                .into(dataBinding.ivAvatar)
            dataBinding.tvNickname.text = it.nickname
        } ?: run {
            dataBinding.ivAvatar.setImageResource(R.drawable.mine_tuoxiang)
            dataBinding.tvNickname.text = Deobfuscator.getString(-8941078484096648281L)
        }
    }
}
