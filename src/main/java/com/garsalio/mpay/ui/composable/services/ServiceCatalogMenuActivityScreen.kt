/*
 * Draws a stateless, scrolling catalog screen from its three arguments. The title and paragraph
 * become a rich-text header, then each entry in settingsCategoryLists becomes a block with its
 * category as a heading and its products passed to DsHorizontalPaginatorTwoItems. A fixed spacer
 * closes the list.
 */
package com.garsalio.mpay.ui.composable.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.library.network.message.model.CatalogCategoryListProduct
import richtext.DsRichText
import app.resources.Colors
import unnamed.DsHorizontalPaginatorTwoItems

@Composable
fun ServiceCatalogMenuActivityScreen(
  title: String,
  paragraph: String,
  settingsCategoryLists: List<CatalogCategoryListProduct>,
) {
  // The grey background fills the whole screen, so it also shows behind a short list.
  Column(
    modifier =
      Modifier.background(color = Colors.lightGreyColor())
        .fillMaxSize(),
  ) {
    // Rows are composed lazily in this order: the header, one row per category, then the spacer.
    LazyColumn {
      item {
        DsRichText(
          modifier =
            Modifier.padding(
                horizontal = DsPadding.Medium.value,
              )
              .fillMaxWidth(),
          headingText = title,
          paragraphText = paragraph,
        )
      }

      // Rows have no key, so they are tracked by position. An empty list leaves only the header
      // and the bottom spacer.
      items(settingsCategoryLists) { productCategory ->
        Column {
          // The Spacer has no size of its own. The top padding alone gives it Small height as a
          // gap above each heading.
          Spacer(modifier = Modifier.padding(top = DsPadding.Small.value))
          Text(
            modifier =
              Modifier.padding(
                bottom = DsPadding.Medium.value,
              )
                .padding(
                  horizontal = DsPadding.Medium.value,
                ),
            text = productCategory.category,
            style = HeadingFontStyle.Heading2.textStyle,
          )
          // Each product is drawn by HorizontalProductCard, with its image used as the default
          // URL.
          DsHorizontalPaginatorTwoItems(
            items = productCategory.products,
            content = {
              HorizontalProductCard(
                title = it.title,
                imageDefaultUrl = it.image,
              )
            },
          )
        }
      }
      // Large bottom spacing keeps the last category clear of the screen edge.
      item { Spacer(modifier = Modifier.height(DsPadding.Large.value)) }
    }
  }
}
