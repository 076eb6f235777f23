/*
 * Inflates the fragment_home layout and returns it as the fragment's view, with nothing else.
 */
package com.tornerio.lovcae.homemodule

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornerio.lovcae.R

class TestFragment : Fragment() {
    lateinit var rootVie: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootVie = inflater.inflate(R.layout.fragment_home, container, false)

        return rootVie
    }

}
