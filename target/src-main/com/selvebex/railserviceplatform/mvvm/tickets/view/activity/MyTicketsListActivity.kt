package com.selvebex.railserviceplatform.mvvm.tickets.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.MPagerAdapter
import com.selvebex.railserviceplatform.databinding.ActivityMyTicketsBinding
import com.selvebex.railserviceplatform.mvvm.tickets.view.fragment.TicketsListFragment
import com.selvebex.railserviceplatform.mvvm.view.activity.MyBaseActivity

class MyTicketsListActivity : MyBaseActivity<ActivityMyTicketsBinding, BaseViewModel>() {
    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun provideBinding(): ActivityMyTicketsBinding {
        return ActivityMyTicketsBinding.inflate(layoutInflater)
    }

    override fun providePageTitle(): Int {
        return R.string.my_tickets
    }

    /**
     * Both tabs use the same fragment class, told apart only by isAvailable: true for the first
     * tab, false for the second.
     */
    override fun initWidget() {
        super.initWidget()
        val fragments = ArrayList<Fragment>()
        val fragmentInUse = TicketsListFragment()
        val argumentsInUse = Bundle()
        argumentsInUse.putBoolean("isAvailable", true)
        fragmentInUse.arguments = argumentsInUse
        fragments.add(fragmentInUse)
        val fragmentOutOfUse = TicketsListFragment()
        val argumentsOutOfUse = Bundle()
        argumentsOutOfUse.putBoolean("isAvailable", false)
        fragmentOutOfUse.arguments = argumentsOutOfUse
        fragments.add(fragmentOutOfUse)
        // Keep the titles in the same order as the fragments, so each tab label matches its list.
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.can_use))
        tabTitles.add(getString(R.string.can_not_use))
        mRoot.vpTickets.adapter = MPagerAdapter(tabTitles, fragments, supportFragmentManager)
        mRoot.tabTickets.setupWithViewPager(mRoot.vpTickets)
    }
}
