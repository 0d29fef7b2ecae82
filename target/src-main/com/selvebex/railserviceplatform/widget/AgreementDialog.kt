package com.selvebex.railserviceplatform.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.DialogAgreementBinding
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity

/**
 * Dialog asking the user to accept the agreements. An Int content other than -1 is read as a
 * string resource, a String is shown as it is, and anything else falls back to
 * R.string.agreement_content.
 */
class AgreementDialog(
    context: Context,//上下文
    /**标题 Any类型，String String Resource，默认 -1。*/
    private val titleName: Any= -1,
    /** 显示内容只支持Any类型，String String Resource，默认显示协议内容。*/
    private val content: Any= -1,
    private val sureListener: () -> Unit,//确定回调
    private val cancelListener: () -> Unit,//取消回调
    private val isAgreement: Boolean = false,
    private val gravity: Int = Gravity.CENTER,
    /** 确定按钮内容 支持Any类型，String String Resource。*/
    private val textSure: Any= -1,            //确定按钮内容
    @ColorRes private val textSureColor: Int = R.color.black393939,             //确定按钮颜色
    /**取消按钮内容 支持Any类型，String String Resource。*/
    private val textCancel: Any= -1,           //取消按钮内容
    @ColorRes private val textCancelColor: Int = R.color.black393939,          //取消按钮颜色
    private val cancelable: Boolean = false//是否需要取消可以返回
)  : Dialog(context, R.style.ActionSheetDialogStyle){

    /**
     * Builds the two tappable links. The spans cover characters 9–14 and 16–21 of
     * R.string.click_to_useragree, so each translation must keep the link titles at those offsets.
     * A text shorter than 22 characters makes setSpan throw.
     */
    private fun getClickableString() = SpannableString(context.getString(R.string.click_to_useragree)).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(
                    context,
                    context.getString(R.string.about_privacy_policy),
                    getMString(R.string.url_secretagreement,"https://web.example")
                )
            }

            // Uses the link colour and drops the underline that ClickableSpan draws by default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.color00A8EA)
                ds.isUnderlineText = false
            }
        }, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(
                    context,
                    context.getString(R.string.user_agreement),
                    getMString(R.string.url_useragreement,"https://web.example")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.color00A8EA)
                ds.isUnderlineText = false
            }
        }, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Multi-line text is start-aligned so wrapped lines line up. Single-line text uses the gravity
     * passed in.
     */
    private fun setGravity(textView: TextView,content: String){
        if (content.contains("\n")) {
            textView.gravity = Gravity.START
        } else {
            textView.gravity = gravity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogAgreementBinding = DialogAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(cancelable)
        binding.tvTipsTitle.text = getMString(R.string.cozy_tips_title)
        when {
            // -1 is the "not set" default, so only other Ints are looked up as resources.
            content is Int && content != -1 -> {
                binding.tvTipsContent.text = getMString(content)
                setGravity(binding.tvTipsContent,getMString(content))
            }
            content is String -> {
                binding.tvTipsContent.text = content
                setGravity(binding.tvTipsContent,content)
            }
            else -> {
                //默认 R.string.agreement_content 的String资源。
                binding.tvTipsContent.text = getMString(R.string.agreement_content)
            }
        }
        // Lets any spans inside the content text respond to taps.
        binding.tvTipsContent.movementMethod=LinkMovementMethod.getInstance()
        binding.tvUserAgreement.text = getClickableString()
        // Without this the ClickableSpans are drawn but ignore taps.
        binding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCancel.text = getMString(R.string.not_agree_btn)
        binding.tvSure.text = getMString(R.string.agree_btn)
        // The listener runs before the dialog is dismissed.
        binding.tvSure.setOnClickListener {
            sureListener()
            dismiss()
        }
        // This only calls the listener. The dialog stays open unless the listener closes it.
        binding.tvCancel.setOnClickListener {
            cancelListener()
        }
    }
}
