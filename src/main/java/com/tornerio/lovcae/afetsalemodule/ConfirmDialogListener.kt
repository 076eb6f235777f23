/*
 * Handles a confirm tap: hands the activity's tkId, as a string, to its repeal method, and only
 * then closes the shared dialog.
 */
package com.tornerio.lovcae.afetsalemodule

import android.view.View
import com.tornerio.lovcae.tools.dialog.CommonDialog

/**
 * 确定按钮的监听器
 */
class ConfirmDialogListener(private val activity: AfterPageActivity, private val commonDialog: CommonDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.repeal(activity.tkId.toString())
        commonDialog.dimiss()
    }

}
