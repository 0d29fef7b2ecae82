package com.selvebex.railserviceplatform.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可禁止滑动的ViewPager
 */
class NotAnimationViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Public and true by default, so callers switch swiping on or off directly.
     */
    var noScroll = true

    /**
     * While noScroll is set, no touch is intercepted or consumed, so the pager never moves under a
     * finger.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = if (noScroll) false else super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = if (noScroll) false else super.onTouchEvent(ev)


}
