package app.designsystem.model

/** A pump as the refuel screens show it; [isEnabled] tells whether it can be chosen. */
data class PumpModel(
    val pumpNumber: Int,
    val isEnabled: Boolean,
    val status: String? = null,
    val description: String? = null,
    val fuelType: List<String>? = null,
    val pumpID: String? = null,
    val refuelMode: String? = null,
)
