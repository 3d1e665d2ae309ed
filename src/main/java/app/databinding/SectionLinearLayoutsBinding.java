package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ProfileSecurityBinding implements: its views as fields (written from ProfileSecurityBinding and its
 * users; the generated base was missing).
 */
public abstract class SectionLinearLayoutsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout secondSection;

  @NonNull
  public final android.widget.LinearLayout thirdSection;

  @NonNull
  public final android.widget.LinearLayout firstSection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sectionTitle;

  protected SectionLinearLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout secondSection,
      android.widget.LinearLayout thirdSection,
      android.widget.LinearLayout firstSection,
      androidx.appcompat.widget.AppCompatTextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.firstSection = firstSection;
    this.sectionTitle = sectionTitle;
  }
}
