package com.selvebex.railserviceplatform.widget

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The title colour switches at once when the swipe passes changePercent instead of blending. At
 * 0.5 it flips halfway. onSelected and onDeselected are empty, so only onEnter and onLeave set the
 * colour.
 */
open class ColorFlipPagerTitleView(context: Context?) : SimplePagerTitleView(context) {
    var changePercent = 0.5f
    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor)
        } else {
            setTextColor(mSelectedColor)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor)
        } else {
            setTextColor(mNormalColor)
        }
    }
}
