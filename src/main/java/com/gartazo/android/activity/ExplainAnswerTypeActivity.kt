/*
 * Shows the question and correct answer of one explanation, chosen by the "sid" extra that start()
 * puts on the intent. On creation the screen switches to a loading view and fetches the
 * explanation. Each value from explainData fills the two texts. A failed fetch shows an error
 * layout whose retry button runs the whole load again. When ads are enabled, a template ad and an
 * interstitial ad are also loaded.
 */
package com.gartazo.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityExplainAnswerTypeBinding
import com.gartazo.android.net.model.Explain
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.vm.ExplainViewModel
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.rotateAnimation

class ExplainAnswerTypeActivity :
    BaseActivity<ActivityExplainAnswerTypeBinding, ExplainViewModel>(R.layout.activity_explain_answer_type) {

    companion object {

        /**
         * A null sid is stored as an empty extra, so getIntExtra in initView reads it as 0.
         */
        fun start(context: Context, sid: Int?) {
            context.startActivity(Intent(context, ExplainAnswerTypeActivity::class.java).apply {
                putExtra("sid", sid)
            })
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.titleBar.setupTitleBar("解释")

        loadExplain()
        viewModel.fetchExplain(IdiomApp.getInstance().oaid, intent.getIntExtra("sid", 0))
        viewModel.explainData().observe(this) { explain ->
            bindExplain(explain)
        }

        if (AdConfig.isAdEnabled()) {
            AdHelper.loadTemplateAd(dataBinding.adContainer)
            AdHelper.launchInterstitialAd(this)
        }
    }

    /**
     * Every call, including each retry, first resets to the spinner with content hidden and then
     * starts a new fetch. Because of that, the error layout from an earlier failure never stays on
     * screen during a retry.
     */
    private fun loadExplain() {
        dataBinding.contentView.isGone = true
        dataBinding.viewLoadingNetwork.root.isVisible = true
        dataBinding.viewLoadingNetwork.loadingLayout.isVisible = true
        dataBinding.viewLoadingNetwork.errorLayout.isVisible = false
        dataBinding.viewLoadingNetwork.loadingIcon.rotateAnimation()
        viewModel.fetchExplain(IdiomApp.getInstance().oaid, intent.getIntExtra("sid", 0)) {
            // true means the fetch succeeded: content shows and the whole loading overlay hides.
            // On false, the overlay stays and only switches from spinner to error.
            if (it) {
                dataBinding.contentView.isGone = false
                dataBinding.viewLoadingNetwork.root.isGone = true
            } else {
                dataBinding.viewLoadingNetwork.errorLayout.isVisible = true
                dataBinding.viewLoadingNetwork.loadingLayout.isVisible = false
                dataBinding.viewLoadingNetwork.retryButton.setOnClickListener {
                    loadExplain()
                }
            }
        }
    }

    private fun bindExplain(explain: Explain) {
        // detail_common is formatted with a label and a value, then parsed as HTML, so markup in
        // the question or answer is rendered.
        dataBinding.questionText.text =
            Html.fromHtml(getString(R.string.detail_common, "问题：", explain.question))
        dataBinding.answerText.text =
            Html.fromHtml(getString(R.string.detail_common, "正确答案：", explain.answer))
    }
}
