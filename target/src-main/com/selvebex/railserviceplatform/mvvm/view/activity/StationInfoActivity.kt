package com.selvebex.railserviceplatform.mvvm.view.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.StyleSpan

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.torderix.base.ext.dpToPx
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.MPagerAdapter
import com.selvebex.railserviceplatform.data.StationFacility
import com.selvebex.railserviceplatform.data.StationInfo
import com.selvebex.railserviceplatform.databinding.ActivityStationInfoBinding
import com.selvebex.railserviceplatform.ex.jumpToMain
import com.selvebex.railserviceplatform.mvvm.view.fragment.StationBusFragment
import com.selvebex.railserviceplatform.mvvm.view.fragment.StationEntranceFragment
import com.selvebex.railserviceplatform.mvvm.view.fragment.StationFacilityFragment
import com.selvebex.railserviceplatform.mvvm.viewmodel.StationInfoViewModel
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.NormalDialog

import kotlin.math.max

/**
 * description ：车站信息
 */
class StationInfoActivity : MyBaseActivity<ActivityStationInfoBinding, StationInfoViewModel>() {

    private var heightFacility = 0
    private var heightEntrance = 0
    private var heightBusTransfers = 0

    private var isCollect = false
    private var mStationInfo: StationInfo? = null

    /**
     * Lazy single instances, so the same fragments placed in the pager are the ones that later
     * receive setData.
     */
    private val stationFacilityFragment by lazy { StationFacilityFragment() }
    private val stationEntranceFragment by lazy { StationEntranceFragment() }
    private val stationBusFragment by lazy { StationBusFragment() }

    /**
     * Built once and reused on every tap while logged out. Declining does nothing.
     */
    private val mLoginDialog: NormalDialog by lazy {
        NormalDialog(this,
                R.string.tips_title,
                R.string.qr_error_not_login,
                {
                    //登录
                    jumpToActivity(LoginActivity::class.java)
                },
                {
                    //暂不登录
                }
        )
    }

    //设置部分字段高亮
    private fun getBoldString(str: String): SpannableString {
        var sp = SpannableString(str)
        // Bolds everything except the first two and last two characters. For a 7-character string
        // it bolds indices 2 to 4. The string needs at least 4 characters, otherwise the end falls
        // before the start and setSpan throws.
        sp.setSpan(StyleSpan(Typeface.BOLD), 2, str.length - 2, SPAN_INCLUSIVE_INCLUSIVE)
        return sp
    }

