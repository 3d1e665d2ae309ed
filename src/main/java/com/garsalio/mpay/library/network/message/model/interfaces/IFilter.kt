/*
 * Describes a filter entry with an id, label, value flag and optional numeric icon.
 */
package com.garsalio.mpay.library.network.message.model.interfaces

interface IFilter {
    val id: Long
    val label: String
    val isValue: Boolean
    val icon: Int?
}
