/*
 * Drives a withdrawal screen. It watches the shared user info and the task list from two view
 * models, fills a grid of amounts to pick from and a task list that does not scroll, and turns
 * clicks into dialogs. A task click passes a chain of checks before TaskViewModel.withdraw is
 * called: done state, review state, progress, the 30-second gap since the last recorded
 * withdrawal, and WeChat login. The reply then picks the fail, succeed or waiting dialog. Login
 * state lives both in viewModel.userEntity and in the JSON that startWxLogin saves through
 * SPHelper, which onResume reads back.
 */
package com.gartazo.android.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gartazo.android.BR
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.activity.WithdrawActivity
import com.gartazo.android.adapter.FeatureTaskAdapter
import com.gartazo.android.adapter.TaskMoneyAdapter
import com.gartazo.android.databinding.DialogExitBinding
import com.gartazo.android.databinding.DialogWithdrawFailBinding
import com.gartazo.android.databinding.DialogWithdrawProcessBinding
import com.gartazo.android.databinding.DialogWithdrawSucceedBinding
import com.gartazo.android.databinding.DialogWithdrawWaitingBinding
import com.gartazo.android.databinding.FragmentFeatureWithdrawBinding
import com.gartazo.android.net.model.TaskInfo
import com.gartazo.android.net.model.UserInfo
import com.gartazo.android.utils.ADNHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.utils.FunctionClickListener
import com.gartazo.android.utils.SoundManager
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.showWechatLoginDialog
import com.gartazo.android.vm.GuessViewModel
import com.gartazo.android.vm.TaskViewModel
import com.google.gson.Gson
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.wxlogin.UserEntity
import com.yzytmac.wxlogin.YWXLoginManager
import io.michaelrocks.paranoid.Deobfuscator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 功能-提现
 */
class FeatureWithdrawFragment: BaseFragment<FragmentFeatureWithdrawBinding, TaskViewModel>(R.layout.fragment_feature_withdraw) {

    /**
     * Scoped to the host activity, so this fragment shares the user info with anything else in
     * that activity. showSucceedDialog reloads it when its dialog is dismissed.
     */
    private val guessViewModel by activityViewModels<GuessViewModel>()
    /**
     * These are the amounts offered in the money grid, before bindUserInfo filters them against
     * the balance.
     */
    private val moneyList = arrayListOf(300, 500, 600, 800, 1000) //可选择的金额
    /**
     * The amount grid's click callback overwrites this value. The withdraw button reads it when it
     * shows the fail dialog.
     */
    var selectMoney = 300 //默认选择金额
    var selectedMoneyView: View ?= null