    private fun judgeNull(str: String?): String {
        // Null and empty both become "", so StationFacility always gets a non-null string.
        return str.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }
        }
    }

    override fun providePageTitle(): Int {
        return R.string.placeholder
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun provideViewModel(): Class<StationInfoViewModel> {
        return StationInfoViewModel::class.java
    }

    override fun provideBinding(): ActivityStationInfoBinding {
        return ActivityStationInfoBinding.inflate(layoutInflater)
    }


    companion object {

        /**
         * Intent extra keys callers must use to open this page.
         */
        const val STATION_NO: String = "station_no"//站点id
        const val STATION_NAME: String = "station_name"//站点name

    }


    override fun initData() {
        super.initData()
        // Without a station_no extra, no request is made and the page keeps its placeholder
        // content.
        intent.getStringExtra(STATION_NO)?.let {
            logI("站点no = $it")
            mViewModel?.getStationInfo(it)
        }
    }

    override fun initWidget() {
        super.initWidget()
        //页面
        val list = arrayListOf<Fragment>()
        //设施列表
        list.add(stationFacilityFragment)
        //出入口列表
        list.add(stationEntranceFragment)
        //巴士转乘
        list.add(stationBusFragment)


        val listTitle = arrayListOf<String>()
        listTitle.add(getString(R.string.tab_station_device))
        listTitle.add(getString(R.string.tab_station_entrance))
        listTitle.add(getString(R.string.tab_station_bus))

        //站点名称
        intent.getStringExtra(STATION_NAME)?.let {
            mRootBar.topTitle.text = it
        }

        mRoot.vpTable.adapter = MPagerAdapter(listTitle, list, supportFragmentManager)
        // Set to 3 so all three tab fragments stay alive while switching tabs.
        mRoot.vpTable.offscreenPageLimit = listTitle.size
        mRoot.tabTitle.setupWithViewPager(mRoot.vpTable)

        setOnClickListener(mRoot.llLeft, mRoot.llRight){
            when (it) {
                mRoot.llLeft -> {
                    //是否登录
                    if (UserManager.instance.isLogin()) {
                        //已登录
                        mStationInfo?.apply {
                            // isCollect picks delete or add. It is kept in step by the three
                            // observers below, not by this click.
                            if (isCollect) {
                                //取消收藏
                                mViewModel?.deleteStationCollection(stationNo)
                            } else {
                                //收藏车站
                                mViewModel?.stationCollection(stationName, stationNo, lineNo)
                            }
                        }
                    } else {
                        //未登录
                        mLoginDialog.show()
                    }
                }
                mRoot.llRight -> {
                    jumpToMain(2)
                }
            }
        }

    }

    override fun subscribeUi() {
        super.subscribeUi()

        mViewModel?.run {

            //取消收藏结果
            resultDeleteCollect.observe(this@StationInfoActivity, Observer {
                // A successful delete means the station is no longer collected. A failed one
                // leaves it collected.
                isCollect = !it
                if (it) {
                    //已取消收藏
                    mRoot.ivCollect.setImageResource(R.drawable.ic_collect_star)
                } else {
                    //取消收藏失败
                    mRoot.ivCollect.setImageResource(R.drawable.ic_collect_yellow_star)
                }
            })
            //收藏结果
            resultCollect.observe(this@StationInfoActivity, Observer {
                //收藏结果
                isCollect = it
                if (it) {
                    //收藏成功
                    mRoot.ivCollect.setImageResource(R.drawable.ic_collect_yellow_star)
                } else {
                    //收藏失败
                    mRoot.ivCollect.setImageResource(R.drawable.ic_collect_star)
                }
            })
            //车站信息
            resultStationInfo.observe(this@StationInfoActivity, Observer {
                //车站信息
                mStationInfo = it
                it.apply {

                    if (isCollected) {
                        //已收藏
                        mRoot.ivCollect.setImageResource(R.drawable.ic_collect_yellow_star)
                    } else {
                        //未收藏
                        mRoot.ivCollect.setImageResource(R.drawable.ic_collect_star)
                    }

                    //是否收藏
                    isCollect = isCollected

                    //站点名称
                    mRoot.tvStationName.text = stationName

                    //站点线路
                    var line = lineNo
                    if (line.startsWith("0")) {
                        // Drops only the first leading zero, so "03" becomes "3" but "003" becomes
                        // "03". line still equals lineNo here, so indexOf returns 0.
                        line = line.substring(lineNo.indexOf("0") + 1, lineNo.length)
                    }
                    mRoot.tvLineName.text = getString(R.string.line_s, line)

                    //上下行车
                    mRoot.tvGoIn.text = getBoldString(getString(R.string.metro_s, direction1))
                    mRoot.tvGoOut.text = getBoldString(getString(R.string.metro_s, direction2))
                    // Shown in place of any first or last train time that is null or empty.
                    val emptyStr = getString(R.string.no_station_time)

                    //首班/末班车时间
                    mRoot.tvGoInStartTime.text = firstTrainTime1.let {
                        if (it.isNullOrEmpty()) {
                            emptyStr
                        } else {
                            firstTrainTime1
                        }
                    }
                    mRoot.tvGoInLastTime.text = endTrainTime1.let {
                        if (it.isNullOrEmpty()) {
                            emptyStr
                        } else {
                            endTrainTime1
                        }
                    }
                    mRoot.tvGoOutStartTime.text = firstTrainTime2.let {
                        if (it.isNullOrEmpty()) {
                            emptyStr
                        } else {
                            firstTrainTime2
                        }
                    }
                    mRoot.tvGoOutLastTime.text = endTrainTime2.let {
                        if (it.isNullOrEmpty()) {
                            emptyStr
                        } else {
                            endTrainTime2
                        }
                    }

                    //设施列表
                    val facilityList = arrayListOf<StationFacility>()

                    facilityList.add(
                            StationFacility(
                                    "卫生间"
                                    , judgeNull(toilet), R.drawable.ic_station_toilet
                            )
                    )
                    facilityList.add(
                            StationFacility(
                                    "出站电梯"
                                    , judgeNull(outStationElevator), R.drawable.ic_station_lift
                            )
                    )
                    facilityList.add(
                            StationFacility(
                                    "警务"
                                    , judgeNull(policeWork), R.drawable.ic_station_polic
                            )
                    )
                    facilityList.add(
                            StationFacility(
                                    "轮椅坡道"
                                    , judgeNull(wheelchair), R.drawable.ic_station_escalator
                            )
                    )
                    // Each facility row is counted as 80dp. With the four fixed entries this is
                    // always 4 × 80dp = 320dp.
                    heightFacility = facilityList.size * dpToPx(80)
                    //设置设施列表
                    stationFacilityFragment.setData(facilityList)

                    //设置出入口列表
                    stationExports?.apply {
                        // Each exit row is counted as 120dp, so 3 exits give 360dp. If
                        // stationExports is null, the value from an earlier emission is kept, not
                        // reset to 0.
                        heightEntrance = size * dpToPx(120)
                        stationEntranceFragment.setData(this)
                    }

                    //设置巴士转换列表
                    busTransfers?.apply {
                        // Each bus row is counted as 90dp. If busTransfers is null, the earlier
                        // value is kept.
                        heightBusTransfers = size * dpToPx(90)
                        stationBusFragment.setData(this)
                    }

                }

                //动态修改高度
                val height = max(heightBusTransfers, max(heightFacility, heightEntrance))
                val layoutParams =
                        ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                                , height
                        )
                // These params replace the layout's own, so topToBottom is the only constraint the
                // pager keeps.
                layoutParams.topToBottom = mRoot.tabTitle.id
                mRoot.vpTable.layoutParams = layoutParams

            })
        }

    }


}
