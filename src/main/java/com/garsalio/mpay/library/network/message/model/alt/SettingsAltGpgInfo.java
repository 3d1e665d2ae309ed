/*
 * Adds nothing to SettingsParkingGpgInfo; it only gives that type a separate name.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.SettingsParkingGpgInfo;

public class SettingsAltGpgInfo extends SettingsParkingGpgInfo {
}
