/*
 * Gives fragments a view-binding base: onCreateView builds the binding from the subclass and
 * returns its root, then onViewCreated runs initView, initListener and initData in that order, so
 * each hook can already use bind.
 */
package com.android.ocr.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BasePage<T : ViewBinding> : Fragment() {
    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var bind: T

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = getViewBinding(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()
}
