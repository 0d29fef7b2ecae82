package com.selvebex.railserviceplatform.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.torderix.base.ext.dpToPx
import com.selvebex.railserviceplatform.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Built from code only, because it needs titles and a ViewPager that XML inflation cannot supply.
 */
@SuppressLint("ViewConstructor")
class LinePagerNavigator(
 context: Context,
 private var titles: List<String>,
 private var viewPager: ViewPager,
 isAdjust:Boolean = false,
 var lineWidth:Int? = null,
 textSize:Int = 17,
 selectedTextSize:Int = 17,
 var lineHeight:Int = 2,
 var roundRadius: Int = 2,
 var xOffset:Int = 13,
 var yOffset:Int = 7,
 normalTextColor: Int = R.color.colorB1B1B1,
 selectedTextColor: Int = R.color.color393939,
 tabSelectedStartColor:Int = R.color.color393939,
 tabSelectedEndColor:Int = R.color.color393939,
 selectedBold: Boolean = true,
 onclickListener:((index:Int)->Unit)? = null,
) : CommonNavigator(context) {
 init {

  adapter=object :CommonNavigatorAdapter(){

   override fun getCount(): Int {
    // The list is read on each adapter call, so the tab count follows titles.size.
    return titles.size
   }

   override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    val titleMsgCenterPageChangeListener = TabTitleView(context,textSize,selectedTextSize,selectedBold = selectedBold)
    // textSize is applied in sp here, on top of what TabTitleView was given.
    titleMsgCenterPageChangeListener.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())
    titleMsgCenterPageChangeListener.text = titles[index]
    // normalTextColor and selectedTextColor are colour resource IDs and are resolved here.
    titleMsgCenterPageChangeListener.setNormalColor(ContextCompat.getColor(context,normalTextColor))
    titleMsgCenterPageChangeListener.setSelectedColor(ContextCompat.getColor(context,selectedTextColor))
    titleMsgCenterPageChangeListener.setOnClickListener {
     // The caller's callback runs before the ViewPager switches to the tapped page.
     onclickListener?.let { it(index) }
     viewPager.currentItem=index
    }
    return titleMsgCenterPageChangeListener
   }

   override fun getIndicator(context: Context): IPagerIndicator {

    val indicator=CusLinePagerIndicator(context)
    // lineHeight, roundRadius, lineWidth and both offsets are given in dp and converted to pixels
    // here.
    indicator.lineHeight=lineHeight.dpToPx()
    indicator.roundRadius=roundRadius.dpToPx()
    if (lineWidth!=null){
     indicator.lineWidth=lineWidth!!.dpToPx()
     indicator.mode=2 // fixed line width
    }else
     indicator.mode=1 // line width follows the title
    indicator.yOffset=yOffset.dpToPx()
    indicator.xOffset=xOffset.dpToPx()
    // The gradient colours go to setColors as passed, without ContextCompat.getColor, unlike the
    // title colours.
    indicator.setColors(tabSelectedStartColor, tabSelectedEndColor)
    indicator.startInterpolator = AccelerateInterpolator()
    indicator.endInterpolator = DecelerateInterpolator(2.0f)
    return indicator
   }
  }

  // In adjust mode the titles share the navigator's width instead of scrolling.
  isAdjustMode = isAdjust
  // Scrolls so the selected title sits toward the horizontal middle.
  scrollPivotX = 0.5f
 }
}
