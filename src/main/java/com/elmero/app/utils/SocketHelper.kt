/*
 * Runs a peer-to-peer link over TCP: one side listens with startServer and the other dials in with
 * connectToServer. Every frame starts with a type tag written by writeUTF, followed by a payload:
 * a UTF string, a 4-byte length with raw bytes, or an 8-byte length with bytes that are streamed
 * into a file. Both connect paths pass the socket to handleClient, which starts one listener
 * coroutine per connection and records it in clientSockets. The listener reads frames in a loop
 * and hands each one to the matching callback. Name and folder frames set per-connection values
 * that later payload frames carry with them. sendMessage and sendImage write TEXT and IMAGE
 * frames, either to one socket or to every recorded one, and stop closes all of it.
 */
package com.elmero.app.utils

import android.content.Context
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The same port is used both to listen and to dial out, so two peers must agree on it. All
 * blocking network and file work is launched on scope, which defaults to the IO dispatcher, and
 * callbacks run on that coroutine's thread rather than the caller's.
 */
class SocketHelper(
    private val mContext: Context,
    private val port: Int = 8888,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    /**
     * Stays null until the startServer coroutine binds the port; stop closes it, and that makes
     * the blocked accept call throw and end the accept loop.
     */
    private var serverSocket: ServerSocket? = null
    /**
     * Each listener writes this field when it starts, and again on every TEXT frame. It therefore
     * names the connection that most recently started or sent text. Reading it before any
     * connection exists throws UninitializedPropertyAccessException, which is why getActiveSocket
     * checks isInitialized first.
     */
    lateinit var currentSocket: Socket
    /**
     * Each callback slot holds at most one listener, and the matching setter replaces it. While a
     * slot is null, frames of that type are still read off the stream in full and then dropped, so
     * the stream stays aligned on frame boundaries.
     */
    private var onTokenVideoReceived: ((Pair<File, String>) -> Unit)? = null
    private var onMessageReceived: ((String) -> Unit)? = null
    private var onImageReceived: ((ByteArray) -> Unit)? = null
    private var onTokenImageReceived: ((Pair<ByteArray, String>) -> Unit)? = null
    private var onLargeTextImageReceived: ((Pair<ByteArray, String>) -> Unit)? = null
    private var onCollageImageReceived: ((Pair<ByteArray, String>) -> Unit)? = null
    private var onCollageVideoReceived: ((Pair<File, String>) -> Unit)? = null
    private var onVideoReceived: ((File) -> Unit)? = null
    private var onVideoLoopReceived: ((File) -> Unit)? = null
    private var onScheduleVideoReceived: ((Triple<File, String, String>) -> Unit)? = null
    private var onAirBnbImageReceived: ((Triple<ByteArray, String, String>) -> Unit)? = null
    private var onTokenSlideShowImageReceived: ((ByteArray) -> Unit)? = null
    private var onCollageSlideShowImageReceived: ((ByteArray) -> Unit)? = null
    private var onCollageLargeTextImageReceived: ((ByteArray) -> Unit)? = null
    private var onSlideShowImageReceived: ((ByteArray) -> Unit)? = null
    private var onScheduleImageReceived: ((Triple<ByteArray, String, String>) -> Unit)? = null
    private var onDocumentReceived: ((File) -> Unit)? = null
    private var onWebsiteURLReceived: ((String) -> Unit)? = null
    private var onYouTubeURLReceived: ((String) -> Unit)? = null
    private var onScreenOrientationReceived: ((String) -> Unit)? = null
    private var onClientConnected: ((String) -> Unit)? = null
    private var onDisconnected: ((String) -> Unit)? = null

    /**
     * Maps every connection to the job that reads it. handleClient adds entries, and a listener
     * removes its own entry when it ends on EOF or an error. The concurrent map lets a broadcast
     * iterate while listeners remove entries on other threads.
     */
    internal val clientSockets = ConcurrentHashMap<Socket, Job>()

    /**
     * Returns null until at least one listener has started; after that it returns the last socket
     * recorded in currentSocket, even if that socket has since closed.
     */
    fun getActiveSocket(): Socket? {
        return if (::currentSocket.isInitialized) currentSocket else null
    }

    /** Read a length-prefixed payload, growing the buffer only as bytes actually arrive */
    private fun readSizedBytes(dis: DataInputStream): ByteArray {
        // The length is a 4-byte big-endian int, matching the writeInt in sendImage. A negative
        // size makes require throw IllegalArgumentException, which reaches the listener's outer
        // catch and closes the connection.
        val size = dis.readInt()
        require(size >= 0) { "Invalid payload size: $size" }
        // Capping the starting buffer at 64 KiB means a huge declared size allocates nothing up
        // front; memory grows only as bytes arrive. For example, a size of 200000 gives a
        // 65536-byte chunk and at least four reads. A size of 0 gives an empty chunk, skips the
        // loop and returns an empty array.
        val output = ByteArrayOutputStream(minOf(size, 64 * 1024))
        val chunk = ByteArray(minOf(size, 64 * 1024))
        var remaining = size
        while (remaining > 0) {
            // A read may return fewer bytes than asked, so the loop counts remaining bytes down
            // instead of expecting one read to fill the chunk. A return of -1 means the peer
            // closed partway through the payload.
            val read = dis.read(chunk, 0, minOf(chunk.size, remaining))
            if (read == -1) throw EOFException()
            output.write(chunk, 0, read)
            remaining -= read
        }
        return output.toByteArray()
    }

    /** Start server (accept multiple clients) */
    fun startServer() {
        // The accept loop runs in one coroutine. Each accepted socket gets its own listener
        // coroutine through handleClient, so accepting continues while earlier clients are being
        // read. Any failure, including a failed bind, ends the loop and calls stop.
        scope.launch {
            try {
                serverSocket = ServerSocket(port)
                Log.e("SocketHelper", "Server started on port $port")

                while (true) {
                    // Blocks until a peer connects. Once stop has closed serverSocket, this call
                    // throws, which leads into the catch below.
                    val clientSocket = serverSocket!!.accept()
                    Log.e("SocketHelper", "Client connected: ${clientSocket.inetAddress.hostAddress}")
                    // Runs on the accept coroutine before the listener starts, so a slow callback
                    // delays the next accept. Outgoing connections made by connectToServer never
                    // trigger this callback.
                    onClientConnected?.invoke(clientSocket.inetAddress.hostAddress)
                    handleClient(clientSocket)
                }

            } catch (e: Exception) {
                Log.e("SocketHelper", "Server error: ${e.message}")
                stop()
            }
        }
    }

    /** Connect as client to server */
    fun connectToServer(host: String) {
        scope.launch {
            // The connect attempt times out after 3000 ms. On failure the socket is closed and
            // only a log line records it; onDisconnected is not called, because no listener was
            // ever started.
            val socket = Socket()
            try {
                socket.connect(InetSocketAddress(host, port), 3000)
                Log.e("SocketHelper", "Connected to server $host:$port")
                handleClient(socket)
            } catch (e: Exception) {
                Log.e("SocketHelper", "Client error: ${e.message}")
                socket.close()
            }
        }
    }

    /**
     * launch returns at once, so the map entry is stored while the listener is already running.
     * The stored job is what stop and the disconnect cleanup cancel.
     */
    private fun handleClient(socket: Socket) {
        val job = listenForMessages(socket)
        clientSockets[socket] = job
    }

    /** Listen for incoming messages from this client/server */
    private fun listenForMessages(socket: Socket): Job {
        return scope.launch {
            try {
                // Marks this connection as the current one as soon as listening starts, before any
                // frame arrives.
                currentSocket = socket
                // A file name or folder sent on this connection names the payloads that follow on it
                var fileName = ""
                // These values keep whatever the last name frame on this connection set. They are
                // never reset after use, so a payload frame with no name frame before it reuses
                // the previous name.
                var scheduleFolderName = ""
                var airbnbFolderName = ""

                val dis = DataInputStream(socket.getInputStream())
                // isConnected stays true once a socket has connected, even after the peer closes
                // it. The loop therefore actually ends through the EOF return or an exception, not
                // through this check.
                while (socket.isConnected) {
                    // readUTF reads a 2-byte length and then that many bytes of modified UTF-8.
                    // EOF at this point means the peer closed cleanly between frames; a close
                    // anywhere else surfaces as an exception in the outer catch.
                    val messageType: String = try {
                        dis.readUTF()
                    } catch (e: EOFException) {
                        // Peer closed the stream: notify and clean up this connection
                        e.printStackTrace()
                        onDisconnected?.invoke(socket.inetAddress.hostAddress)
                        // Cancelling this listener's own job does not stop the thread by itself;
                        // the return that follows is what actually leaves the loop.
                        clientSockets.remove(socket)?.cancel()
                        socket.close()
                        return@launch
                    }
                    Log.e("MESSAGE TYPE", messageType + "")
                    // Each branch must consume exactly the bytes the sender wrote after the tag.
                    // An unknown tag's payload is not skipped, so the next readUTF would start
                    // inside that payload. Any new sender frame type needs a matching branch here.
                    when (messageType) {
                        "SCREEN_ORIENTATION" -> {
                            val orientation = dis.readUTF()
                            onScreenOrientationReceived?.invoke(orientation)
                        }
                        "WEBSITE_URL" -> {
                            val url = dis.readUTF()
                            onWebsiteURLReceived?.invoke(url)
                        }
                        "YOUTUBE_URL" -> {
                            val url = dis.readUTF()
                            onYouTubeURLReceived?.invoke(url)
                        }
                        "TEXT" -> {
                            val message = dis.readUTF()
                            Log.e("SocketHelper", "Message received: $message")
                            currentSocket = socket // a reply goes to the phone that asked
                            onMessageReceived?.invoke(message)
                        }

                        "IMAGE" -> {
                            // The whole image is held in memory by readSizedBytes before the
                            // callback gets it. The other image branches read the same way and
                            // differ only in which callback gets the bytes and which names go with
                            // them.
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onImageReceived?.invoke(buffer)
                        }
                        "TOKEN_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            // fileName comes from the last FILE_NAME frame on this connection, so
                            // the sender has to send the name before the image.
                            onTokenImageReceived?.invoke(Pair(buffer, fileName))
                        }
                        "LARGE_TEXT_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onLargeTextImageReceived?.invoke(Pair(buffer, fileName))
                        }
                        "SLIDE_SHOW_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onSlideShowImageReceived?.invoke(buffer)
                        }
                        "SCHEDULE_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            // Carries both the file name and the schedule folder, each from its
                            // own earlier frame.
                            onScheduleImageReceived?.invoke(Triple(buffer, fileName, scheduleFolderName))
                        }
                        "AIRBNB_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            // Pairs the bytes with the file name and the folder taken from the
                            // AIRBNB_FOLDER_NAME frame.
                            onAirBnbImageReceived?.invoke(Triple(buffer, fileName, airbnbFolderName))
                        }
                        "COLLAGE_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onCollageImageReceived?.invoke(Pair(buffer, fileName))
                        }
                        "TOKEN_SLIDE_SHOW_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onTokenSlideShowImageReceived?.invoke(buffer)
                        }
                        "COLLAGE_SLIDE_SHOW_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onCollageSlideShowImageReceived?.invoke(buffer)
                        }
                        "COLLAGE_LARGE_TEXT_IMAGE" -> {
                            val buffer = readSizedBytes(dis)
                            Log.e("SocketHelper", "Image received (${buffer.size} bytes)")
                            onCollageLargeTextImageReceived?.invoke(buffer)
                        }
                        "FILE_NAME" -> {
                            // Sets state only; it fires no callback and has no payload besides the
                            // string itself.
                            fileName = dis.readUTF()
                        }
                        "SCHEDULE_FOLDER_NAME" -> {
                            scheduleFolderName = dis.readUTF()
                        }
                        "AIRBNB_FOLDER_NAME" -> {
                            airbnbFolderName = dis.readUTF()
                        }
                        "VIDEO" -> {
                            // Video sizes are 8-byte longs, and the bytes go straight to a file in
                            // reads of up to 4 MiB rather than into memory. For example, a 10 MiB
                            // file takes at least three reads, of 4, 4 and 2 MiB. A size of zero
                            // or less skips the loop and passes an empty file to the callback.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            // The file name comes from the current time in milliseconds. This code
                            // never deletes a completed file, so the callback owns it from here,
                            // and the file stays on disk if no callback is set.
                            val tempFile = File(locoSignageDir, "temp_video_${System.currentTimeMillis()}.mp4")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    // A truncated stream deletes the partial file before
                                    // EOFException reaches the outer catch. That catch then
                                    // reports the disconnect and closes the socket.
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Video received: ${tempFile.absolutePath}")
                            onVideoReceived?.invoke(tempFile)
                        }
                        "VIDEO_LOOP" -> {
                            // Same streaming as VIDEO; only the callback that gets the finished
                            // file differs.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            val tempFile = File(locoSignageDir, "temp_video_${System.currentTimeMillis()}.mp4")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Video received: ${tempFile.absolutePath}")
                            onVideoLoopReceived?.invoke(tempFile)
                        }
                        "SCHEDULE_VIDEO" -> {
                            // Same streaming as VIDEO, except the callback also gets the current
                            // file name and schedule folder.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            val tempFile = File(locoSignageDir, "temp_video_${System.currentTimeMillis()}.mp4")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Video received: ${tempFile.absolutePath}")
                            onScheduleVideoReceived?.invoke(Triple(tempFile, fileName, scheduleFolderName))
                        }
                        "COLLAGE_VIDEO" -> {
                            // Same streaming as VIDEO; the file is passed on together with the
                            // last received file name.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            val tempFile = File(locoSignageDir, "temp_video_${System.currentTimeMillis()}.mp4")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Video received: ${tempFile.absolutePath}")
                            onCollageVideoReceived?.invoke(Pair(tempFile, fileName))
                        }
                        "TOKEN_VIDEO" -> {
                            // Same streaming as VIDEO; the file goes to the token-video callback
                            // together with the last file name.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            val tempFile = File(locoSignageDir, "temp_video_${System.currentTimeMillis()}.mp4")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Video received: ${tempFile.absolutePath}")
                            onTokenVideoReceived?.invoke(Pair(tempFile, fileName))
                        }
                        "DOCUMENT" -> {
                            // Streams like the video branches, except the saved file's extension
                            // comes from the last FILE_NAME frame.
                            val fileSize = dis.readLong()
                            val buffer = ByteArray(1024 * 1024 * 4)
                            val baseDir = AppHelper.getBaseDirectory(mContext)
                            val locoSignageDir = File(baseDir, "LocoDigitalSignage")
                            if (!locoSignageDir.exists()) {
                                locoSignageDir.mkdirs()
                            }
                            
                            // Determine file extension from fileName
                            val fileExtension = if (fileName.isNotEmpty()) {
                                // The dot must be neither the first nor the last character. For
                                // example, "report.DOCX" gives dot index 6 and length 11, so the
                                // extension is "docx". ".env" has its dot at index 0 and "name."
                                // ends with its dot, so both get "pdf". "a.tar.gz" yields "gz".
                                val lastDotIndex = fileName.lastIndexOf('.')
                                if (lastDotIndex > 0 && lastDotIndex < fileName.length - 1) {
                                    fileName.substring(lastDotIndex + 1).lowercase()
                                } else {
                                    "pdf" // default to pdf
                                }
                            } else {
                                "pdf" // default to pdf
                            }
                            
                            val tempFile = File(locoSignageDir, "temp_document_${System.currentTimeMillis()}.$fileExtension")
                            FileOutputStream(tempFile).use { output ->
                                var bytesRead: Int
                                var totalRead = 0L
                                while (totalRead < fileSize) {
                                    bytesRead = dis.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalRead).toInt())
                                    if (bytesRead == -1) { tempFile.delete(); throw EOFException() }
                                    output.write(buffer, 0, bytesRead)
                                    totalRead += bytesRead
                                }
                                output.flush()
                            }
                            Log.d("SocketHelper", "Document received: ${tempFile.absolutePath} (extension: $fileExtension)")
                            // Only the file goes to the callback; the extension chosen above
                            // appears in the file's name, while the original file name is not
                            // passed on.
                            onDocumentReceived?.invoke(tempFile)
                        }


                        else -> Log.e("SocketHelper", "Unknown message type: $messageType")
                    }
                }

            } catch (e: Exception) {
                // Any exception ends the connection: socket errors, a negative image size, a
                // truncated payload, and also an exception thrown by any callback, because the
                // callbacks are invoked inside this try.
                Log.e("SocketHelper", "Read error: ${e.message}")
                onDisconnected?.invoke(socket.inetAddress.hostAddress)
                clientSockets.remove(socket)?.cancel()
                socket.close()
            }
        }
    }

    /** Send text message to a specific client OR broadcast to all */
    fun sendMessage(message: String, socket: Socket? = null) {
        // Returns at once; the write happens on scope, and errors are only logged. writeUTF cannot
        // encode more than 65535 bytes, so a longer message fails with UTFDataFormatException and
        // is logged instead of being sent.
        scope.launch {
            try {
                if (socket != null) {
                    // One frame at a time on a socket: a frame is written whole before another starts
                    synchronized(socket) {
                        // A new DataOutputStream per frame writes straight through to the socket's
                        // stream, so nothing is left buffered between calls beyond what flush
                        // pushes out.
                        val dos = DataOutputStream(socket.getOutputStream())
                        dos.writeUTF("TEXT")
                        dos.writeUTF(message)
                        dos.flush()
                    }
                    Log.d("SocketHelper", "Message sent to ${socket.inetAddress.hostAddress}: $message")
                } else {
                    // broadcast to all clients; a broken connection doesn't keep it from the others
                    for ((s, _) in clientSockets) {
                        // Each socket has its own try, so an error on one socket is logged and the
                        // loop moves on to the next.
                        try {
                            synchronized(s) {
                                val dos = DataOutputStream(s.getOutputStream())
                                dos.writeUTF("TEXT")
                                dos.writeUTF(message)
                                dos.flush()
                            }
                        } catch (e: Exception) {
                            Log.e("SocketHelper", "Send error: ${e.message}")
                        }
                    }
                    Log.d("SocketHelper", "Message broadcasted: $message")
                }
            } catch (e: Exception) {
                Log.e("SocketHelper", "Send error: ${e.message}")
            }
        }
    }

    /** Send image to a specific client OR broadcast to all */
    fun sendImage(imageBytes: ByteArray, socket: Socket? = null) {
        // Writes the tag, a 4-byte length and the raw bytes, which is the layout the IMAGE branch
        // reads with readSizedBytes.
        scope.launch {
            try {
                if (socket != null) {
                    // Locks on the same socket object as sendMessage, so a text frame and an image
                    // frame to one peer cannot interleave their bytes.
                    synchronized(socket) {
                        val dos = DataOutputStream(socket.getOutputStream())
                        dos.writeUTF("IMAGE")
                        dos.writeInt(imageBytes.size)
                        dos.write(imageBytes)
                        dos.flush()
                    }
                    Log.d("SocketHelper", "Image sent to ${socket.inetAddress.hostAddress}")
                } else {
                    // broadcast to all clients; a broken connection doesn't keep it from the others
                    for ((s, _) in clientSockets) {
                        // A failure on one recipient is logged and the loop continues with the
                        // rest.
                        try {
                            synchronized(s) {
                                val dos = DataOutputStream(s.getOutputStream())
                                dos.writeUTF("IMAGE")
                                dos.writeInt(imageBytes.size)
                                dos.write(imageBytes)
                                dos.flush()
                            }
                        } catch (e: Exception) {
                            Log.e("SocketHelper", "Send image error: ${e.message}")
                        }
                    }
                    Log.d("SocketHelper", "Image broadcasted")
                }
            } catch (e: Exception) {
                Log.e("SocketHelper", "Send image error: ${e.message}")
            }
        }
    }

    /** Stop everything */
    fun stop() {
        try {
            // Sockets are closed before jobs are cancelled because cancelling a coroutine does not
            // interrupt a blocking read, while closing the socket makes that read throw. Each
            // listener's catch then calls onDisconnected, removes its own entry and closes its
            // socket again.
            for (s in clientSockets.keys) {
                s.close()
            }
            for (job in clientSockets.values) {
                job.cancel()
            }
            // Closing the server socket makes the blocked accept throw, so the accept coroutine
            // logs the error and calls stop a second time. Closing sockets that are already closed
            // has no effect.
            serverSocket?.close()
        } catch (e: Exception) {
            Log.e("SocketHelper", "Stop error: ${e.message}")
        }
    }

    fun setOnScreenOrientationReceived(listener: (String) -> Unit) {
        // Each setter replaces whatever listener was there before. Frames that arrive before a
        // listener is set are read and dropped.
        onScreenOrientationReceived = listener
    }

    fun setOnMessageReceived(listener: (String) -> Unit) {
        onMessageReceived = listener
    }

    fun setOnImageReceived(listener: (ByteArray) -> Unit) {
        // Receives the raw bytes of IMAGE frames, the same frame type that sendImage produces.
        onImageReceived = listener
    }

    fun setOnSlideShowImageReceived(listener: (ByteArray) -> Unit) {
        onSlideShowImageReceived = listener
    }

    fun setOnCollageImageReceived(listener: (Pair<ByteArray, String>) -> Unit) {
        onCollageImageReceived = listener
    }

    fun setOnLargeTextImageReceived(listener: (Pair<ByteArray, String>) -> Unit) {
        onLargeTextImageReceived = listener
    }

    fun setOnTokenImageReceived(listener: (Pair<ByteArray, String>) -> Unit) {
        onTokenImageReceived = listener
    }

    fun setOnScheduleImageReceived(listener: (Triple<ByteArray, String, String>) -> Unit) {
        // The triple holds the image bytes, the last file name and the last schedule folder.
        onScheduleImageReceived = listener
    }

    fun setOnScheduleVideoReceived(listener: (Triple<File, String, String>) -> Unit) {
        // The triple holds the saved video file, the last file name and the last schedule folder.
        onScheduleVideoReceived = listener
    }

    fun setOnCollageVideoReceived(listener: (Pair<File, String>) -> Unit) {
        onCollageVideoReceived = listener
    }

    fun setOnTokenVideoReceived(listener: (Pair<File, String>) -> Unit) {
        onTokenVideoReceived = listener
    }

    fun setOnCollageSlideShowImageReceived(listener: (ByteArray) -> Unit) {
        onCollageSlideShowImageReceived = listener
    }

    fun setOnCollageLargeTextImageReceived(listener: (ByteArray) -> Unit) {
        onCollageLargeTextImageReceived = listener
    }

    fun setOnTokenSlideShowImageReceived(listener: (ByteArray) -> Unit) {
        onTokenSlideShowImageReceived = listener
    }

    fun setOnVideoReceived(listener: (File) -> Unit) {
        // The callback gets a file under the base directory; deleting or moving it afterwards is
        // up to the callback.
        onVideoReceived = listener
    }

    fun setOnDocumentReceived(listener: (File) -> Unit) {
        // The file's extension comes from the last FILE_NAME frame, falling back to pdf as traced
        // above.
        onDocumentReceived = listener
    }

    fun setOnVideoLoopReceived(listener: (File) -> Unit) {
        onVideoLoopReceived = listener
    }

    fun setOnClientConnected(listener: (String) -> Unit) {
        // Called only for connections accepted by startServer, with the peer's address as a
        // string.
        onClientConnected = listener
    }

    fun setOnDisconnected(listener: (String) -> Unit) {
        // Called with the peer's address on a clean EOF and on any read error, including the
        // errors that follow when stop closes the sockets.
        onDisconnected = listener
    }

    fun setOnYouTubeURLReceived(listener: (String) -> Unit) {
        onYouTubeURLReceived = listener
    }

    fun setOnWebsiteURLReceived(listener: (String) -> Unit) {
        onWebsiteURLReceived = listener
    }

    fun setOnAirBnbImageReceived(listener: (Triple<ByteArray, String, String>) -> Unit) {
        // The triple holds the image bytes, the last file name and the folder from the last
        // AIRBNB_FOLDER_NAME frame.
        onAirBnbImageReceived = listener
    }
}
