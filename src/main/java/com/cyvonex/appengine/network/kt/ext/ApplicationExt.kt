/*
 * Finds a running process's name by pid and treats a process as main when that name equals the
 * package name.
 */
package com.cyvonex.appengine.network.kt.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context

fun Application.processNameByProcessId(pid: Int): String {
    val am: ActivityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (procInfo in am.runningAppProcesses as List<ActivityManager.RunningAppProcessInfo>) {
        if (pid == procInfo.pid) {
            return procInfo.processName
        }
    }
    // An unmatched pid yields an empty name, so thisProcessIsMain returns false for it.
    return ""
}

fun Application.thisProcessIsMain(pid: Int) : Boolean {
    val name = processNameByProcessId(pid)
    if(name == applicationContext.packageName){
        return true
    }
    return false
}
