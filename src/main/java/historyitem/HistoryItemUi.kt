package historyitem

import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.library.network.message.model.DateTime

/** One row of the transaction history, as the history screen shows it and opens its receipt. */
data class HistoryItemUi(
    val transactionId: String?,
    val icon: Int?,
    val title: String,
    val date: String?,
    val amount: String,
    val tag: ContentItem?,
    val dateDay: DateTime?,
    val sourceType: String?,
)
