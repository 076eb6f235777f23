/*
 * Closes the wrapped Android Dialog whenever the listener's view is clicked.
 */
package com.tornerio.lovcae.afetsalemodule

import android.app.Dialog
import android.view.View

class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
