/*
 * Lists three device kinds; their ordinals follow declaration order.
 */
package com.elmero.app.utils

enum class DeviceType {
    ANDROID_TV,
    FIRE_TV,
    MOBILE
}
