/*
 * Closes the given CommonDialog through its dimiss() call whenever the clicked view is tapped.
 */
package com.tornerio.lovcae.afetsalemodule

import android.view.View
import com.tornerio.lovcae.tools.dialog.CommonDialog

/**
 * 取消按钮的监听器
 */
class CancelDialogListener(private val commonDialog: CommonDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        commonDialog.dimiss()
    }
}
