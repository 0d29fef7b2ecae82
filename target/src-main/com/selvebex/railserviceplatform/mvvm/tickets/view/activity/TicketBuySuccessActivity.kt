package com.selvebex.railserviceplatform.mvvm.tickets.view.activity

import androidx.lifecycle.lifecycleScope
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityTicketBuySuccessBinding
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.db.dao.QrCodeSeedDao
import com.selvebex.railserviceplatform.mvvm.view.activity.MainActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MyBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 单程票购买成功
 * </pre>
 */
class TicketBuySuccessActivity : MyBaseActivity<ActivityTicketBuySuccessBinding, BaseViewModel>() {

    /**
     * Opened lazily, so the database is only reached when the seed deletion below first runs.
     */
    private val qrCodeSeedDao: QrCodeSeedDao by lazy {
        AppDatabase.getInstance(MApplication.getInstance()).qrCodeSeedDao()
    }

    override fun providePageTitle() = R.string.ticket_buy

    override fun setHomeAsUpEnabled() = true

    override fun provideBinding() = ActivityTicketBuySuccessBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()

        mRoot.tvKnown.setOnClickListener {
            jumpToActivity(MainActivity::class.java)
        }

        //删除数据库中的种子
        lifecycleScope.launch(Dispatchers.Main) {
            // Every stored QR code seed is cleared once the purchase has succeeded. This runs
            // whenever the widgets are set up, not only when the button is tapped.
            qrCodeSeedDao.deleteAll()
        }
    }
}
