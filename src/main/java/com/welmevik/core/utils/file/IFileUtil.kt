package com.welmevik.core.utils.file

/**
 * Callers must handle null and ask again once the texts are stored.
 */
interface IFileUtil {

    /*
    * Function to return the stored firmware texts, or null if they are not stored yet.
    *@param : firmwareTextId (Folder Name)
    *@Return : List<Any> for the firmware code
    * */

    fun getFirmwareTextId(firmwareTextId: String): List<Any>?


}
