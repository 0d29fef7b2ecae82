package com.selvebex.railserviceplatform.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 禁止滚动的ViewPager
 */
class MViewPager : ViewPager {

    /**
     * Starts true, so swipes are ignored until setCanScroll() is called; nothing here turns them
     * back off.
     */
    private var noScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)


    /**
     * Returning false leaves child views to handle all touches while scrolling is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = if (noScroll) false else super.onInterceptTouchEvent(ev)


    override fun onTouchEvent(ev: MotionEvent?): Boolean = if (noScroll) false else super.onTouchEvent(ev)

    fun setCanScroll() {
        noScroll = false
    }

    /**
     * Every page change jumps with no smooth-scroll animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }


}
