package com.garsalio.mpay.designsystem.ui.composable

/**
 * The content item.
 */
sealed class ContentItem {
    /**
     * Tag.
     * @param text The text of the tag.
     * @param tagStyle The style of the tag (default is [DsTagStyle.DefaultFull]).
     */
    data class TagItem(val text: String, val tagStyle: DsTagStyle = DsTagStyle.DefaultFull) :
        ContentItem() {
        /**
         * Prints the short name Tag instead of TagItem. Equality and hashCode stay data-class
         * generated.
         */
        override fun toString(): String = "Tag(text=$text, tagStyle=$tagStyle)"
    }

    /**
     * Text.
     * @param text The text of the text.
     */
    data class TextItem(val text: String) : ContentItem() {
        override fun toString(): String = "Text(text=$text)"
    }

    /**
     * Link, can be clicked.
     */
    class LinkItem protected constructor() : ContentItem() {
        /**
         * Both properties can only be set inside this class. Reading one before it is assigned
         * throws UninitializedPropertyAccessException.
         */
        lateinit var text: String
            private set
        lateinit var onLinkClick: () -> Unit
            private set

        /**
         * Lambdas compare by reference, so links with equal text but different lambda instances
         * are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkItem) return false
            if (text != other.text) return false
            if (onLinkClick != other.onLinkClick) return false
            return true
        }

        /**
         * Uses both fields so it stays consistent with equals.
         */
        override fun hashCode(): Int = text.hashCode() * 31 + onLinkClick.hashCode()

        override fun toString(): String = "Link(text=$text, onLinkClick=$onLinkClick)"
    }

    /**
     * Action.
     */
    class ActionItem protected constructor() : ContentItem() {

        val text: String
            get() = throw NullPointerException()

        val onClick: () -> Unit
            get() = throw NullPointerException()
    }

    /**
     * Icon.
     * @param endIcon The icon to display on end side.
     * @param contentDescription The description of the icon content.
     */
    data class IconItem(
        val endIcon: Any,
        val contentDescription: String? = null
    ) : ContentItem() {
        override fun toString(): String = "Icon(endIcon=$endIcon, contentDescription=$contentDescription)"
    }
}
