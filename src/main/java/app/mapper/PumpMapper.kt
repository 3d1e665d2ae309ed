/*
 * Converts pumps between network Pump and PumpModel; going in, an availability flag is derived
 * from the status string.
 */
package app.mapper

import app.designsystem.model.PumpModel
import com.garsalio.mpay.library.network.message.model.Pump
import com.garsalio.mpay.library.util.LibConstants

fun PumpModel.toPump(): Pump {
    return Pump(status, pumpNumber, description, fuelType, pumpID, refuelMode)
}

fun Pump.toDomain(): PumpModel {
    return PumpModel(
        number,
        status.isNullOrEmpty() || status in LibConstants.PUMP_STATUS_AVAILABLE_LIST,
        status,
        description = description,
        fuelType = fuelType,
        pumpID = pumpID,
        refuelMode = refuelMode
    )
}

fun List<Pump>.toDomainList(): List<PumpModel> =
    map { it.toDomain() }
