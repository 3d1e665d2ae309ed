package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.pagination.DsPagination

import kotlin.math.ceil

import kotlinx.coroutines.launch

// A two-column rotating horizontal slider. Each page shows two items side by side
@Composable                                             // DsHorizontalPaginatorTwoItems — composable declaration сообщает Compose, что эта функция рисует экранные узлы.
fun <T> DsHorizontalPaginatorTwoItems(
    modifier: Modifier = Modifier,                      // modifier: Modifier — параметр modifier.
    items: List<T>,                                     // items: List<T> — параметр items.
    pageCount: Int = ceil(items.size / 2f).toInt(),     // pageCount: Int — количество страниц. Две карточки на страницу — поэтому пейджер имеет ceil(items.size / 2) страниц.
    pagerState: PagerState = rememberPagerState {       // pagerState: PagerState — состояние пейджера, позволяющее программно переключать страницы.
        // The pager reads its page count from this lambda. With the default pageCount, 5 items
        // give ceil(5 / 2f) = 3 pages. A caller passing its own pageCount changes both the pager
        // and the controls, not the items shown.
        pageCount                                       // число страниц пейджера берётся из pageCount.
    },
    horizontalPadding: Dp = DsPadding.Medium.value,     // horizontalPadding: Dp — горизонтальный отступ пейджера.
    pageSpacing: Dp = DsPadding.Medium.value,           // pageSpacing: Dp — расстояние между страницами пейджера.
    itemAspectRatio: Float = 1.8375f,                   // itemAspectRatio: Float — соотношение сторон заглушки на месте отсутствующего второго элемента.
    itemWidth: Dp? = null,                              // itemWidth — ширина страницы пейджера. Если null — рассчитывается из ширины экрана за вычетом отступов.
    onChangePage: (Int) -> Unit = { },                  // onChangePage — callback, вызываемый после переключения страницы кнопками навигации.
    content: @Composable (T) -> Unit,                   // Слот для рендера одного элемента.
) {
    // Coroutines launched from this scope are cancelled when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()                // scope — скоуп корутин, привязанный к композиции.
    // This is the whole screen width, not the width of the parent, so it stays the same when the
    // component sits inside a narrower container.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp // screenWidth — ширина экрана устройства в dp.

    // Falls back to the full screen width minus both edge paddings and one page spacing. For
    // example, a 360dp screen with 16dp padding and 16dp spacing gives 360 - 32 - 16 = 312dp per
    // page. A non-null itemWidth skips this calculation.
    val computedItemWidth = itemWidth ?: (screenWidth - 2 * horizontalPadding - pageSpacing) // computedItemWidth — ширина страницы. Если задан itemWidth — используется он. Иначе — ширина экрана минус отступы по краям и между страницами.

    Column(
        modifier = modifier                             // modifier = modifier — параметры оформления для Column.
            .fillMaxWidth(),                            // fillMaxWidth() — заставляет элемент занимать доступную ширину родителя, не зависимо от размера содержимого.
        horizontalAlignment = Alignment.CenterHorizontally, // horizontalAlignment = Alignment.CenterHorizontally — горизонтальное выравнивание содержимого Column.
    ) {
        HorizontalPager(                                // HorizontalPager — страничный слайдер.
            state = pagerState,                         // pagerState — состояние пейджера, позволяющее программно переключать страницы.
            modifier = Modifier                         // modifier = Modifier — параметры оформления для HorizontalPager.
                .fillMaxWidth(),                        // fillMaxWidth() — заставляет элемент занимать доступную ширину родителя, не зависимо от размера содержимого.
            contentPadding = PaddingValues(             // contentPadding = PaddingValues( — параметры отступов вокруг содержимого.
                horizontal = horizontalPadding          // horizontal = horizontalPadding — горизонтальный отступ слева и справа.
            ),                                          // ),  — конец вызова.
            pageSize = PageSize.Fixed(computedItemWidth), // pageSize = PageSize.Fixed(computedItemWidth) — каждая страница имеет фиксированную ширину computedItemWidth.
            pageSpacing = pageSpacing,                  // pageSpacing = pageSpacing — горизонтальный отступ между страницами.
        ) { page ->                                     // ) { page -> — content-блок HorizontalPager — рисует одну полную страницу с двумя карточками.
            val firstIndex = page * 2                   // firstIndex — индекс первого элемента на странице — равен page * 2.
            // This can equal items.size on the last page, for example 5 when there are 5 items, so
            // it is bounds-checked before use.
            val secondIndex = firstIndex + 1            // secondIndex = firstIndex + 1 — индекс второго элемента на странице — следующий за первым.

            Row(
                modifier = Modifier                     // modifier = Modifier — параметры оформления для Row.
                    .fillMaxWidth(),                    // fillMaxWidth() — заставляет элемент занимать доступную ширину родителя, не зависимо от размера содержимого.
                horizontalArrangement = Arrangement.spacedBy(DsPadding.Medium.value), // horizontalArrangement = Arrangement.spacedBy( — промежуток между элементами внутри Row.
            ) {
                // Render first card in this page slot.
                if (firstIndex < items.size) {          // if (firstIndex < items.size) { — если индекс попал в границы списка — значит элемент существует и его нужно рисовать.
                    // Both slots use weight 1f, so each card gets half of the row width left after
                    // the spacedBy gap.
                    Box(
                        modifier = Modifier             // modifier = Modifier — параметры оформления для Box.
                            .weight(1f),                // weight(1f) — доля свободного места, которую занимает компонент относительно других weight-ных соседей.
                    ) {
                        // The content slot is called once per item that exists. A missing index
                        // never reaches it.
                        content(items[firstIndex])      // items[firstIndex] — элемент на первой позиции страницы.
                    }                                   // } — конец лямбда/блока.
                }                                       // } — конец лямбда/блока.

                // Render second card in this page slot.
                if (secondIndex < items.size) {         // if (secondIndex < items.size) { — если второй слот страницы попал в границы списка — элемент существует и его нужно рисовать.
                    Box(
                        modifier = Modifier             // modifier = Modifier — параметры оформления для Box.
                            .weight(1f),                // weight(1f) — доля свободного места, которую занимает компонент относительно других weight-ных соседей.
                    ) {
                        content(items[secondIndex])     // items[secondIndex] — элемент на второй позиции страницы.
                    }                                   // } — конец лямбда/блока.
                } else if (firstIndex < items.size) {   // No second item: an empty box with the item aspect ratio keeps its place so the first card stays at half width.
                    // Only appears when the page has a first item but no second, which happens on
                    // the last page of an odd-sized list. The equal weight keeps the lone card at
                    // half the row instead of stretching it to full width.
                    Box(
                        modifier = Modifier             // modifier = Modifier — параметры оформления для Box.
                            .weight(1f)                 // weight(1f) — доля свободного места, которую занимает компонент относительно других weight-ных соседей.
                            .aspectRatio(itemAspectRatio), // aspectRatio(itemAspectRatio) — задаёт соотношение ширины к высоте.
                    )                                   // ) — конец вызова.
                }                                       // } — конец лямбда/блока.
            }                                           // } — конец лямбда/блока.
        }                                               // } — конец лямбда/блока.

        // The controls are hidden for zero or one page.
        if (pageCount > 1) {                            // if (pageCount > 1) { — навигация показывается только при нескольких страницах.
            // Reading currentPage here recomposes the controls whenever the pager's current page
            // changes.
            val currentPage = pagerState.currentPage    // currentPage — текущая страница пейджера.
            DsPagination(
                pageCount = pageCount,                  // pageCount — общее количество страниц на слайдере.
                currentPage = currentPage,              // currentPage — текущая страница (0-based).
                onLeftChevronClick = {                          // onPrevPage — callback на нажатие "предыдущая" — возвращает ползунок назад.
                    scope.launch {                      // scope.launch — запускает корутину в скоупе композиции.
                        // Reads pagerState.currentPage when the button is pressed, not the value
                        // captured during composition. On the first page this clamps to 0, so
                        // onChangePage(0) still fires.
                        val prevSlide = (pagerState.currentPage - 1).coerceAtLeast(0) // prevSlide — предыдущая страница, не меньше первой.
                        pagerState.animateScrollToPage(prevSlide)
                        // Runs only after animateScrollToPage returns. If the scroll coroutine is
                        // cancelled, onChangePage is not called. Swiping never calls onChangePage;
                        // only these buttons do.
                        onChangePage(prevSlide)
                    }                                   // } — конец лямбда/блока.
                },                                      // },  — конец вызова.
                onRightChevronClick = {                          // onNextPage — callback на нажатие "следующая" — продвигает ползунок.
                    scope.launch {                      // scope.launch — запускает корутину в скоупе композиции.
                        // Clamps to the last page, so pressing next on the final page re-targets
                        // that page and still reports it.
                        val nextSlide = (pagerState.currentPage + 1).coerceAtMost(pageCount - 1) // nextSlide — следующая страница, не дальше последней.
                        pagerState.animateScrollToPage(nextSlide)
                        onChangePage(nextSlide)
                    }                                   // } — конец лямбда/блока.
                },                                      // },  — конец вызова.
            )                                           // ) — конец вызова.
        }                                               // } — конец лямбда/блока.
    }                                                   // } — конец лямбда/блока.
}                                                       // } — конец лямбда/блока.
