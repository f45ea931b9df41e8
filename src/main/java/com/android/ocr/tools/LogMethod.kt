/*
 * Marks functions with a runtime-retained annotation that carries no values.
 */
package com.android.ocr.tools

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LogMethod
