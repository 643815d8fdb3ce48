/*
 * Writes debug-level log lines under one fixed tag, each prefixed with the caller's class name and
 * method name.
 */
package cz.ixvofen.mbtitest.util

import android.util.Log

object DebugLogger {

    fun logDebug(classObject: Any, methodName : String, message: String){
        Log.d("MBTITest", classObject.javaClass.simpleName + "."+methodName+" - " + message)
    }
}
