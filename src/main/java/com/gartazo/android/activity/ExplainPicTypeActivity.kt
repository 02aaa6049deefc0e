/*
 * Shows the explanation screen for one idiom entry chosen by the "sid" extra. A loading overlay
 * spins while the view model requests the entry, and the observed explain data fills four answer
 * slots plus the pinyin, explanation and origin text. The request callback drives the loading
 * state, and a failed request shows a retry button that reruns the same loading sequence. Ads
 * start only when the ad config allows them.
 */
package com.gartazo.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.core.view.isVisible
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityExplainPicTypeBinding
import com.gartazo.android.net.model.Explain
import com.gartazo.android.utils.AdHelper
import com.gartazo.android.utils.AdConfig
import com.gartazo.android.vm.ExplainViewModel
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.rotateAnimation

class ExplainPicTypeActivity :
    BaseActivity<ActivityExplainPicTypeBinding, ExplainViewModel>(R.layout.activity_explain_pic_type) {

    companion object Launcher {

        /**
         * Puts sid into the intent under "sid"; the screen reads it back with getIntExtra, which
         * gives 0 when it is absent.
         */
        fun start(context: Context, sid: Int?) {
            context.startActivity(Intent(context, ExplainPicTypeActivity::class.java).apply {
                putExtra("sid", sid)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "解释")

        loadExplain()
        // This call and the request in loadExplain get the same oaid and sid, and results reach
        // the views only through the explain LiveData observed below.
        viewModel.fetchExplain(IdiomApp.instance.oaid, intent.getIntExtra("sid", 0))

        viewModel.explain.observe(this) { explain ->
            bindExplain(explain)
        }

        if (AdConfig.isAdEnabled()) {
            AdHelper.launchTemplateAd(dataBinding.adContainer)
            AdHelper.preloadInterstitial(this)
        }
    }

    private fun loadExplain() {
        // Resets the overlay to its spinning state before each request, so a retry starts from the
        // same visible state as the first attempt.
        dataBinding.errorLayout.isVisible = false
        dataBinding.viewLoadingNetwork.root.isVisible = true
        dataBinding.viewLoadingNetwork.loadingLayout.isVisible = true
        dataBinding.viewLoadingNetwork.retryLayout.isVisible = false
        dataBinding.viewLoadingNetwork.loadingIcon.rotateAnimation()

        // The callback reports whether loading succeeded; on failure the retry view is shown
        viewModel.requestExplain(IdiomApp.instance.oaid, intent.getIntExtra("sid", 0)) { loaded ->
            if (loaded) {
                dataBinding.errorLayout.isVisible = true
                dataBinding.viewLoadingNetwork.root.isVisible = false
            } else {
                dataBinding.viewLoadingNetwork.retryLayout.isVisible = true
                dataBinding.viewLoadingNetwork.loadingLayout.isVisible = false
                // Each failure sets a new listener that replaces the previous one, so repeated
                // failures do not stack retry handlers.
                dataBinding.viewLoadingNetwork.retryButton.setOnClickListener {
                    loadExplain()
                }
            }
        }
    }

    private fun bindExplain(explain: Explain) {
        // The answer list must hold at least four entries, or indexing here throws.
        dataBinding.answer1.text = explain.answer[0].toString()
        dataBinding.answer2.text = explain.answer[1].toString()
        dataBinding.answer3.text = explain.answer[2].toString()
        dataBinding.answer4.text = explain.answer[3].toString()

        // The resource string is formatted with the field and then parsed as HTML, so markup in
        // either part is rendered as styled text.
        dataBinding.pinyinView.text =
            Html.fromHtml(getString(R.string.detail_pingyin, explain.pinyin))
        dataBinding.explanationView.text =
            Html.fromHtml(getString(R.string.detail_explain, explain.explanation))
        dataBinding.originView.text =
            Html.fromHtml(getString(R.string.detail_origin, explain.derivation))
    }
}
