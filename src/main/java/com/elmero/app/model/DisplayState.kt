/*
 * Models every kind of content the display can show as one closed sealed hierarchy, each subclass
 * holding only the data that content needs, so a `when` over a DisplayState can cover all cases
 * without an else branch.
 */
package com.elmero.app.model

import android.graphics.Bitmap
import android.net.Uri

sealed class DisplayState {
    /**
     * Variants with no payload are singleton objects, so one shared instance stands for each.
     */
    object Empty : DisplayState()
    object CollageLoading : DisplayState()
    data class Image(val uri: Uri) : DisplayState()
    data class Video(val uri: Uri, val isLoopVideo: Boolean = false) : DisplayState()
    data class QRCode(val qrCodeBitmap: Bitmap) : DisplayState()
    data class LargeText(val largeTextData: LargeTextData) : DisplayState()
    data class Document(val uri: Uri) : DisplayState()
    data class YouTubeUrl(val url: String) : DisplayState()
    data class WebsiteUrl(val url: String) : DisplayState()
    data class ScreenOrientation(val value: String) : DisplayState()
    data class Airbnb(val airbnbData: AirbnbData) : DisplayState()
    data class Collage(
        val collageData: CollageData
    ) : DisplayState()
    /**
     * Because Token is a data class, a changed zoneContentVersion makes otherwise identical states
     * unequal, e.g. versions 0 and 1.
     */
    data class Token(
        val tokenData: TokenData,
        val isUpdate: Boolean = false, // Flag to distinguish update vs initial load
        val refreshZoneContentOnly: Boolean = false, // Refresh only the zone content, without a full rebuild
        val zoneContentVersion: Long = 0L
    ) : DisplayState()
    
    data class ScheduleMediaSequence(
        val mediaItems: List<ScheduleMediaItem>,
        val imageChangeDuration: Long,
        val scheduleId: Int
    ) : DisplayState()
    
    data class SlideShow(
        val images: List<Uri>,
        val slideShowData: SlideShowData?
    ) : DisplayState()
}
