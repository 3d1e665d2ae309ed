/*
 * Lets the user pick one of eight preset avatars, or ask to add a photo, from a three-column grid
 * in a full-screen, cancelable dialog. Callers set the current avatar and a Callback through the
 * chaining setters before showing it. onCreateView inflates the layout, and bindAvatars builds the
 * list with the current avatar marked. Avatar taps come back through AvatarAdapter into
 * onAvatarSelected, which records the choice, rebuilds the grid and tells the callback, while the
 * container click and onAddAvatarClick forward to the callback too.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.AvatarModel;

import app.adapters.AvatarAdapter;
import app.databinding.RecyclerContainerBinding;

import java.util.ArrayList;
import java.util.List;

public class AvatarChoiceDialog extends BaseDialogFragment implements AvatarAdapter.AvatarClickListener {
  private RecyclerContainerBinding binding;
  private AvatarAdapter adapter;
  /**
   * This is the last chosen avatar, and only its id is compared when the grid is built.
   */
  private AvatarModel selectedAvatar;
  /**
   * The callback may be null, and each forwarding method checks it first, so without it avatar
   * taps change nothing.
   */
  private Callback callback;

  public interface Callback {
    void onAvatarSelected(AvatarModel avatar);
    void onCancelled();
    void onAddPhotoClicked();
  }

  private void setupView() {
    setCancelable(true);
    // Taps on the outer container go to onAddPhotoClicked.
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (callback != null) callback.onAddPhotoClicked();
      }
    });
    bindAvatars();
  }

  /**
   * The arguments are an empty Bundle, so all state comes from the setters and is held in fields.
   */
  public static AvatarChoiceDialog newInstance() {
    AvatarChoiceDialog f = new AvatarChoiceDialog();
    Bundle args = new Bundle();
    f.setArguments(args);
    return f;
  }

  private void bindAvatars() {
    // Each preset is flagged as selected when its id matches selectedAvatar. For example, a stored
    // avatar with id 3 marks only the blue female entry, and with no stored avatar no entry is
    // flagged.
    AvatarModel a1 = new AvatarModel(1, R.drawable.img_avatar_female_yellow, selectedAvatar != null && selectedAvatar.getId() == 1);
    AvatarModel a2 = new AvatarModel(2, R.drawable.img_avatar_male_green, selectedAvatar != null && selectedAvatar.getId() == 2);
    AvatarModel a3 = new AvatarModel(3, R.drawable.img_avatar_female_blue, selectedAvatar != null && selectedAvatar.getId() == 3);
    AvatarModel a4 = new AvatarModel(4, R.drawable.img_avatar_male_blue, selectedAvatar != null && selectedAvatar.getId() == 4);
    AvatarModel a5 = new AvatarModel(5, R.drawable.img_avatar_female_red, selectedAvatar != null && selectedAvatar.getId() == 5);
    AvatarModel a6 = new AvatarModel(6, R.drawable.img_avatar_male_aqua, selectedAvatar != null && selectedAvatar.getId() == 6);
    AvatarModel a7 = new AvatarModel(7, R.drawable.img_avatar_female_pink, selectedAvatar != null && selectedAvatar.getId() == 7);
    AvatarModel a8 = new AvatarModel(8, R.drawable.img_avatar_male_orange, selectedAvatar != null && selectedAvatar.getId() == 8);
    // Entry 9 is the add-photo tile and is never flagged as selected.
    AvatarModel a9 = new AvatarModel(9, R.drawable.img_avatar_add_photo, false);
    List<AvatarModel> avatars = new ArrayList<>();
    avatars.add(a1);
    avatars.add(a2);
    avatars.add(a3);
    avatars.add(a4);
    avatars.add(a5);
    avatars.add(a6);
    avatars.add(a7);
    avatars.add(a8);
    avatars.add(a9);
    // A new adapter replaces the old one on each call, so the grid shows the selection held at
    // that moment.
    adapter = new AvatarAdapter(avatars, getActivity(), this);
    // Three columns lay the nine entries out as a 3 by 3 grid.
    binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Call this before the view is created so that the first bind marks this avatar; it returns this
   * for chaining.
   */
  public AvatarChoiceDialog setSelectedAvatar(AvatarModel avatar) {
    selectedAvatar = avatar;
    return this;
  }

  public AvatarChoiceDialog setCallback(Callback callback) {
    this.callback = callback;
    return this;
  }

  @Override public void onAvatarSelected(AvatarModel avatar) {
    if (callback != null) {
      // The tapped model is flagged, but bindAvatars then builds fresh models, so the highlight
      // shown comes from the id stored in selectedAvatar.
      avatar.setSelected(true);
      selectedAvatar = avatar;
      bindAvatars();
      callback.onAvatarSelected(avatar);
    }
  }

  @Override public void onAddAvatarClick() {
    // This forwards to onCancelled, not to onAddPhotoClicked.
    if (callback != null) callback.onCancelled();
  }

  @NonNull
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View rootView = new RelativeLayout(getActivity());
    rootView.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT));
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(rootView);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    return dialog;
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    WindowManager.LayoutParams wlmp = getDialog().getWindow().getAttributes();
    // Full-width and full-height attributes make the window cover the screen so the grid can fill
    // it.
    wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
    wlmp.height = WindowManager.LayoutParams.MATCH_PARENT;
    getDialog().getWindow().setAttributes(wlmp);
    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_avatar_choice, container, false);
    setCancelable(true);
    setupView();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
