package com.selvebex.railserviceplatform.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torderix.base.ext.logE
import com.selvebex.railserviceplatform.widget.DialogPermissionHint

/**
 * @description:权限工具
 *
 */
class PermissionUtils {

    /**
     * Asks the package manager about this app's own package name, so the answer is the grant
     * recorded for this package.
     */
    fun checkPermission(activity: Activity, permission: String):Boolean{
        val pm = activity.packageManager
        return pm.checkPermission(permission, activity.packageName) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissions(activity: Activity, permission: String, requestCode: Int, onGranted:()->Unit, onCancel:(()->Unit)? = null) {
        val needRequestPermissions = arrayListOf<String>()
        if (ContextCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED){
            needRequestPermissions += permission
        }
        if (needRequestPermissions.isEmpty()){
            onGranted()
        }else{
            // The flag is saved by onPermissionResult after a denial with no rationale to show.
            // The system dialog would not appear again, so the positive button opens app settings
            // instead.
            val isNoRequestPermission = SpHelper.getInstance().getPermission(permission)
            val dialogPermissionHint = DialogPermissionHint(activity)
            dialogPermissionHint.setPermissionType(permission, isNoRequestPermission)
            dialogPermissionHint.setPositiveButton {
                dialogPermissionHint.dismiss()
                if (isNoRequestPermission){
                    goPermissionSetting(activity)
                }else{
                    ActivityCompat.requestPermissions(activity,needRequestPermissions.toTypedArray(),requestCode)
                }
            }
            // Without onCancel no negative button is set, so the dialog offers only the positive
            // action.
            if (onCancel != null){
                dialogPermissionHint.setNegativeButton {
                    dialogPermissionHint.dismiss()
                    onCancel.invoke()
                }
            }
            dialogPermissionHint.show()
        }
    }

    fun checkPermissions(activity: Activity, permission:Array<String>, requestCode: Int, onGranted:()->Unit, onCancel:(()->Unit)? = null) {
        val needRequestPermissions = arrayListOf<String>()
        for (item in permission){
            if (ContextCompat.checkSelfPermission(activity,item) != PackageManager.PERMISSION_GRANTED){
                needRequestPermissions += item
            }
        }
        logE("needRequestPermissions:$needRequestPermissions")
        if (needRequestPermissions.isEmpty()){
            onGranted()
        }else{
            // Indexing [0] cannot fail here: needRequestPermissions is non-empty only if the array
            // has entries. The first permission alone picks the hint text and whether to open
            // settings or request.
            val isNoRequestPermission = SpHelper.getInstance().getPermission(permission[0])
            val dialogPermissionHint = DialogPermissionHint(activity)
            dialogPermissionHint.setPermissionType(permission[0], false)
            dialogPermissionHint.setPositiveButton {
                dialogPermissionHint.dismiss()
                if (isNoRequestPermission){
                    goPermissionSetting(activity)
                }else{
                    ActivityCompat.requestPermissions(activity,needRequestPermissions.toTypedArray(),requestCode)
                }
            }
            if (onCancel != null){
                dialogPermissionHint.setNegativeButton {
                    dialogPermissionHint.dismiss()
                    onCancel.invoke()
                }
            }
            dialogPermissionHint.show()
        }
    }

    fun checkPermissions(fragment: Fragment, permission: String, requestCode: Int, onGranted:()->Unit, onCancel:(()->Unit)? = null) {
        val act = fragment.activity
        // With no attached activity nothing is shown and neither callback runs.
        if (act != null){
            val needRequestPermissions = arrayListOf<String>()
            if (ContextCompat.checkSelfPermission(act,permission) != PackageManager.PERMISSION_GRANTED){
                needRequestPermissions += permission
            }
            if (needRequestPermissions.isEmpty()){
                onGranted()
            }else{
                val isNoRequestPermission = SpHelper.getInstance().getPermission(permission)
                val dialogPermissionHint = DialogPermissionHint(act)
                dialogPermissionHint.setPermissionType(permission, isNoRequestPermission)
                dialogPermissionHint.setPositiveButton {
                    dialogPermissionHint.dismiss()
                    if (isNoRequestPermission){
                        goPermissionSetting(fragment.requireActivity())
                    }else{
                        // Requesting through the fragment sends the result to the fragment's
                        // onRequestPermissionsResult, which pairs with the Fragment overload of
                        // onPermissionResult.
                        fragment.requestPermissions(needRequestPermissions.toTypedArray(),requestCode)
                    }
                }
                if (onCancel != null){
                    dialogPermissionHint.setNegativeButton {
                        dialogPermissionHint.dismiss()
                        onCancel.invoke()
                    }
                }
                dialogPermissionHint.show()
            }
        }

    }

    /**
     * 前往权限设置界面
     */
    fun goPermissionSetting(activity: Activity){
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" URI picks this app's own details page in system settings.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * results and permissions are matched by position. permissions must hold at least as many
     * entries as results, or the lookup below throws.
     */
    fun onPermissionResult(activity: Activity?, permissions: Array<String>, results: IntArray, onSuccess:()->Unit, onFailure:((ArrayList<String>)->Unit)? = null){
        val rejectPermissions = arrayListOf<String>()
        var index = 0
        results.forEach {
            if (it == PackageManager.PERMISSION_DENIED) {
                val permission = permissions[index]
                rejectPermissions.add(permission)
                // A denial with no rationale to show counts as "don't ask again". A null activity
                // counts the same way. Either way the flag is saved once, so later checks go to
                // settings.
                val shouldRequest = activity?.shouldShowRequestPermissionRationale(permission) ?: false
                if (!shouldRequest){
                    if (!SpHelper.getInstance().getPermission(permission)){
                        SpHelper.getInstance().savePermission(permission)
                    }
                }
            }
            index++
        }
        // An empty results array counts as success, so onSuccess runs.
        if (rejectPermissions.isEmpty()){
            onSuccess()
        }else if(onFailure != null){
            onFailure.invoke(rejectPermissions)
        }
    }

    fun onPermissionResult(activity: Fragment?, permissions: Array<String>, results: IntArray, onSuccess:()->Unit, onFailure:((ArrayList<String>)->Unit)? = null){
        val rejectPermissions = arrayListOf<String>()
        var index = 0
        results.forEach {
            if (it == PackageManager.PERMISSION_DENIED) {
                val permission = permissions[index]
                rejectPermissions.add(permission)
                // Same rule as the Activity overload: a null fragment or a denial with no
                // rationale saves the settings flag.
                val shouldRequest = activity?.shouldShowRequestPermissionRationale(permission) ?: false
                if (!shouldRequest){
                    if (!SpHelper.getInstance().getPermission(permission)){
                        SpHelper.getInstance().savePermission(permission)
                    }
                }
            }
            index++
        }
        if (rejectPermissions.isEmpty()){
            onSuccess()
        }else if (onFailure != null){
            onFailure.invoke(rejectPermissions)
        }
    }
}
