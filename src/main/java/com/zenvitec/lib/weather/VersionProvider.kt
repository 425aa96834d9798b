/*
 * Exposes a fixed SDK version string through a getter on a singleton.
 */
package com.zenvitec.lib.weather

object VersionProvider {
    val sdkVersion: String
        get() = "0.5.3"
}
