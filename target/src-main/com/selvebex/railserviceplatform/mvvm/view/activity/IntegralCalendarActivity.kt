package com.selvebex.railserviceplatform.mvvm.view.activity

import com.torderix.base.mvvm.view.activity.BaseActivity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityIntegralCalendarBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.IntegralCalendarVM
import com.selvebex.railserviceplatform.widget.SimpleMonthView
import com.haibin.calendarview.Calendar

/**
 * 积分签到日历
 */
class IntegralCalendarActivity : BaseActivity<ActivityIntegralCalendarBinding, IntegralCalendarVM>() {
    override fun provideViewModel() = IntegralCalendarVM::class.java

    override fun provideBinding() = ActivityIntegralCalendarBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.sign_calendar

    override fun setHomeAsUpEnabled() = true

    override fun initData() {
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January is 0 and becomes 1. The rest of this screen
        // works with months 1 to 12.
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        // Scrolling is limited to the current year, from January 1 to December 31.
        mRoot.calendarView.setRange(year, 1, 1, year, 12, 31)
        mRoot.calendarView.scrollToCurrent()
        // The current month's records are requested directly here instead of waiting for the
        // month-change listener.
        getSignRecords(year, month)
    }

    override fun initWidget() {
        super.initWidget()
        mRoot.calendarView.setMonthView(SimpleMonthView::class.java)
        setOnClickListener(mRoot.ivCalendarPre, mRoot.ivCalendarNext, mRoot.viewNoTouch) {
            if (it == mRoot.ivCalendarPre) {
                mRoot.calendarView.scrollToPre()
            } else if (it == mRoot.ivCalendarNext) {
                mRoot.calendarView.scrollToNext()
            }
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // 月份改变事件
        mRoot.calendarView.setOnMonthChangeListener { year, month ->
            getSignRecords(year, month)
        }
        mViewModel?.mSignRecords?.observe(this) {
            // A null or empty list returns early and leaves any marks that are already set
            // unchanged.
            if (it == null || it.isEmpty()) return@observe
            val signMap: MutableMap<String, Calendar> = HashMap()
            // Each entry is expected as year-month-day. An entry that does not split into exactly
            // three parts is skipped. A part that is not numeric makes toInt throw.
            it.forEach { signTime ->
                val times = signTime.split("-")
                if (times.size == 3) {
                    val signCalendar = Calendar()
                    signCalendar.year = times[0].toInt()
                    signCalendar.month = times[1].toInt()
                    signCalendar.day = times[2].toInt()
                    signCalendar.scheme = "Ok" // 标记已签到
                    // The map key is the calendar's string form, so a repeated date keeps only one
                    // entry.
                    signMap[signCalendar.toString()] = signCalendar
                }
            }
            mRoot.calendarView.setSchemeDate(signMap)
        }
    }

    /**
     * 获取签到记录
     */
    private fun getSignRecords(year: Int, month: Int) {
        // Below, the month is sent as "year-MM", with months under 10 zero-padded: month 3 is sent
        // as "-03".
        mRoot.tvCalendarDate.text = getString(R.string.sign_current, year, month)
        // Any month other than 1 to 11 falls through to "Dec".
        mRoot.tvCalendarEnglish.text = when (month) {
            1 -> "Jan"
            2 -> "Feb"
            3 -> "Mar"
            4 -> "Apr"
            5 -> "May"
            6 -> "Jun"
            7 -> "Jul"
            8 -> "Aug"
            9 -> "Sep"
            10 -> "Oct"
            11 -> "Nov"
            else -> "Dec"
        }
        // 获取签到记录
        mViewModel?.getIntegralCalendar("${year}-${if (month < 10) "0" else ""}${month}")
    }
}
