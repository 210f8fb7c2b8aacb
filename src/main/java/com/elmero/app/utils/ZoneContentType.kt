/*
 * Six content kinds, declared as lowercase constants.
 */
package com.elmero.app.utils

enum class ZoneContentType {image, video,slideshow, largetext, website,youtube}
