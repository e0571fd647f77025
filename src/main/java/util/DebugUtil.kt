/*
 * Reports whether the host app is built debuggable, by testing the flag bit in its application
 * info.
 */
package util

import android.content.pm.ApplicationInfo

import com.renrato.nova.sdk.NovaSdkInitializer

object DebugUtil {
    fun isDebug(): Boolean =
        NovaSdkInitializer.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
