package com.selvebex.railserviceplatform.mvvm.view.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.MPagerAdapter
import com.selvebex.railserviceplatform.databinding.ActivityPrepaidRecordBinding
import com.selvebex.railserviceplatform.mvvm.tickets.view.fragment.ChargeRecordFragment
import com.selvebex.railserviceplatform.mvvm.view.fragment.PrepaidUsageFragment

class PrepaidRecordActivity : BaseActivity<ActivityPrepaidRecordBinding, BaseViewModel>() {
    override fun providePageTitle(): Int = R.string.trade_record
    override fun setHomeAsUpEnabled(): Boolean = true

    override fun provideBinding(): ActivityPrepaidRecordBinding = ActivityPrepaidRecordBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        val vpRecord = mRoot.vpRecord
        // Page 0 is charge records and page 1 is usage records. The tab indices in onPageSelected
        // and the click handler depend on this order.
        vpRecord.adapter = MPagerAdapter(
            arrayListOf(getString(R.string.charge_record), getString(R.string.usage_record)),
            arrayListOf(ChargeRecordFragment(), PrepaidUsageFragment()),
            supportFragmentManager
        )
        mRoot.vpRecord.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Tab styling changes only on a page change, so the first page's look comes from the
            // layout itself.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    mRoot.tvRecordCharge.setTextColor(getColor(R.color.color333333))
                    mRoot.viewRecordCharge.visibility = View.VISIBLE
                    mRoot.tvRecordUsage.setTextColor(getColor(R.color.grayB1B1B1))
                    mRoot.viewRecordUsage.visibility = View.INVISIBLE
                } else {
                    mRoot.tvRecordCharge.setTextColor(getColor(R.color.grayB1B1B1))
                    mRoot.viewRecordCharge.visibility = View.INVISIBLE
                    mRoot.tvRecordUsage.setTextColor(getColor(R.color.color333333))
                    mRoot.viewRecordUsage.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        setOnClickListener(mRoot.tvRecordCharge, mRoot.tvRecordUsage){
            // Any view other than the charge tab selects the usage page.
            vpRecord.currentItem = if (it == mRoot.tvRecordCharge) 0 else 1
        }
    }
}
