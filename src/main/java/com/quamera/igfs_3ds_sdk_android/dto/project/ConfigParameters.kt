package com.quamera.igfs_3ds_sdk_android.dto.project

import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException
import java.util.HashMap

/**
 * Configuration parameter handler which can be operated (add, get, remove) in-memory at runtime.
 */
open class ConfigParameters {

    /**
     * Map storing value of the configuration parameter.
     */
    internal var parameters: HashMap<String, String> = HashMap()

    /**
     * Add a parameter entry.
     *
     * @param paramName  Parameter key.
     * @param paramValue Parameter value.
     */
    @Throws(InvalidInputException::class)
    fun addParam(group: String, paramName: String, paramValue: String) {
        // The group argument is never used, so all groups share one key space. The same paramName
        // under two groups is one entry, and the later add replaces the earlier value. Get and
        // remove likewise ignore the group.
        parameters.put(paramName, paramValue)
    }

    /**
     * Retrieve a parameter by key.
     *
     * @param paramName Parameter key.
     * @return Parameter value.
     */
    @Throws(InvalidInputException::class)
    fun getParamValue(group: String, paramName: String): String? = parameters[paramName]

    /**
     * Remove a parameter entry.
     *
     * @param paramName Parameter key.
     * @return Parameter value if it is removed successfully, otherwise null is returned.
     */
    @Throws(InvalidInputException::class)
    fun removeParam(group: String, paramName: String): String? = parameters.remove(paramName)
}
