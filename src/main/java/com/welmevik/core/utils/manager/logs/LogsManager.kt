/*
 * Reads the device log through the logcat command, keeps only lines that contain logTag, and
 * accumulates the results across calls until the log is cleared.
 */
package com.welmevik.core.utils.manager.logs

import androidx.lifecycle.MutableLiveData
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LogsManager: ILogsManager {

    override val logTag = MutableLiveData<String>()
    private val logBuilder = StringBuilder()

    init {
        logTag.value = ""
    }

    override fun clearLogs() {
        // Waiting for logcat -c to finish ensures the system log is empty before the local buffer
        // is reset.
        val clearProcess = Runtime.getRuntime().exec(arrayOf("logcat", "-c"))
        clearProcess.waitFor()
        clearProcess.destroy()
        logBuilder.setLength(0)
    }

    override fun fetchLogs(): String {
        val log = StringBuilder()
        var process: Process? = null
        try {
            process =
                Runtime.getRuntime().exec(arrayOf("logcat", "-d"))
            val bufferedReader = BufferedReader(
                InputStreamReader(process.inputStream)
            )
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {

                // This is a case-sensitive substring match, and an empty tag, as set in init,
                // matches every line.
                if(line!!.contains(logTag.value!!, false)) {
                    log.append(line).append("\n\n")
                }
            }
        } catch (e: IOException) {
            // Lines read so far are still kept.
        } finally {
            process?.destroy()
        }
        // logcat -d dumps the whole log each time, so repeated calls without clearLogs return
        // earlier matches again in the accumulated text.
        logBuilder.append(log.toString())
        return logBuilder.toString()
    }
}
