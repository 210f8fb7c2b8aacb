/*
 * Immutable holder for a guest stay: welcome text, check-in and check-out times, Wi-Fi
 * credentials, images and QR code settings.
 */
package com.elmero.app.model

data class AirbnbData(
    val backgroundImage: String,
    val checkInTime: String,
    val checkOutTime: String,
    val destinationLink: String,
    val displayQRCode: Boolean,
    val folderName: String,
    val guestName: String,
    val guestPhoto: String,
    val id: Int,
    val qrCodeTitle: String,
    val welcomeMessage: String,
    val wifiName: String,
    val wifiPassword: String
)
