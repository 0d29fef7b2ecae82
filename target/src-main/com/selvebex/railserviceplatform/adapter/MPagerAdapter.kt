package com.selvebex.railserviceplatform.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MPagerAdapter(private val mTitleList: ArrayList<String>, private val mFragments: ArrayList<Fragment>
                    , fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * The page count comes from the titles alone, so mFragments must hold at least as many entries
     * or getItem throws.
     */
    override fun getCount(): Int {
        return mTitleList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return mTitleList[position]
    }
}
