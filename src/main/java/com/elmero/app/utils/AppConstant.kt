/*
 * Gathers string constants that other code shares in one object. Because each is a const val, its
 * literal value is inlined at every use site at compile time, so compiled callers carry the value
 * itself rather than a reference to this object. Any code that compares against one of these
 * strings must use the same value.
 */
package com.elmero.app.utils

object AppConstant {
    const val COLLAGE_DATA = "CollageData"
    const val COLLAGE_DATA_IMAGE = "CollageDataImage"
    const val COLLAGE_DATA_VIDEO = "CollageDataVideo"
    const val CONTENT_MANAGEMENT = "ContentManagement"
    const val LARGE_TEXT_DATA = "LargeTextData"
    const val TOKEN_DATA = "TokenData"
    const val TOKEN_LARGE_TEXT_DATA = "TokenLargeTextData"
    const val LARGE_TEXT_MEDIA = "LargeTextMedia"
    const val TOKEN_MEDIA = "TokenMedia"
    const val LOOP_VIDEO = "LoopVideos"
    const val AIRBNB_DATA = "AirbnbData"
    const val AIRBNB_MEDIA = "AirbnbMedia"
    const val SCHEDULE_DATA = "ScheduleData"
    const val SCHEDULE_MEDIA = "ScheduleMedia"
    const val BASE_FOLDER_NAME = "LocoDigitalSignage"
    const val MUSIC_DATA = "MusicData"
    const val SLIDE_SHOW = "SlideShow"
    const val TOKEN_SLIDE_SHOW = "TokenSlideShow"
    const val COLLAGE_LARGE_TEXT = "CollageLargeText"
    const val COLLAGE_SLIDE_SHOW = "CollageSlideShow"
}
