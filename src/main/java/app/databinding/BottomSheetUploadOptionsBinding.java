/*
 * Binds the upload-options bottom sheet layout and exposes its views as final fields: camera,
 * gallery and document rows, a cancel row with a divider, and a label for each. Callers get an
 * instance through inflate, which names the layout resource and lets ViewDataBinding build the
 * concrete binding. The protected constructor only forwards the base arguments and stores the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class BottomSheetUploadOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraOption;

  @NonNull
  public final AppCompatTextView cameraText;

  @NonNull
  public final LinearLayout galleryOption;

  @NonNull
  public final AppCompatTextView galleryText;

  @NonNull
  public final LinearLayout documentOption;

  @NonNull
  public final AppCompatTextView documentText;

  @NonNull
  public final LinearLayout cancelOption;

  @NonNull
  public final LinearLayout dividerLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  protected BottomSheetUploadOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraOption, AppCompatTextView cameraText,
      LinearLayout galleryOption, AppCompatTextView galleryText, LinearLayout documentOption,
      AppCompatTextView documentText, LinearLayout cancelOption, LinearLayout dividerLayout,
      AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOption = cameraOption;
    this.cameraText = cameraText;
    this.galleryOption = galleryOption;
    this.galleryText = galleryText;
    this.documentOption = documentOption;
    this.documentText = documentText;
    this.cancelOption = cancelOption;
    this.dividerLayout = dividerLayout;
    this.cancelText = cancelText;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
   * need not supply a component.
   */
  @NonNull
  public static BottomSheetUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed bottom-sheet layout through inflateInternal with the given component. It is
   * marked deprecated, and the three-argument overload reaches it with the default component.
   */
  @Deprecated
  @NonNull
  public static BottomSheetUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BottomSheetUploadOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_upload_options, root, attachToRoot, component);
  }
}
