/*
 * Acts as one shared callback for CameraX, Firebase DataTransport, Crashlytics, Remote Config and
 * app screens. Each public constructor stores a kind number with its target, and the interface
 * methods cast target to the type their kind needs. onChanged, attachCompleter and apply switch on
 * kind. When the kind does not match a case, the call goes to the else branch and throws
 * ClassCastException at its cast. execute, handle and both then methods ignore kind and assume
 * that the matching constructor built the instance.
 */
package com.android.ocr.ui.activity

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.util.Log
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.`Camera2CameraImpl$$ExternalSyntheticLambda1`
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.`PreviewView$1$$ExternalSyntheticLambda0`
import androidx.camera.view.TextureViewImplementation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteDatabase
import com.android.ocr.data.LanguageData
import com.android.ocr.tools.DataStore
import com.android.ocr.viewmodel.OcrTransViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.crashlytics.internal.persistence.`CrashlyticsReportPersistence$$ExternalSyntheticLambda1`
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.text.internal.zzm
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Kind is reached only through the secondary constructors, so it is one of 1, 2, 3, 4, 5, 7, 8, 9,
 * 11, 12 or 13, and target is the object given to that constructor.
 */
class LaunchCallback private constructor(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?> {

    constructor(context: Context) : this(4, context)
    constructor(camera2CameraControlImpl: Camera2CameraControlImpl) : this(1, camera2CameraControlImpl)
    constructor(redirectableLiveData: Camera2CameraInfoImpl.RedirectableLiveData<*>) : this(
        2,
        redirectableLiveData
    )

    constructor(captureSession: CaptureSession) : this(3, captureSession)
    constructor(textureViewImplementation: TextureViewImplementation) : this(5, textureViewImplementation)
    constructor(translateActivity: TranslateActivity) : this(7, translateActivity)
    constructor(ocrTransViewModel: OcrTransViewModel) : this(8, ocrTransViewModel)
    constructor(eventStore: EventStore) : this(9, eventStore)
    constructor(analyticsDeferredProxy: AnalyticsDeferredProxy) : this(11, analyticsDeferredProxy)
    constructor(sessionReportingCoordinator: SessionReportingCoordinator) : this(
        12,
        sessionReportingCoordinator
    )

    constructor(firebaseRemoteConfig: FirebaseRemoteConfig) : this(13, firebaseRemoteConfig)

    override fun onChanged(any: Any?) {
        when (this.kind) {
            // Kind 2 forwards each observed value into the redirectable LiveData, so its observers
            // see the source's values.
            2 -> (this.target as Camera2CameraInfoImpl.RedirectableLiveData<Any?>).setValue(any)
            7 -> {
                val translateActivity = this.target as TranslateActivity
                val lang = any as LanguageData
                // Kind 7 shows the chosen origin language's name, then stores it both through
                // saveString under "_origin_lang" and in DataStore.lastOriginLang.
                translateActivity.bind.tsLang.tsOrigin.setText(lang.name)
                val name = lang.name
                DataStore.saveString("_origin_lang", name)
                DataStore.lastOriginLang = name
            }
            else -> {
                val ocrTransViewModel = this.target as OcrTransViewModel
                val bitmap = any as Bitmap
                // Kind 8 translates the bitmap in a coroutine on viewModelScope, which is
                // cancelled when the view model is cleared.
                ocrTransViewModel.viewModelScope.launch {
                    ocrTransViewModel.transBitmap(bitmap)
                }
            }
        }
    }

    /**
     * The returned string is the tag the adapter uses to label the future in debug output; the
     * completer itself is kept or handed on for later completion.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            1 -> {
                val camera2CameraControlImpl = this.target as Camera2CameraControlImpl
                // Kind 1 passes the completer to a task on the control's own executor, which
                // completes the future later.
                camera2CameraControlImpl.mExecutor.execute(
                    `Camera2CameraImpl$$ExternalSyntheticLambda1`(
                        camera2CameraControlImpl, completer
                    )
                )
                return "updateSessionConfigAsync"
            }
            3 -> {
                val captureSession = this.target as CaptureSession
                // Kind 3 works under the session lock; checkState throws IllegalStateException if
                // a release completer is already stored, so each session holds at most one release
                // completer.
                synchronized(captureSession.mSessionLock) {
                    Preconditions.checkState(
                        captureSession.mReleaseCompleter == null,
                        "Release completer expected to be null"
                    )
                    captureSession.mReleaseCompleter = completer
                    // Returning from inside the synchronized block releases the lock.
                    return "Release[session=$captureSession]"
                }
            }
            else -> {
                (this.target as TextureViewImplementation).mNextFrameCompleter.set(completer)
                // Kind 5: the line above stores the completer to be completed on the next texture
                // frame, and this tag names that wait.
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * The parameter holds a CameraX for kind 4, a database for kind 6 and a Cursor for the else
     * branch, despite its name.
     */
    override fun apply(cursor: Any?): Any? {
        when (this.kind) {
            4 -> {
                val context = this.target as Context
                val cameraX = cursor as CameraX
                // Kind 4 fills the shared ProcessCameraProvider instance with the CameraX and the
                // application context derived from the given context, then returns that same
                // instance.
                val processCameraProvider = ProcessCameraProvider.sAppInstance
                processCameraProvider.mCameraX = cameraX
                processCameraProvider.mContext = ContextUtil.getApplicationContext(context)
                return ProcessCameraProvider.sAppInstance
            }
            6 -> {
                // Kind 6 treats target as an SQL statement and runs it on the given database.
                val sql = this.target as String
                (cursor as SupportSQLiteDatabase).execSQL(sql)
                return null
            }
            else -> {
                val sqLiteEventStore = this.target as SQLiteEventStore
                val query = cursor as Cursor
                // Each row gives an int from column 0 and a string from column 1, recorded as a
                // dropped event with MAX_RETRIES_REACHED; an empty cursor records nothing.
                while (query.moveToNext()) {
                    val i = query.getInt(0)
                    val string = query.getString(1)
                    sqLiteEventStore.recordLogEventDropped(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, string)
                }
                return null
            }
        }
    }

    /**
     * The SynchronizationGuard runs this critical section, which returns whatever the store's
     * cleanUp returns.
     */
    override fun execute(): Any? {
        return (this.target as EventStore).cleanUp()
    }

    /**
     * Runs when the analytics connector becomes available and wires the Crashlytics listener and
     * loggers into the deferred proxy.
     */
    override fun handle(provider: Provider<Any?>) {
        val deferredProxy = this.target as AnalyticsDeferredProxy
        val logger = Logger.DEFAULT_LOGGER
        logger.d("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as AnalyticsConnector
        val eventLogger = zzm(analyticsConnector)
        val listener = CrashlyticsAnalyticsListener()
        // Registration tries the "clx" origin first and falls back to "crash"; a null handle after
        // both attempts means neither registration succeeded.
        var handle = analyticsConnector.registerAnalyticsConnectorListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener)
            if (handle != null) {
                // This warning is logged only when the fallback origin succeeded.
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.")
            val breadcrumbAnalyticsEventReceiver = BreadcrumbAnalyticsEventReceiver()
            // The blocking logger waits up to 500 milliseconds, as passed here.
            val blockingAnalyticsEventLogger = BlockingAnalyticsEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS)
            // Holding the proxy's lock means the handler list is copied and both proxy fields are
            // replaced as one step; every handler already in the list is moved onto the new
            // receiver.
            synchronized(deferredProxy) {
                for (handler in deferredProxy.breadcrumbHandlerList) {
                    breadcrumbAnalyticsEventReceiver.registerBreadcrumbHandler(handler)
                }
                listener.breadcrumbEventReceiver = breadcrumbAnalyticsEventReceiver
                listener.crashlyticsOriginEventReceiver = blockingAnalyticsEventLogger
                deferredProxy.breadcrumbSource = breadcrumbAnalyticsEventReceiver
                deferredProxy.analyticsEventLogger = blockingAnalyticsEventLogger
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    /**
     * Returns true after deleting every file for the enqueued report's session from the priority,
     * native and regular report directories; otherwise it logs the task's exception and returns
     * false.
     */
    override fun then(task: Task<Any?>): Any? {
        val sessionReportingCoordinator = this.target as SessionReportingCoordinator
        return if (task.isSuccessful) {
            val crashlyticsReportWithSessionId = task.result as CrashlyticsReportWithSessionId
            val msg = "Crashlytics report successfully enqueued to DataTransport: ${crashlyticsReportWithSessionId.sessionId}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            val crashlyticsReportPersistence = sessionReportingCoordinator.reportPersistence
            // Built from the session id, this filter selects the files in all three directory
            // listings.
            val lambda = `CrashlyticsReportPersistence$$ExternalSyntheticLambda1`(crashlyticsReportWithSessionId.sessionId)
            val listCombineReportFiles = CrashlyticsReportPersistence.combineReportFiles(
                CrashlyticsReportPersistence.getFilesInDirectory(crashlyticsReportPersistence.priorityReportsDirectory, lambda),
                CrashlyticsReportPersistence.getFilesInDirectory(crashlyticsReportPersistence.nativeReportsDirectory, lambda),
                CrashlyticsReportPersistence.getFilesInDirectory(crashlyticsReportPersistence.reportsDirectory, lambda)
            )
            val reportFiles = listCombineReportFiles.iterator()
            while (reportFiles.hasNext()) {
                // Each matching file is deleted, and the result of delete is ignored.
                reportFiles.next().delete()
            }
            true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }
    }


    /**
     * The incoming Void result is ignored; the continuation waits for both the fetched and the
     * activated config cache tasks to complete, then continues on the config executor with a task
     * built from both.
     */
    override fun then(result: Any?): Task<Any?> {
        val firebaseRemoteConfig = this.target as FirebaseRemoteConfig
        result as Void?
        val fetchedTask = firebaseRemoteConfig.fetchedConfigsCache.get()
        val activatedTask = firebaseRemoteConfig.activatedConfigsCache.get()
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(firebaseRemoteConfig.executor, `PreviewView$1$$ExternalSyntheticLambda0`(firebaseRemoteConfig, fetchedTask, activatedTask))
    }
}
