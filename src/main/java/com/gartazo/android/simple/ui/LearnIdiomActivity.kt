/*
 * Shows one idiom question out of a numbered series. The launcher passes the current and total
 * question numbers. initView shows a loading panel, asks the view model for an idiom and binds
 * every idiom the view model emits into the option and detail views. The loading result switches
 * between the content and an error panel with a retry. The next button closes this screen and,
 * until the total is reached, opens a new instance for num + 1.
 */
package com.gartazo.android.simple.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityLearnIdiomBinding
import com.gartazo.android.net.model.Idiom
import com.gartazo.android.simple.vm.LearnIdiomViewModel
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.rotateAnimation

class LearnIdiomActivity : BaseActivity<ActivityLearnIdiomBinding, LearnIdiomViewModel>(R.layout.activity_learn_idiom) {

    companion object LearnIdiomCompanion {

        fun start(context: Context, num: Int, totalNum: Int) {
            val intent = Intent(context, LearnIdiomActivity::class.java)
            intent.putExtra("num", num)
            intent.putExtra("totalNum", totalNum)
            context.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        setupTitleBar(dataBinding.titleBar, "成语学习")

        // Both extras default to 1 when absent, so a bare launch is treated as question 1 of 1 and
        // gets the finish label.
        val num = intent.getIntExtra("num", 1)
        val totalNum = intent.getIntExtra("totalNum", 1)

        // 加载成语
        loadIdiom()
        viewModel.fetchIdiom()

        viewModel.idiom.observe(this) { idiom ->
            bindIdiom(idiom)

        }

        dataBinding.questionNumText.text = "第 $num 题"

        // For example, num 5 with totalNum 5 relabels the button to finish, and the click then
        // only closes the screen.
        if (num >= totalNum) {
            dataBinding.nextButton.text = "完成"
        }

        // 下一题
        dataBinding.nextButton.setOnClickListener {
            // Finishing before starting the next instance keeps finished question screens from
            // piling up on the back stack.
            finish()

            if (num < totalNum) {
                start(this, num + 1, totalNum)
            }
        }
    }

    /**
     * Resets the screen to the loading state, then registers a loading callback. A false value
     * swaps the spinner for the error panel, whose retry runs this reset again and refetches. A
     * true value reveals the content.
     */
    private fun loadIdiom() {
        dataBinding.contentLayout.visibility = View.GONE
        dataBinding.viewLoadingNetwork.root.visibility = View.VISIBLE

        dataBinding.viewLoadingNetwork.loadingLayout.visibility = View.VISIBLE
        dataBinding.viewLoadingNetwork.errorLayout.visibility = View.GONE

        dataBinding.viewLoadingNetwork.loadingIcon.rotateAnimation()

        viewModel.observeLoading {
            if (!it) {
                dataBinding.viewLoadingNetwork.errorLayout.visibility = View.VISIBLE
                dataBinding.viewLoadingNetwork.loadingLayout.visibility = View.GONE

                dataBinding.viewLoadingNetwork.retryText.setOnClickListener {
                    loadIdiom()
                    viewModel.fetchIdiom()
                }
            } else {
                dataBinding.contentLayout.visibility = View.VISIBLE
                dataBinding.viewLoadingNetwork.root.visibility = View.GONE
            }
        }
    }

    private fun bindIdiom(idiom: Idiom) {
        // Each option shows one character of idiom.word, taken from positions 0 to 3, so the word
        // must have at least four characters.
        dataBinding.optionOneText.text = idiom.word[0].toString()
        dataBinding.optionTwoText.text = idiom.word[1].toString()
        dataBinding.optionThreeText.text = idiom.word[2].toString()
        dataBinding.optionFourText.text = idiom.word[3].toString()

        // Each detail line fills a format string resource with one idiom field and parses the
        // result as HTML, so markup in the resource is rendered.
        dataBinding.idiomPinyinText.text =
            Html.fromHtml(getString(R.string.detail_pingyin, idiom.pinyin))

        dataBinding.idiomExplainText.text =
            Html.fromHtml(getString(R.string.detail_explain, idiom.explanation))

        dataBinding.idiomOriginText.text =
            Html.fromHtml(getString(R.string.detail_origin, idiom.derivation))

        dataBinding.idiomExampleText.text =
            Html.fromHtml(getString(R.string.detail_example, idiom.example))
    }

}
