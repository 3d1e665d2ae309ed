package com.android.sdk.agiprima.models

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Every field except navBarColor is a color string with a default, so SDKColors() gives the full
 * default theme; copy() shares the same Drawable instance.
 */
data class SDKColors(
    // Цвет линии под табом нижнего меню
    var lineTabBar: String = "#FFD100",

    // Цвет линии вкладок Autoportfolios и AGI Select, AGI Play
    var linePageAgiSelect: String = "#FFD100",

    // Цвет линии под табом меню фильтра в разделе "My AGI"
    var lineFilterMyAgi: String = "#FFD100",

    // Цвет кнопки "+" в меню фильтра Tickers и Tags
    var plusFilterBackground: String = "#FFD100",

    // Цвет кнопки "-" в меню фильтра Tickers и Tags
    var minusFilterBackground: String = "#333333",

    // Цвет кнопки "Apply" в меню фильтрации
    var applyFiltersBackground: String = "#FFD100",

    // Цвет нижней панели навигации (NavBar)
    var navBarColor: Drawable = GradientDrawable().apply{
        /**
         * The default is built anew for each SDKColors created without this argument; "#000000"
         * gives opaque black.
         */
        setColor(ColorStateList.valueOf(Color.parseColor("#000000")))
    },

    // Цвет подложки под время в заголовке новости
    var timeBackground: String = "#FFD100",

    // Цвет подложки тегов в заголовке новости
    var tagBackground: String = "#333333",

    // Цвет полосы тегов в заголовке новости
    var tagLine: String = "#FFD100",

    // Цвет звездочки в заголовке новости
    var flagFilter: String = "#FFD100",

    // Цвет полоски New / Breaking на кнопке New / Breaking
    var lineFilterNewsType: String = "#FFD100",

    // Цвет активного переключателя
    var toggleColor: String = "#FFD100",
    )