    /**
     * Registers the observers and click handlers once. The data arrives later, through the
     * LiveData observers and the reload in onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        guessViewModel.userInfo.observe(this){
            bindUserInfo(it)
        }
        dataBinding.ivAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        // The button never calls withdraw itself. A recent withdrawal shows the exit dialog, a
        // logged-in user gets the fail dialog for selectMoney, and anyone else is asked to log in
        // first.
        dataBinding.tvWithdraw.setOnClickListener(FunctionClickListener{
            SoundManager.playBtnNormal()
            //限制两次提现间隔 至少30s
            if (System.currentTimeMillis() - SPHelper.getLong(Deobfuscator.getString(-8941064534042870873L)) < 30000){
                showExitDialog()
                return@FunctionClickListener
            }
            if (viewModel.userEntity != null){
                showFailDialog(selectMoney.toFloat())
                return@FunctionClickListener
            }
            showWechatLoginDialog(requireActivity()){
                startWxLogin()
            }
        })
        dataBinding.tvNickname.setOnClickListener {
            triggerAvatarClick(it)
        }
        //任务列表
        val adapter = FeatureTaskAdapter(requireContext(), R.layout.item_feature_task_speed, BR.taskItem, arrayListOf()){ v, pos, item ->
            if (dataBinding.ivGuide.visibility == View.VISIBLE){
                // Any task click hides the one-time guide hint started in bindTaskInfo, including
                // clicks that go no further.
                dataBinding.ivGuide.clearAnimation()
                dataBinding.ivGuide.visibility = View.GONE
            }
            SoundManager.playBtnNormal()
            // The checks run in this order: state 2 ends silently, state 3 opens the waiting
            // dialog without its activity callbacks, then progress, the time gap and login are
            // checked. Only a task that passes all of them reaches withdraw.
            if (item.state == 2){//已完成
                return@FeatureTaskAdapter
            }

            if (item.state == 3) {//审核中
                showWaitingDialog(withCancel = false)
                return@FeatureTaskAdapter
            }


            if (item.progress < 100){
                // For example, progress 60.0 shows the process dialog with this task's money and
                // 60.0%, and the click stops here.
                showProcessDialog(item.money, item.progress)
                return@FeatureTaskAdapter
            }
            //限制两次提现间隔 至少30s
            if (System.currentTimeMillis() - SPHelper.getLong(Deobfuscator.getString(-8941064534042870873L)) < 30000){
                showExitDialog()
                return@FeatureTaskAdapter
            }

            // onResume sets this from saved JSON, or startWxLogin sets it after a login. Null
            // means no WeChat user is known yet.
            val user = viewModel.userEntity
            if (user != null){
                if (item.progress < 100){
                    (requireActivity() as? MainActivity)?.selectTab(1)
                }else{
                    val money = item.money
                    // Sends the device OAID, the task's amount and the WeChat openid. The callback
                    // receives either null or a response carrying code, msg and data.
                    viewModel.withdraw(
                        IdiomApp.getInstance().OAID,
                        money,
                        user.openid
                    ){
                        // A null response counts as a failure and shows the default message.
                        if (it == null){
                            showFailDialog(money)
                            return@withdraw
                        }
                        // Only code 0 stores the current time, which starts the 30-second gap that
                        // both click paths check. Then data.state 1 shows success, and any other
                        // state shows the waiting dialog.
                        if (it.code == 0){

                            //记录提现时间
                            SPHelper.putLong(Deobfuscator.getString(-8941064534042870873L), System.currentTimeMillis())


                            if (it.data.state == 1){
                                showSucceedDialog(money)
                                return@withdraw
                            }
                            showWaitingDialog()
                        }else{
                            // A non-zero code shows the server's msg inside the fail dialog.
                            showFailDialog(money, it.msg)
                        }
                    }
                }
                return@FeatureTaskAdapter
            }
            showWechatLoginDialog(requireActivity()){
                startWxLogin()
            }
        }
        // Vertical scrolling is turned off, so the list itself never scrolls.
        dataBinding.rvTask.layoutManager = object : LinearLayoutManager(requireContext()){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        dataBinding.rvTask.adapter = adapter
        // Each TaskInfo emission rebinds the same adapter instance created above.
        viewModel.taskInfo.observe(this){
            bindTaskInfo(adapter, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the task list is fetched again each time the fragment comes
        // back to the front.
        viewModel.loadData(IdiomApp.getInstance().OAID)
        //更新用户信息
        val userJson = SPHelper.getUserJson()
        // Gson returns null for a null string, and then the placeholder avatar and default
        // nickname below are used.
        viewModel.userEntity = Gson().fromJson(userJson, UserEntity::class.java)
        viewModel.userEntity?.let {
            Glide.with(requireContext())
                .load(it.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.mine_tuoxiang)
                .into(dataBinding.ivAvatar)
            dataBinding.tvNickname.text = it.nickname
            // Returns early, so the placeholder branch runs only when no user was restored.
            return
        }
        dataBinding.ivAvatar.setImageResource(R.drawable.mine_tuoxiang)
        dataBinding.tvNickname.text = Deobfuscator.getString(-8941080893573301337L)
    }



    private fun bindTaskInfo(
        adapter: FeatureTaskAdapter,
        taskInfo: TaskInfo
    ){
        // bindUserInfo also writes this balance text, so whichever observer fires last sets what
        // is shown.
        dataBinding.tvMoney.text = taskInfo.money.toString().plus("\u5143")
        adapter.replaceList(taskInfo.task)

        //全部完成
        val isAll = taskInfo.task.isNotEmpty() && taskInfo.task.all { it.state == 2 }
        // isAll is false for an empty task list, so an empty reply keeps the list visible and does
        // not show the all-done layout.
        if (isAll){
            dataBinding.rvTask.visibility = View.GONE
            dataBinding.layoutAllDone.visibility = View.VISIBLE
        }else{
            // The flag is written true right after the first showing, so the guide hint appears at
            // most once while that stored flag remains.
            val isFirstClick = SPHelper.getBoolean(Deobfuscator.getString(-8941082822013617241L), false)
            if (!isFirstClick){
                dataBinding.ivGuide.visibility = View.VISIBLE
                dataBinding.ivGuide.scaleAnimal()
                SPHelper.putBoolean(Deobfuscator.getString(-8941082822013617241L), true)
            }
        }
    }



    /**
     * Only acts when no user is known. For a logged-in user the click does nothing.
     */
    private fun onAvatarClick(v: View){
        if (viewModel.userEntity == null){
            showWechatLoginDialog(requireActivity()){
                startWxLogin()
            }
            return
        }
    }

