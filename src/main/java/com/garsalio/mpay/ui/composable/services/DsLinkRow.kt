package com.garsalio.mpay.ui.composable.services

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLink

/** A full-width row of the services list: the service's logo and name, one tap target. */
@Composable
fun DsLinkRow(text: String, icon: Int, onClick: () -> Unit) {
    DsButtonLink(
        modifier = Modifier.fillMaxWidth().padding(vertical = DsPadding.Medium.value),
        text = text,
        leadingIcon = icon,
        onButtonClick = onClick
    )
}
