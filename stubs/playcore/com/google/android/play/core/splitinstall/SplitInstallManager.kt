// Stand-in for Play Core's split install API. Every feature is built into this one APK, so an
// install request only moves the session through its states to INSTALLED (reported to the
// registered listeners on the main looper) and records the modules as installed.
package com.google.android.play.core.splitinstall

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

object SplitInstallManagerFactory {
    @JvmStatic
    fun create(context: Context) = SplitInstallManager(context.applicationContext ?: context)
}

class SplitInstallManager internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences("split_install", Context.MODE_PRIVATE)
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<SplitInstallStateUpdatedListener>()
    private val sessions = HashMap<Int, List<String>>()
    private var lastSessionId = 0

    /**
     * Only modules recorded by this stub's own installs count, and they stay in the split_install
     * preferences across runs. Play Core reports the splits actually installed with the app.
     */
    val installedModules: Set<String>
        get() = prefs.getStringSet("installed", null).orEmpty().toSet()

    fun registerListener(listener: SplitInstallStateUpdatedListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: SplitInstallStateUpdatedListener) {
        listeners.remove(listener)
    }

    fun startInstall(request: SplitInstallRequest): Task<Int> {
        val sessionId = ++lastSessionId
        sessions[sessionId] = request.moduleNames
        advance(sessionId, 0)
        return Tasks.forResult(sessionId)
    }

    fun cancelInstall(sessionId: Int): Task<Void?> {
        sessions.remove(sessionId)?.let { modules ->
            handler.post { report(SplitInstallSessionState(sessionId, SplitInstallSessionStatus.CANCELED, modules)) }
        }
        return Tasks.forResult(null)
    }

    private fun advance(sessionId: Int, step: Int) {
        handler.post {
            val modules = sessions[sessionId] ?: return@post
            val status = STEPS[step]
            if (status == SplitInstallSessionStatus.INSTALLED) {
                prefs.edit().putStringSet("installed", installedModules + modules).apply()
                sessions.remove(sessionId)
            } else {
                advance(sessionId, step + 1)
            }
            report(SplitInstallSessionState(sessionId, status, modules))
        }
    }

    private fun report(state: SplitInstallSessionState) = listeners.toList().forEach { it.onStateUpdate(state) }

    private companion object {
        val STEPS = intArrayOf(SplitInstallSessionStatus.PENDING, SplitInstallSessionStatus.DOWNLOADING,
            SplitInstallSessionStatus.DOWNLOADED, SplitInstallSessionStatus.INSTALLING, SplitInstallSessionStatus.INSTALLED)
    }
}

class SplitInstallRequest private constructor(val moduleNames: List<String>) {
    class Builder internal constructor() {
        private val modules = ArrayList<String>()

        fun addModule(name: String) = apply { modules.add(name) }

        fun build() = SplitInstallRequest(modules.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/**
 * Unlike Play Core's session state, this one carries only the id, status and module names, with no
 * error code or downloaded and total byte counts.
 */
class SplitInstallSessionState internal constructor(
    private val sessionId: Int,
    private val status: Int,
    private val moduleNames: List<String>
) {
    fun sessionId() = sessionId

    fun status() = status

    fun moduleNames() = moduleNames
}

fun interface SplitInstallStateUpdatedListener {
    fun onStateUpdate(state: SplitInstallSessionState)
}
