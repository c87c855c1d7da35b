/*
 * Base activity that installs a dynamic feature split on demand through the Play split-install
 * API, then passes the module name to a callback once the split is usable. loadModule calls back
 * at once on old SDKs or for splits that are already installed. Otherwise it starts
 * requestInstall, which shows a non-cancelable progress dialog. While the activity is resumed,
 * onStateUpdate drives that dialog through its progress messages, a cancel button and a retry on
 * failure. On success it reinstalls SplitCompat and invokes the callback.
 */
package com.symemex.beautybell.commonui.base

import android.app.AlertDialog
import android.os.Build
import android.view.View

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.dependency.FeatureModule
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

import timber.log.Timber

abstract class SplitActivity : BaseActivity(), SplitInstallStateUpdatedListener {

    companion object {
        const val NONE: Int = 0
    }

    /**
     * This is a single slot: each loadModule call replaces it, so install events reach only the
     * most recent caller.
     */
    private var moduleCallback: ((String) -> Unit)? = null
    /**
     * Maps a module name to its display name so a retry can reuse the title; the entry is dropped
     * once that module installs.
     */
    private val moduleDisplayNames = HashMap<String, String>()

    /**
     * Built on first use. The null button listeners are later replaced through getButton, and a
     * replaced listener no longer dismisses the dialog by itself.
     */
    private val installDialogLazy = lazy {
        AlertDialog.Builder(this).setPositiveButton(R.string.retry, null).setNegativeButton(R.string.cancel, null).create()
    }
    private val installDialog: AlertDialog
        get() = installDialogLazy.value

    private val splitInstallManagerLazy = lazy {
        SplitInstallManagerFactory.create(this)
    }
    private val splitInstallManager: SplitInstallManager
        get() = splitInstallManagerLazy.value

    /**
     * Updates are received only between onResume and onPause; while the activity is paused, no
     * listener is registered.
     */
    override fun onPause() {
        splitInstallManager.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splitInstallManager.registerListener(this)
    }

    override fun onStateUpdate(state: SplitInstallSessionState) {

        val sessionId = state.sessionId()
        // getButton returns null until the dialog has been shown, hence the safe calls. Every
        // update first makes cancel abort the current session.
        installDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.visibility = View.VISIBLE
        installDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            splitInstallManager.cancelInstall(sessionId)
        }

        val status = state.status()

        // A status with no branch here, such as PENDING, changes nothing beyond the cancel button
        // set above.
        when (status) {
            SplitInstallSessionStatus.DOWNLOADING -> {
                installDialog.setMessage(getString(R.string.downloading_module))
            }
            SplitInstallSessionStatus.INSTALLING -> {
                installDialog.setMessage(getString(R.string.installing_module))
                // Once installing has started, the cancel button only closes the dialog instead of
                // cancelling the session.
                installDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                    installDialog.dismiss()
                }
            }
            SplitInstallSessionStatus.INSTALLED -> {
                // requestInstall adds exactly one module to each request, so the first name
                // identifies it.
                val name = state.moduleNames()[0]

                installDialog.dismiss()

                // Refreshes SplitCompat for this activity so the new split's code and resources
                // are reachable before the callback runs.
                SplitCompat.install(this)

                moduleDisplayNames.remove(name)

                moduleCallback?.invoke(name)
            }
            SplitInstallSessionStatus.FAILED -> {
                installDialog.setMessage(getString(R.string.module_installation_failed))

                installDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.visibility = View.VISIBLE
                installDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val name = state.moduleNames()[0]
                            // Falls back to the raw module name when no display name was recorded.
                            val displayName =
                                moduleDisplayNames.getOrElse(name) { name }
                            requestInstall(state.moduleNames()[0], displayName)
                        }
                    })
            }
            SplitInstallSessionStatus.CANCELED -> {
                installDialog.dismiss()
            }

        }

    }

    private fun requestInstall(name: String, displayName: String) {
        val request = SplitInstallRequest
            .newBuilder()
            .addModule(name)
            .build()

        if (installDialog.isShowing) {
            installDialog.dismiss()
        }

        // startInstall runs asynchronously. A rejected request is logged and closes the dialog,
        // while later progress arrives through onStateUpdate.
        splitInstallManager.startInstall(request)
            .addOnFailureListener { e ->
                Timber.e(e, "Install request for $name failed")
                installDialog.dismiss()
            }

        installDialog.setTitle(displayName)
        installDialog.setMessage(getString(R.string.preparing))

        installDialog.setCancelable(false)
        installDialog.show()

        // Buttons exist only after show, so both are hidden here; the cancel button reappears with
        // the first state update.
        var button = installDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.visibility = View.GONE
        button = installDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.visibility = View.GONE
    }

    fun loadModule(module: FeatureModule, func: ((String) -> Unit)) {
        this.moduleCallback = func

        // Devices at SDK 19 or lower get the callback at once, and no install request is made.
        if (Build.VERSION.SDK_INT <= 19) {
            Timber.d("Skipping load ${module.getName()} for SDK ${Build.VERSION.SDK_INT}")
            moduleCallback?.invoke(module.getName())
            return
        }

        if (splitInstallManager.installedModules.contains(module.getName())) {
            Timber.d("${module.getName()} already installed")
            moduleCallback?.invoke(module.getName())
            return
        }

        moduleDisplayNames.put(module.getName(), module.getDisplayName())

        requestInstall(module.getName(), module.getDisplayName())
    }
}
