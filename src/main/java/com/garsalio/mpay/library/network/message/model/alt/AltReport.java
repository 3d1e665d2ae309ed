/*
 * Adds nothing to EmporiumReport; it serves as the element type of the lists in AltReportData.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.EmporiumReport;

public class AltReport extends EmporiumReport {
}
