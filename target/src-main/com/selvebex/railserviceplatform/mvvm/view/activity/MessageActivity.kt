package com.selvebex.railserviceplatform.mvvm.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.MessageTypeAdapter
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.databinding.ActivityMessageBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.MessageViewModel
import com.selvebex.railserviceplatform.utils.NotifyUtils
import com.selvebex.railserviceplatform.widget.NormalDialog

/**
 * Shows the system notices. Pull-to-refresh reloads them, and load-more is turned off because this
 * list is never paged.
 */
class MessageActivity : MyBaseActivity<ActivityMessageBinding, MessageViewModel>() {
    private var mAdapter: RecyclerAdapter<Message>? = null

    override fun provideBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun providePageTitle(): Int {
        return R.string.page_message
    }

    override fun provideViewModel(): Class<MessageViewModel> {
        return MessageViewModel::class.java
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        mViewModel?.getSystemNotice()
    }

    override fun initWidget() {
        super.initWidget()
        // The icon, the label and the title row all open the full announcement list.
        setOnClickListener(mRoot.ivAnnouncement, mRoot.tvAnnouncement, mRoot.viewTitle) {
            jumpToActivity(MessageTypeActivity::class.java)
        }
        mRoot.rvMessage.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mRoot.smartRefreshMessage.run {
            setEnableLoadMore(false)
            setOnRefreshListener {
                mViewModel?.getSystemNotice()
            }
        }
        mAdapter = RecyclerAdapter<Message>().apply {
            addDelegateAdapter(MessageTypeAdapter {
                // Items without a link do nothing on tap. Only a non-empty link opens WebActivity.
                if (!it.link.isNullOrEmpty()) {
                    WebActivity.launch(this@MessageActivity, it.title, it.link)
                }
            })
        }
        mRoot.rvMessage.adapter = mAdapter

        rightTextView.run {
            text = getString(R.string.read_all)
            textSize = 10F
            setTextColor(getColor(R.color.color393939))
            setBackgroundResource(R.drawable.shape_1a1a_stroke_10dp)
            setPadding(20, 2, 20, 2)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_read_all, 0)
            compoundDrawablePadding = 10

            setOnClickListener {
                mViewModel?.readAllMessage()
            }
        }

        // This runs from initWidget, so the prompt appears each time the activity is created while
        // notifications are blocked.
        checkNotify()
    }

    /**
     * The dialog shows only when notifications cannot be shown. Confirming asks for the
     * permission, and the second action does nothing.
     */
    private fun checkNotify() {
        if (!NotifyUtils.getInstance().canShowNotification(this)) {
            NormalDialog(
                this,
                R.string.notify_title,
                R.string.notify_content,
                {
                    NotifyUtils.getInstance().requestNotification(this)
                },
                {

                }
            ).show()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.run {
            // Each emission replaces the whole list. finishRefresh runs for both the first load
            // and a pull, and is harmless when no refresh is in progress.
            resultSystemMessage.observe(this@MessageActivity) {
                mAdapter?.setDataList(it)
                mRoot.smartRefreshMessage.finishRefresh()
            }

            // A null result shows no toast. message.type chooses between the clear_msg and
            // nomsg_can_clear messages.
            readAllMessageData.observe(this@MessageActivity){
                it?.let { message->
                    if (message.type){
                        getString(R.string.clear_msg).showToast(this@MessageActivity)
                    }else {
                        getString(R.string.nomsg_can_clear).showToast(this@MessageActivity)
                    }
                }
            }
        }
    }
}