    private fun triggerAvatarClick(v: View){
        // Sends nickname taps through the avatar's listener, so both views end up in
        // onAvatarClick.
        dataBinding.ivAvatar.performClick()
    }

    private fun bindUserInfo(userInfo: UserInfo){
        dataBinding.tvMoney.text = userInfo.money.toString().plus("\u5143")
        val money = userInfo.money
        // Above 1000, only the over-limit layout is made visible, and the amount grid is not
        // rebuilt.
        if (money > 1000){
            dataBinding.layoutMoneyOver.visibility = View.VISIBLE
        }else{
            //可提现金额
            val availableMoneyList = arrayListOf<Int>()
            // Keeps only amounts strictly greater than the balance. For example, a balance of 550
            // leaves 600, 800 and 1000; a balance of 1000 leaves an empty list.
            moneyList.forEach {
                if (it > money){
                    availableMoneyList.add(it)
                }
            }
            //金额
            val moneyAdapter = TaskMoneyAdapter(
                requireContext(),
                R.layout.item_task_money,
                BR.money,
                availableMoneyList
            ){ v, pos, item ->
                selectedMoneyView?.setBackgroundResource(R.drawable.money_btn_normal)
                // selectedMoneyView holds the previously selected amount view. Its background is reset first,
                // so only one amount looks selected.
                selectedMoneyView = v
                selectedMoneyView?.setBackgroundResource(R.drawable.money_btn_select)
                selectMoney = item
            }
            // Three columns, with vertical scrolling turned off like the task list.
            dataBinding.rvMoney.layoutManager = object : GridLayoutManager(requireContext(), 3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            dataBinding.rvMoney.adapter = moneyAdapter
            moneyAdapter.setSelectedPosition(0)
        }
    }

    //提现失败
    fun showFailDialog(money: Float, msg: String = Deobfuscator.getString(-8941081477688853593L)){
        // Every dialog here starts with this guard. requireActivity throws once the fragment is
        // detached, so the method returns quietly before reaching it.
        if (!isAdded || activity == null){
            return
        }
        //play sound
        SoundManager.playDialogWithdrawFail()
        val dialog = BaseDialog<DialogWithdrawFailBinding>(requireActivity(), R.layout.dialog_withdraw_fail)
        // The text is a fixed prefix, then the Float amount, then the currency suffix. For
        // example, 3.0 prints as 3.0, not 3.
        dialog.dialogBinding.tvContent.text = Deobfuscator.getString(-8941081305890161753L).plus(money).plus("\u5143")
        dialog.dialogBinding.tvMessage.text = msg
        dialog.dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.dialogBinding.btnConfirm.setOnClickListener {
            SoundManager.playBtnNormal()
            dialog.dismiss()
            // Confirm closes the hosting activity, not just the dialog.
            activity?.finish()
        }
        if (AdConfig.isAdEnabled()){
            ADNHelper.showLImgRTextDirect(dialog.dialogBinding.adContainer)
        }
        dialog.show()
    }

    //提现退出提醒
    private fun showExitDialog(){
        if (!isAdded || activity == null){
            return
        }
        // With ads disabled, no reminder is shown, so a click blocked by the 30-second check ends
        // with no feedback.
        if (!AdConfig.isAdEnabled()){
            return
        }
        val dialog = BaseDialog<DialogExitBinding>(requireActivity(), R.layout.dialog_exit)
        dialog.dialogBinding.tvContent.text = Deobfuscator.getString(-8941082044624536665L)
        dialog.dialogBinding.btnCancel.text = Deobfuscator.getString(-8941082066099373145L)
        dialog.dialogBinding.btnConfirm.setOnClickListener {
            dialog.dismiss()
        }
        // This is always true at this point, because of the early return above.
        if (AdConfig.isAdEnabled()){
            ADNHelper.showLImgRTextDirect(dialog.dialogBinding.adContainer)
        }
        dialog.show()
    }

    //提现进度
    private fun showProcessDialog(money: Float, process: Float){
        if (!isAdded || activity == null){
            return
        }
        val dialog = BaseDialog<DialogWithdrawProcessBinding>(requireActivity(), R.layout.dialog_withdraw_process)
        dialog.dialogBinding.tvContent.text = Deobfuscator.getString(-8941081559293232217L).plus(money).plus("\u5143")
        dialog.dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // process is a Float, so a value of 60 prints as 60.0%.
        dialog.dialogBinding.tvProgress.text = Deobfuscator.getString(-8941081593652970585L).plus(process).plus("%")
        dialog.dialogBinding.btnConfirm.setOnClickListener {
            SoundManager.playBtnNormal()
            dialog.dismiss()
            activity?.finish()
        }
        if (AdConfig.isAdEnabled()){
            ADNHelper.showLImgRTextDirect(dialog.dialogBinding.adContainer)
        }
        dialog.show()
    }

    //提现成功
    private fun showSucceedDialog(money: Float){
        if (!isAdded || activity == null){
            return
        }
        //play sound
        SoundManager.playDialogMoneyReach()
        val dialog = BaseDialog<DialogWithdrawSucceedBinding>(requireActivity(), R.layout.dialog_withdraw_succeed)
        dialog.dialogBinding.tvContent.text = "\uffe5".plus(money).plus("\u5143")
        // Appends a fixed string to the app name from resources.
        dialog.dialogBinding.tvDesc.text = getString(R.string.app_name).plus(Deobfuscator.getString(-8941081069666960473L))
        dialog.dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            (activity as? WithdrawActivity)?.onDialogClosed()
        }
        dialog.dialogBinding.btnConfirm.setOnClickListener {
            SoundManager.playBtnNormal()
            dialog.dismiss()
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Any dismissal, from either button, reloads the shared user info and the task list. That
        // runs bindUserInfo and bindTaskInfo again through the observers set up in initView.
        dialog.setOnDismissListener {
            //更新用户信息
            guessViewModel.loadUserInfo(IdiomApp.getInstance().OAID)
            viewModel.loadData(IdiomApp.getInstance().OAID)
        }
        if (AdConfig.isAdEnabled()){
            ADNHelper.showLImgRTextDirect(dialog.dialogBinding.adContainer)
        }
        dialog.show()
    }

    //提现中
    fun showWaitingDialog(withCancel: Boolean = true){
        if (!isAdded || activity == null){
            return
        }
        val dialog = BaseDialog<DialogWithdrawWaitingBinding>(requireActivity(), R.layout.dialog_withdraw_waiting)
        dialog.dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            // withCancel is false when this dialog opens from a task under review, so the activity
            // callback is skipped then.
            if (withCancel){
                (requireActivity() as? WithdrawActivity)?.onWaitingDialogClosed()
            }
        }
        dialog.dialogBinding.btnConfirm.setOnClickListener {
            SoundManager.playBtnNormal()
            dialog.dismiss()
            activity?.run {
                // A result with a boolean extra is set only when withCancel is true. Otherwise the
                // activity finishes without setting a result here.
                if (withCancel){
                    setResult(Activity.RESULT_OK, Intent().putExtra(Deobfuscator.getString(-8941083625172501593L), true))
                }
                finish()
            }
        }
        if (AdConfig.isAdEnabled()){
            ADNHelper.showLImgRTextDirect(dialog.dialogBinding.adContainer)
        }
        dialog.show()
    }

