/*
 * Holds the views of a search row as public final fields: a button, a label, an icon, a text input
 * and their enclosing layout. A subclass finds these views in the inflated layout and passes them
 * to the constructor, which assigns each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull
    public final Button searchButton;
    @NonNull
    public final AppCompatTextView searchLabel;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Arguments are matched by position. Each parameter has a distinct type, so a call that swaps
     * two of them fails to compile.
     */
    protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount, Button searchButton, final AppCompatTextView searchLabel, AppCompatImageView searchIcon, EditText searchInput, LinearLayout searchLayout) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.searchLabel = searchLabel;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }
}
