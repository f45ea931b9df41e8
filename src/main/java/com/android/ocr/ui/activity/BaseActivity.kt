/*
 * Sets the subclass's view binding as the content view, then calls its view, listener and data
 * setup hooks in that order, then SessionStartService.send().
 */
package com.android.ocr.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.ocr.http.SessionStartService

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Must be usable during onCreate, because its root is read before any hook runs.
     */
    abstract val bind: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        initView()
        initListener()
        initData()
        SessionStartService.send()
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

}
