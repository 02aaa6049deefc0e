/*
 * Shows the result screen after a subject is answered, reading and updating state held in the
 * activity-scoped GuessViewModel. initView first asks the view model to load data, then observes
 * user info and subject to fill the streak, progress, reward and subject texts, and picks the
 * result text and backgrounds from a boolean argument. The reward widgets and all ad calls depend
 * on isInsideAdPermitted. Button clicks either advance to the next subject or go to energy and
 * withdraw flows on the hosting activity, and a stored counter decides whether an interstitial
 * follows the optional level-upgrade dialog.
 */
package com.gartazo.android.fragment

import lib.text.strings.StringDecoder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.activity.AppBaseActivity
import com.gartazo.android.activity.MainActivity
import com.gartazo.android.databinding.DialogUpgradeBinding
import com.gartazo.android.databinding.FragmentAnswerFinishBinding
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.EllipsisUtil
import com.gartazo.android.utils.EventTracker
import com.gartazo.android.utils.SPHelper
import com.gartazo.android.utils.isInsideAdPermitted
import com.gartazo.android.utils.posMbScreenLImgRText
import com.gartazo.android.vm.GuessViewModel
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class AnswerFinishFragment :
    BaseFragment<FragmentAnswerFinishBinding, BaseViewModel>(R.layout.fragment_answer_finish) {
    /**
     * Activity-scoped, so this fragment sees the same user info and subject LiveData as other
     * fragments of that activity.
     */
    private val guessViewModel by activityViewModels<GuessViewModel>()

    // Shows the upgrade dialog when the level of the previous subject differs from the current one;
    // returns whether the dialog was shown.
    private fun showUpgradeDialog(current: Int): Boolean {
        // Checked first because requireActivity below throws when the fragment is detached.
        if (!isAdded || activity == null) return false
        if (!isInsideAdPermitted) return false
        if (current == 0) return false
        // In each pair, first is the level text and second a drawable id; the dialog appears only
        // when subjects current−1 and current give different texts.
        val previous = EllipsisUtil.levelInfo(current - 1, true)
        val level = EllipsisUtil.levelInfo(current, true)
        if (previous.first == level.first) return false
        EventTracker.trackUpgradeShow()
        val dialog = BaseDialog<DialogUpgradeBinding>(requireActivity(), R.layout.dialog_upgrade)
        dialog.dialogBinding.currentLevelText.apply {
            text = previous.first
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                previous.second,
                0,
                0
            )
        }

        dialog.dialogBinding.nextLevelText.apply {
            text = level.first
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                level.second,
                0,
                0
            )
        }
        dialog.dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        if (isInsideAdPermitted) {
            AdHelper.loadTemplateAd(dialog.dialogBinding.adLayout)
        }
        dialog.show()
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Loading starts before the observers are attached; its results arrive through the
        // LiveData observed below.
        guessViewModel.loadData(IdiomApp.instance.OAID)
        guessViewModel.userInfo.observe(this) {
            val continuous = it.continuous
            dataBinding.continuousText.text =
                StringDecoder.decode(-4252605534971L) + continuous
            dataBinding.progressBar.progress = continuous
            // Example: continuous 3 shows lottery_tip with 2 remaining, while 5 or more shows
            // conglation_reward.
            dataBinding.rewardText.text = if (continuous < 5) {
                getString(R.string.lottery_tip, 5 - continuous)
            } else {
                getString(R.string.conglation_reward)
            }
        }
        guessViewModel.subject.observe(this) {
            // Uses sid − 1; the observer fires once the fragment is started, replacing the text
            // set from sid further down.
            dataBinding.subjectNumText.text =
                StringDecoder.decode(-4299850175227L) + (it.sid - 1) + StringDecoder.decode(-4312735077115L)
        }
        dataBinding.nextButton.setOnClickListener {
            EventTracker.trackNextClick()
            val power = guessViewModel.userInfo.value?.power
            // A null user info makes power null, which takes the else branch and advances.
            if (power == 0) {
                (requireActivity() as? AppBaseActivity<*, *>)?.showGetEnergyDialog()
            } else {
                SPHelper.putSubjectNum()
                findNavController().popBackStack()
            }
        }
        // The true default applies only when arguments is null; a bundle without the key yields
        // false from getBoolean.
        val success = arguments?.getBoolean(StringDecoder.decode(-3612655407867L)) ?: true
        dataBinding.resultView.text = StringDecoder.decode(if (success) -3651310113531L else -3672784950011L)
        if (dataBinding.resultIcon.visibility == View.VISIBLE) {
            dataBinding.resultIcon.visibility = if (!isInsideAdPermitted) View.VISIBLE else View.GONE
        }
        dataBinding.resultIcon.setBackgroundResource(if (success) R.drawable.answer_finish_dadui_icon else R.drawable.answer_finish_cuowu_bg)
        dataBinding.resultView.setBackgroundResource(if (success) R.drawable.gongxiwanchen_right_bg else R.drawable.gongxiwanchen_wrong_bg)
        // These reward widgets are visible only when isInsideAdPermitted holds.
        dataBinding.continuousText.visibility =
            if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.withdrawButton.visibility =
            if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.progressBar.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE
        dataBinding.rewardText.visibility = if (isInsideAdPermitted) View.VISIBLE else View.GONE


        dataBinding.withdrawButton.setOnClickListener {
            // Missing user info counts as zero chances; for example, 2 selects tab 1, while 1
            // opens the withdraw dialog.
            val chance = guessViewModel.userInfo.value?.withdraw_chance ?: 0
            if (chance > 1) {
                (requireActivity() as? MainActivity)?.selectTab(1)
            } else {
                (requireActivity() as? MainActivity)?.showSpeedWithdrawDialog()
            }
        }


        // 0 when no subject is loaded yet, which also makes showUpgradeDialog return false.
        val subjectId = (guessViewModel.subject.value?.sid ?: 0)
        dataBinding.subjectNumText.text =
            StringDecoder.decode(-3694259786491L) + subjectId + StringDecoder.decode(-3707144688379L)

       if (isInsideAdPermitted){
           AdHelper.apply {
               launchTemplateAd(dataBinding.adLayout)
               launchInspireVideo(requireActivity(),posMbScreenLImgRText)
               // Called before the counter check because its result decides whether the
               // interstitial is skipped.
               val upgrade = showUpgradeDialog(subjectId)
               val cnt = SPHelper.getInt(StringDecoder.decode(-7194658132731L))
               // On every seventh value an interstitial is shown, unless the upgrade dialog is already open.
               if (cnt % 7 == 0) {
                   // When the upgrade dialog opened, the counter is stored one lower instead, so
                   // 14 becomes 13.
                   if (upgrade) SPHelper.putInt(StringDecoder.decode(-7194658132731L), cnt - 1) else  activity?.let {
                       launchInterstitialAd(it)
                   }
               }
           }
       }
    }
}
