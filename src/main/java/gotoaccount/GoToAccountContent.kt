package gotoaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.ui.model.GoToAccountDialogType

/**
 * Content of the sheet that sends the user to another app or web site: the target's icon and
 * title, a button that opens it and one that goes back.
 */
@Composable
fun GoToAccountContent(
    onOpen: () -> Unit,
    onBack: () -> Unit,
    dialogType: GoToAccountDialogType,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(painter = painterResource(dialogType.iconResId), contentDescription = null)
        Text(text = stringResource(dialogType.titleId))
        DsButton(text = stringResource(dialogType.descriptionId), onClick = onOpen)
        DsButton(text = stringResource(R.string.close), style = DsButtonStyle.Secondary, onClick = onBack)
    }
}
