/*
 * Holds shared composable lambdas: an icon button with a no-op click whose content is an end icon,
 * the arrow drawable rotated 180 degrees.
 */
package com.garsalio.mpay.activity

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.garsalio.enilive.R

internal object ExampleComposeSingletons {

    /**
     * endIconContent is read only when this lambda runs, after the object has initialized both
     * properties.
     */
    val iconButtonContent: @Composable () -> Unit = @Composable {
        IconButton(
            onClick = { },
            content = endIconContent
        )
    }

    private val endIconContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ds_arrow_24),
            contentDescription = "End Icon",
            modifier = Modifier.rotate(180f)
        )
    }
}
