/*
 * On each click, inflates dialog_cehxiao and shows it in a new CommonDialog. It then gives the
 * dialog's tv_cancle view a CancelDialogListener and its tv_sure view a ConfirmDialogListener,
 * both bound to that same dialog.
 */
package com.tornerio.lovcae.afetsalemodule

import android.view.View
import android.widget.TextView
import com.tornerio.lovcae.R
import com.tornerio.lovcae.tools.dialog.CommonDialog

class ShowCancelDialogListener(private val activity: AfterPageActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_cehxiao, null)

        val commonDialog = CommonDialog(activity, inflate, false, false)
        commonDialog.show()

        inflate.findViewById<TextView>(R.id.tv_cancle).setOnClickListener(CancelDialogListener(commonDialog))

        inflate.findViewById<TextView>(R.id.tv_sure).setOnClickListener(ConfirmDialogListener(activity, commonDialog))
    }

}
