package com.selvebex.railserviceplatform.mvvm.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.torderix.base.ext.showToast
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Journey
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.databinding.ActivityJourneyRepairBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.JourneyViewModel
import com.selvebex.railserviceplatform.widget.NormalTipsDialog

/**
 * 行程补录
 */
class JourneyRepairActivity :
    MyBaseActivity<ActivityJourneyRepairBinding, JourneyViewModel>() {

    /**
     * The two REQUEST codes are matched against requestCode. CHOICE_STATION_RESULT_CODE is matched
     * against resultCode.
     */
    companion object {

        const val CHOICE_STATION_REQUEST_CODE = 100
        const val REPAIR_RESULT_REQUEST_CODE = 101
        const val CHOICE_STATION_RESULT_CODE = 102

        const val STATION = "station"
        const val JOURNEY = "journey"
        const val REPAIR_RESULT = "repair_result" // 补录结果
    }

    private var mStation: Station? = null // 选中的站点

    private lateinit var mJourney: Journey // 行程

    override fun provideViewModel() = JourneyViewModel::class.java

    override fun provideBinding() = ActivityJourneyRepairBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.journey_repair

    override fun setHomeAsUpEnabled() = true

    /**
     * 提示弹窗
     */
    private val mDialog: NormalTipsDialog by lazy {
        NormalTipsDialog(
            this, getString(R.string.repair_explain),
            getString(R.string.repair_introduce)
        )
    }

    /**
     * 跳转到站点列表
     */
    private fun jump() {
        val bundle = Bundle()
        bundle.putInt("start_type", 1)
        jumpToActivity(StationListActivity::class.java, bundle, CHOICE_STATION_REQUEST_CODE)
    }

    override fun initWidget() {
        super.initWidget()
        // 行程对象
        (intent.getSerializableExtra(JOURNEY) as? Journey)?.apply {
            mJourney = this
            logI("行程数据 $this")
        } ?: return
        val drawable = ContextCompat.getDrawable(this, R.drawable.svg_ic_next)
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set or the
        // arrow has no size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only one end of the journey is filled in by the user. If the entry station is missing,
        // the start is the selectable side. Otherwise the end label is the one offered for
        // selection.
        if (mJourney.inStationName.isNullOrEmpty()) {
            mRoot.startStation.text = getString(R.string.select_station)
            mRoot.startStation.setCompoundDrawables(null, null, drawable, null)
            mRoot.startStation.setTextColor(Color.parseColor("#999999"))
            mRoot.endStation.text = mJourney.outStationName
            mRoot.endStation.setTextColor(Color.parseColor("#393939"))
        } else {
            mRoot.startStation.text = mJourney.inStationName!!
            mRoot.startStation.setTextColor(Color.parseColor("#393939"))
            mRoot.endStation.text = getString(R.string.select_station)
            mRoot.endStation.setTextColor(Color.parseColor("#999999"))
            mRoot.endStation.setCompoundDrawables(null, null, drawable, null)
        }
        setOnClickListener(
            mRoot.startStation,
            mRoot.endStation,
            mRoot.repair,
            mRoot.showRepairTipsDialog
        ) {
            if (it == mRoot.startStation) {
                if (mJourney.inStationName.isNullOrEmpty()) {
                    jump()
                }
            } else if (it == mRoot.endStation) {
                if (mJourney.outStationName.isNullOrEmpty()) {
                    jump()
                }
            } else if (it == mRoot.repair) {
                // Repair needs a station picked from the list. That station stands in for
                // whichever end of the journey was missing.
                if (mStation == null) {
                    getString(R.string.select_station).showToast(this)
                } else {
                    mStation?.let { station ->
                        mViewModel?.journeyRepair(
                            mJourney.orderNo,
                            station.lineNo,
                            station.stationNo
                        )
                    }
                }
            } else if (it == mRoot.showRepairTipsDialog) {
                mDialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is checked before requestCode. CHOICE_STATION_RESULT_CODE closes this screen
        // whichever request it answers.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    CHOICE_STATION_REQUEST_CODE -> {
                        // The result must carry a Station under STATION. A null intent or a
                        // missing extra makes this cast throw.
                        mStation = data?.getSerializableExtra(STATION) as Station
                        if (mJourney.inStationName.isNullOrEmpty()) {
                            mRoot.startStation.setTextColor(Color.parseColor("#393939"))
                            mRoot.startStation.text = mStation?.stationName
                        } else {
                            mRoot.endStation.setTextColor(Color.parseColor("#393939"))
                            mRoot.endStation.text = mStation?.stationName
                        }
                    }
                    REPAIR_RESULT_REQUEST_CODE -> {
                        // An OK from the repair result screen is passed on to this screen's caller
                        // before closing.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
            CHOICE_STATION_RESULT_CODE -> {
                finish()
            }
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // 行程补录
        mViewModel?.resultRepair?.observe(this) {
            val bundle = Bundle()
            bundle.putBoolean(REPAIR_RESULT, it)
            jumpToActivity(
                JourneyRepairResultActivity::class.java,
                bundle,
                REPAIR_RESULT_REQUEST_CODE
            )
        }
    }
}
