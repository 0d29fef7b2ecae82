package com.selvebex.railserviceplatform.mvvm.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.torderix.base.ext.dpToPx
import com.torderix.base.utils.GlideUtils
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Record
import com.selvebex.railserviceplatform.databinding.ActivityAdviceDetailBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.FeedbackViewModel

class AdviceDetailActivity : MyBaseActivity<ActivityAdviceDetailBinding, FeedbackViewModel>() {

    override fun providePageTitle() = R.string.page_advice_record_detail

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()

        // If the extra is missing, 0 is requested.
        val adviceId = intent.getLongExtra("advice_id",0L)
        mViewModel?.getHelpFeedbackById(adviceId)
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // The page is filled when the detail record arrives, not when it is requested.
        mViewModel?.resultRecordDetail?.observe(this) { it: Record ->
            mRoot.tvCreateTime.text = it.createTime
            mRoot.tvAdvice.text = it.propose
            it.imgUrls?.let { imgUrls ->
                if (imgUrls.isNotEmpty()) {
                    // imgUrls is split on commas. For example, "a,b" appends two thumbnails, each
                    // 77dp wide with an 8dp start margin.
                    imgUrls.split(",").forEach { url ->
                        val imageView = ImageView(this@AdviceDetailActivity)
                        val params = LinearLayout.LayoutParams(dpToPx(77), ViewGroup.LayoutParams.MATCH_PARENT)
                        params.marginStart = dpToPx(8)
                        imageView.layoutParams = params
                        GlideUtils.loadImageSimply(this@AdviceDetailActivity,url,imageView)
                        mRoot.llPicture.addView(imageView)
                    }
                    // The picture section becomes visible only when imgUrls is non-empty.
                    mRoot.vmMiddleBg.visibility = View.VISIBLE
                    mRoot.tvMiddleTitle.visibility = View.VISIBLE
                    mRoot.llPicture.visibility = View.VISIBLE
                }
            }

            // The reply section, including replyContent, is shown only when replyTime is non-null
            // and non-empty.
            it.replyTime?.let { _ ->
                if (it.replyTime.isNotEmpty()) {
                    mRoot.tvResponseTime.text = it.replyTime
                    mRoot.tvResponse.text = it.replyContent
                    mRoot.vmBottomBg.visibility = View.VISIBLE
                    mRoot.tvServiceTitle.visibility = View.VISIBLE
                    mRoot.tvResponseTime.visibility = View.VISIBLE
                    mRoot.tvResponse.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun provideViewModel() = FeedbackViewModel::class.java

    override fun provideBinding() = ActivityAdviceDetailBinding.inflate(layoutInflater)

}
