/*
 * Abstract binding for an upload-preview bottom sheet, exposing its header and title, preview card
 * with image and remove icon, hint text, file list and confirm/cancel buttons as final non-null
 * fields. Callers create it through inflate, which inflates the bottom_sheet_upload_preview layout
 * and returns the concrete subclass under this type. The protected constructor receives the views
 * that subclass located and stores each one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public abstract class BottomSheetUploadPreviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final AppCompatImageView removeImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come in a different order from the field declarations, and every view is assigned
   * to the field of the same name, so a subclass must pass views in this parameter order, not the
   * field order.
   */
  protected BottomSheetUploadPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout previewContainer, LinearLayout actionsLayout,
      AppCompatTextView hintText, LinearLayout filesContainer, Button cancelButton,
      AppCompatImageView previewImage, CardView previewCard, Button confirmButton,
      RecyclerView filesList, RelativeLayout headerLayout, AppCompatImageView removeImage,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.previewImage = previewImage;
    this.previewContainer = previewContainer;
    this.actionsLayout = actionsLayout;
    this.filesList = filesList;
    this.headerLayout = headerLayout;
    this.filesContainer = filesContainer;
    this.previewCard = previewCard;
    this.removeImage = removeImage;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @NonNull
  public static BottomSheetUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. As with LayoutInflater, attachToRoot true adds
    // the new view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id and binds the result; the cast relies on the binding
    // for that layout being a subclass of this type.
    return ((BottomSheetUploadPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_upload_preview, root, attachToRoot, component));
  }
}