    //微信登录
    private fun startWxLogin(){
        // If init returns false, a toast asks the user to install WeChat and no login is tried.
        if (!YWXLoginManager.init(requireContext(), AdConfig.getWxAppId(), AdConfig.getWxAppSecret())){
            Toast.makeText(context, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
            return
        }
        // A null user ends the flow with nothing shown. On success the raw JSON is saved, so
        // onResume can rebuild userEntity later.
        YWXLoginManager.login{ originJson, user ->
            user?.let {
                viewModel.userEntity = user
                SPHelper.putUserJson(originJson)
                // Runs on the main dispatcher in the fragment's lifecycleScope, so this work is
                // cancelled if the fragment is destroyed before it runs.
                lifecycleScope.launch(Dispatchers.Main) {
                    // requireContext throws if the fragment has been detached. The catch stops
                    // that from crashing, but it also skips the loginWechat call.
                    try {
                        Glide.with(requireContext())
                            .load(user.headimgurl)
                            .circleCrop()
                            .placeholder(R.drawable.mine_tuoxiang)
                            .into(dataBinding.ivAvatar)
                        dataBinding.tvNickname.text = user.nickname
                        // Registers the WeChat identity against this device's OAID. This happens
                        // only if the view updates above did not throw.
                        viewModel.loginWechat(
                            IdiomApp.getInstance().OAID,
                            user.openid,
                            user.nickname
                        )
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
