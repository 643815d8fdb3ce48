package cz.ixvofen.mbtitest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app's activities as Android would under Robolectric: starts the launcher activity,
 * lets time pass on the main looper, brings each started activity to the front and hands results
 * back to the activity that asked for them.
 */
class AppDriver {
    /**
     * Controllers from bottom to top; the front activity is last.
     */
    private val stack = ArrayList<ActivityController<Activity>>()
    /**
     * The intent that started each controller, handed back as the request intent when it finishes.
     */
    private val intents = HashMap<ActivityController<Activity>, Intent>()

    val front: Activity
        get() = stack.last().get()

    /** The open activities, the front one last. */
    val activities: List<Activity>
        get() = stack.map { it.get() }

    fun launch(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): AppDriver {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The current front is paused and stopped before the new one is set up, in the order
        // Android uses.
        stack.lastOrNull()?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent).setup()
        intents[controller] = intent
        stack.add(controller)
        return this
    }

    /** Lets [millis] pass in steps of 100 ms, following every change of screen. */
    fun run(millis: Long = 4000): AppDriver {
        // Whole 100 ms steps only: run(450) idles for 400 ms.
        for (i in 0 until millis / 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
        }
        return this
    }

    fun click(id: Int): AppDriver {
        front.findViewById<View>(id).performClick()
        // Half a second lets a screen started by the click come to the front.
        return run(500)
    }

    private fun follow() {
        val top = stack.last()
        // Intents for other apps (share, store, mail) stay queued for the test to read.
        val shadow = shadowOf(top.get())
        if (shadow.peekNextStartedActivityForResult()?.intent?.component != null) {
            start(shadow.nextStartedActivityForResult.intent)
        }
        // If start above has just pushed a new activity, top is no longer last; the one below then
        // gets no result and is not resumed.
        if (top.get().isFinishing) {
            val index = stack.indexOf(top)
            stack.remove(top)
            top.pause().stop().destroy()
            val below = stack.getOrNull(index - 1)
            if (below != null && index == stack.size) {
                // Arguments are the request intent, the result code and the result data.
                shadowOf(below.get()).receiveResult(intents.remove(top), shadow.resultCode, shadow.resultIntent)
                below.restart().resume()
            }
        }
    }

    companion object {
        /** Preferences of a later run: tutorial seen, English chosen. */
        fun laterStart() {
            val context = RuntimeEnvironment.getApplication()
            Preferences.setShowTutorial(context, false)
            Preferences.setLanguage(context, "en")
        }
    }
}
