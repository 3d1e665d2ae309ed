/*
 * Holds a warning's id, message and LOW, MEDIUM or HIGH severity, all set by the constructor and
 * read-only from outside the class.
 */
package com.quamera.igfs_3ds_sdk_android.service.impl

class Warning(id: String, message: String, severity: Severity) {
    var severity: Severity? = null
        private set
    var id: String? = null
        private set
    var message: String? = null
        private set

    enum class Severity {
        LOW, MEDIUM, HIGH
    }

    init {
        this.id = id
        this.message = message
        this.severity = severity
    }
}
