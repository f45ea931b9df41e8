/*
 * Binds the back camera's preview to a PreviewView. startCamera waits for the process camera
 * provider on the main thread, unbinds whatever is bound, then binds a new preview to the
 * activity's lifecycle.
 */
package com.android.ocr.ocr

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

/**
 * Runs the back camera's preview in a PreviewView for the activity's lifecycle; camera is null while stopped.
 */
class CameraXManager(val context: AppCompatActivity) {
    var camera: Camera? = null

    fun startCamera(previewView: PreviewView) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Unbinding first lets startCamera be called again without binding a second preview.
            provider.unbindAll()
            // A binding failure, such as a device with no back camera, leaves camera null instead
            // of throwing.
            camera = runCatching {
                provider.bindToLifecycle(context, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            }.getOrNull()
        }, ContextCompat.getMainExecutor(context))
    }

    fun stopCamera() {
        ProcessCameraProvider.getInstance(context).get().unbindAll()
        camera = null
    }
}
