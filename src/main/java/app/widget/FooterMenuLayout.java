package app.widget;

/**
 * A footer menu that redraws its entries when the screen's options menu is invalidated.
 */
public interface FooterMenuLayout {
    void updateMenuState();
}
