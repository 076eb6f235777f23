/*
 * Shows two bottom pickers from an Activity: a dialog listing strings through TypeListAdapter, and
 * a date picker that writes the chosen date into a TextView. The list dialog keeps its list,
 * adapter and dialog in companion fields that every caller shares and that each showType call
 * replaces.
 */
package com.tornerio.lovcae.tools

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.TypeListAdapter
import com.tornerio.lovcae.tools.dialog.BottomDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.quavalia.myapplication.util.CommonUtil
import java.util.ArrayList

class BottomShowTools {
    companion object {
        /**
         * Set only by showType; reading either lateinit field before the first call throws.
         */
        lateinit var adaptertype: TypeListAdapter
        lateinit var dialog: BottomDialog
        var typeList = arrayListOf<String>()

        fun showType(context: Activity, list: ArrayList<String>, mOnPicClickListener: TypeListAdapter.OnItemClickListener) {
            // The caller's list is copied into the shared list, so later changes to it don't reach
            // the adapter.
            typeList.clear()
            typeList.addAll(list)

            val view = context.layoutInflater.inflate(R.layout.dialog_account, null)
            dialog = BottomDialog(context, view, true, true)

            val tv_cancel = view.findViewById(R.id.tv_cancel) as TextView
            val rc_type = view.findViewById(R.id.rc_type) as RecyclerView

            rc_type.layoutManager = LinearLayoutManager(context)
            adaptertype = TypeListAdapter(context, typeList, mOnPicClickListener)
            rc_type.adapter = adaptertype
            // The listener reads the shared dialog field when clicked, so it dismisses whichever
            // dialog was shown last.
            tv_cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        fun showTimePicker(context: Activity, edit: TextView) {
            // The keyboard is hidden before the picker opens so it doesn't cover the picker.
            CommonUtil.hideWinodowSoft(context, edit)
            TimePickerBuilder(context,
                OnTimeSelectListener { date, v ->
                    val today = DateUtils.getTodayDate(date)
                    edit.text = today.toString()
            }).
                isCenterLabel(true).
                build().
                show()
        }

    }

}
