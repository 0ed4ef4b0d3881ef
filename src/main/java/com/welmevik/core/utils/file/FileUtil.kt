/*
 * Returns the firmware texts for an id from a JSON cache file kept in a folder per system brand
 * under the app's files directory. If the file exists, its first line is read at once and parsed
 * into a list. If it does not, the method returns null straight away and starts a background fetch
 * through the network service, which writes the result as JSON for the next call. So the first
 * call for an id gives null, and later calls give data only once a fetch has succeeded with a
 * non-empty list.
 */
package com.welmevik.core.utils.file

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.FirmwareTextIdResponse
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileUtil(
    private val context: Context,
    private val networkService: INetworkService,
    private val localeManager: ILocaleManager,
    private val userManager: IUserManager
) :
    IFileUtil {

    init {
        MutableLiveData<String>()
    }

    override fun getFirmwareTextId(firmwareTextId:
                                   String)
            : List<Any>? {
        val introFile =
            File(
                context.filesDir.toString() + "/" + userManager.getSystemBrand(),
                "" + firmwareTextId + ".json"
            )

        return if (introFile.exists()) {
            val br = BufferedReader(FileReader(introFile))
            // Only the first line is read, so the cache relies on the file holding one line;
            // compact Gson output, as written below, has no line breaks.
            val line: String? = br.readLine()
            br.close()
            // An empty file gives a null line, which Gson parses to null, so the caller gets null.
            Gson().fromJson(line, Array<FirmwareTextIdResponse>::class.java)?.asList()
        } else {
            // fetch and store the data for next time
            val selectedLanguage = localeManager.getCurrentLocale(context)
            val firmwareTextIdDir =
                File(context.filesDir, userManager.getSystemBrand())
            // The result of mkdir is ignored; the folder is created again with mkdirs before
            // writing.
            firmwareTextIdDir.mkdir()
            // The fetch is not tied to the caller, so this method returns before any file is
            // written.
            GlobalScope.launch(Dispatchers.IO) {
                val fileResponse: NetworkRequestResult<List<FirmwareTextIdResponse>>? =
                    networkService.fetchFirmwareTextFilesAsync(firmwareTextId, selectedLanguage)
                withContext(Dispatchers.IO) {
                    // A failed request or an empty list writes nothing, so the next call fetches
                    // again.
                    if (fileResponse is NetworkRequestResult.Success && fileResponse.data.isNotEmpty()) {
                        val jsonObject = Gson().toJson(fileResponse.data)

                        val file =
                            File(firmwareTextIdDir, "$firmwareTextId.json")
                        try {
                            firmwareTextIdDir.mkdirs()
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        // FileWriter replaces any existing file with the same id.
                        val bufferedWriter = BufferedWriter(FileWriter(file))
                        bufferedWriter.write(jsonObject)
                        bufferedWriter.close()
                    }

                }

            }
            null
        }

    }


}
