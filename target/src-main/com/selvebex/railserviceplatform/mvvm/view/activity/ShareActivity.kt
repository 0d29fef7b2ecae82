package com.selvebex.railserviceplatform.mvvm.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.torderix.base.ext.showToast
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityShareBinding
import com.selvebex.railserviceplatform.utils.ShareUtil
import com.selvebex.railserviceplatform.widget.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import qrcode.QrCodeFactory

/**
 * 分享二维码
 */
class ShareActivity : MyBaseActivity<ActivityShareBinding, BaseViewModel>() {

    /**
     * This is lazy, so the clipboard service is only looked up the first time a link is copied.
     */
    internal val copyManger by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * Description:分享弹窗
     * 1: 微信好友, 2: 朋友圈, 3: 复制链接
     **/
    private val mShareDialog by lazy {
        val activity = this@ShareActivity
        // The dialog reports the tapped item as 1, 2 or 3, as listed above; any other value is
        // ignored.
        ShareDialog(this) {
            when (it) {
                1 -> {
                    ShareUtil.getInstance().share(activity,
                        SHARE_MEDIA.WEIXIN,
                        activity.getString(R.string.app_name),
                        getString(R.string.url_download, "https://h5.transit.example"),
                        getString(R.string.share_ab_stract),
                        R.drawable.share_app_bg)
                }

                2 -> {
                    ShareUtil.getInstance().share(activity,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        activity.getString(R.string.app_name),
                        getString(R.string.url_download, "https://h5.transit.example"),
                        getString(R.string.share_ab_stract),
                        R.drawable.share_app_bg)
                }

                3 -> {
                    // The copied text is the same formatted download URL that is sent to WeChat,
                    // so all three options point to one link.
                    copyManger.setPrimaryClip(ClipData.newPlainText(null,
                        getString(R.string.url_download,
                            "https://h5.transit.example")
                    ))
                    showToast(getString(R.string.copy_link_success), this@ShareActivity)
                }
                else -> {
                }
            }
        }
    }

    override fun setHomeAsUpEnabled() = true

    override fun providePageTitle(): Int = R.string.share_friends

    /**
     * 根据子类需求重写以下方法
     */

    override fun provideBinding(): ActivityShareBinding =
        ActivityShareBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        mRoot.tvShare.setOnClickListener {
            mShareDialog.show()
        }
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.svg_ic_share)?.apply {
                // setCompoundDrawables only draws a drawable whose bounds are already set. If
                // getDrawable returns null, the button shows no icon but still opens the dialog.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        mRootBar.rightBtnTitle.apply {
            setCompoundDrawables(null, null, drawable, null)
            setOnClickListener {
                mShareDialog.show()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The QR code is built here, not in initWidget, because ivQrCode has zero width and height
        // until layout runs. It is rebuilt every time the window regains focus, for example after
        // the share dialog closes.
        if (hasFocus) {
            mRoot.ivQrCode.setImageBitmap(
                QrCodeFactory.create("https://h5.transit.example/#/download")
                    .errorCorrection(ErrorCorrectionLevel.Q)
                    .hint(EncodeHintType.MARGIN, 0)
                    .size(
                        mRoot.ivQrCode.width,
                        mRoot.ivQrCode.height
                    )
                    .build()
            )
        }
    }
}
