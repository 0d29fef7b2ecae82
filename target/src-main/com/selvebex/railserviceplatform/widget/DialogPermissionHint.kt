package com.selvebex.railserviceplatform.widget

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selvebex.railserviceplatform.R

/**
 * Explains why a runtime permission is needed. The setters return this so they can be chained.
 */
class DialogPermissionHint(context: Context) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {

    private val mContentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_permission_hint, null)

    private val mTitle: TextView by lazy {
        mContentView.findViewById<TextView>(R.id.tv_tips_title)
    }

    private val mContent: TextView by lazy {
        mContentView.findViewById<TextView>(R.id.tv_tips_content)
    }

    private val mEnsure: TextView by lazy {
        mContentView.findViewById<TextView>(R.id.tv_sure)
    }

    private val mCancel: View by lazy {
        mContentView.findViewById<View>(R.id.tv_cancel)
    }

    init {
        setContentView(mContentView)
        // Back press and outside touches are both ignored, so the user must pick a button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Default cancel action. Because of the flags above, this button is the only way to close
        // the dialog until a listener is set.
        mCancel.setOnClickListener { this.dismiss() }
    }

    fun setNegativeButton(listener: () -> Unit): DialogPermissionHint {
        // Replaces the default dismiss on cancel, so the dialog stays open unless the listener
        // dismisses it.
        mCancel.setOnClickListener { listener() }
        return this
    }

    fun setPermissionType(permission: String, forever: Boolean = false): DialogPermissionHint {
        var title = ""
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                title = context.getString(R.string.permission_title_storage)
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                title = context.getString(R.string.permission_title_location)
            }
            Manifest.permission.READ_PHONE_STATE -> {
                title = context.getString(R.string.permission_title_phone)
            }


            Manifest.permission.CAMERA -> {
                title = context.getString(R.string.permission_title_camera)
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                title = context.getString(R.string.permission_title_storage)
            }
            Manifest.permission.RECORD_AUDIO -> {
                title = context.getString(R.string.permission_title_audio)
            }
        }
        // A permission not matched above leaves the title empty, and the empty string is passed to
        // the format.
        mTitle.text = context.getString(R.string.permission_title, title)

        // Both storage permissions share one text. The forever flag picks the variant for a
        // permission denied for good.
        mContent.text = context.getString(when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> if (forever) {
                R.string.permission_content_storage_forever
            } else {
                R.string.permission_content_storage
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> if (forever) {
                R.string.permission_content_location_forever
            } else {
                R.string.permission_content_location
            }
            Manifest.permission.READ_PHONE_STATE -> if (forever) {
                R.string.permission_content_phone_forever
            } else {
                R.string.permission_content_phone
            }

            Manifest.permission.CAMERA -> if (forever) {
                R.string.permission_content_camera_forever
            } else {
                R.string.permission_content_camera
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> if (forever) {
                R.string.permission_content_storage_forever
            } else {
                R.string.permission_content_storage
            }
            Manifest.permission.RECORD_AUDIO -> if (forever) {
                R.string.permission_audio_forever
            } else {
                R.string.permission_audio
            }

            else -> {
                R.string.permission_content
            }
        })
        return this
    }

    /**
     * The confirm button has no listener until this is called, and it never dismisses on its own.
     */
    fun setPositiveButton(listener: () -> Unit): DialogPermissionHint {
        mEnsure.setOnClickListener { listener() }
        return this
    }
}
