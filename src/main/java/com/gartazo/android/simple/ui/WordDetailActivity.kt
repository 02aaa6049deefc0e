/*
 * Shows details for either a Word or a ChineseChar. start passes both as serializable extras, and
 * initView reads them back under the same decoded keys. When a word is present, it takes priority
 * and fills the title, the main text and an explanation line. Otherwise the character's fields
 * fill them. When neither is present, the views stay as laid out.
 */
package com.gartazo.android.simple.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartazo.android.R
import com.gartazo.android.databinding.ActivityWordDetailBinding
import com.gartazo.android.net.model.ChineseChar
import com.gartazo.android.net.model.Word
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import lib.text.strings.StringDecoder

class WordDetailActivity :
    BaseActivity<ActivityWordDetailBinding, BaseViewModel>(R.layout.activity_word_detail) {

    companion object WordDetailCompanion {

        /**
         * Either argument may be null. Both keys are written regardless, and initView decides
         * which one to show.
         */
        fun start(context: Context, word: Word? = null, cc: ChineseChar? = null) {
            val intent = Intent(context, WordDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(-18395932840699L), word)
            intent.putExtra(StringDecoder.decode(-18417407677179L), cc)
            context.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        // The safe cast yields null instead of throwing when the extra is absent or holds another
        // type.
        val word: Word? = intent.getSerializableExtra(StringDecoder.decode(-18395932840699L)) as? Word
        val chineseChar: ChineseChar? = intent.getSerializableExtra(StringDecoder.decode(-18417407677179L)) as? ChineseChar

        if (word != null) {
            setupTitleBar(dataBinding.titleBar, StringDecoder.decode(-18529076826875L))

            dataBinding.wordText.text = word.word
            dataBinding.explanationText.text = StringDecoder.decode(-18550551663355L) + word.explanation
        } else if (chineseChar != null) {
            setupTitleBar(dataBinding.titleBar, StringDecoder.decode(-18662220813051L))

            dataBinding.wordText.text = chineseChar.word
            // The explanation is built by concatenating decoded separator strings between the
            // traditional form, strokes, pinyin, explanation and extra text, in that fixed order.
            dataBinding.explanationText.text = StringDecoder.decode(-18683695649531L) +
                    chineseChar.traditional + StringDecoder.decode(-18705170486011L) +
                    chineseChar.strokes + StringDecoder.decode(-18726645322491L) +
                    chineseChar.pinyin + StringDecoder.decode(-18748120158971L) +
                    chineseChar.explanation + StringDecoder.decode(-18769594995451L) +
                    chineseChar.more
        }
    }
}
