/*
 * Builds a configurable message dialog. Callers chain the with* setters, which only store texts,
 * images, flags and callbacks; onCreateView then inflates one of two layouts, looks up its views
 * and calls bindViews once to turn the stored state into visible or hidden views. Because
 * bindViews reads the fields only at that moment, every setter must run before the dialog is
 * shown; after that only updateTitle refreshes displayed content. Button, close-image and
 * more-info clicks all reach onClick, which prefers a dedicated SingleButtonCallback, falls back
 * to ButtonCallback, then dismisses. List item clicks go to ListCallback instead.
 */
package com.garsalio.mpay.fragment;

import app.fonts.FontUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.AppUtils;
import com.linearlistview.LinearListView;

import app.databinding.AbstractDialogMessageBinding;
import app.databinding.ListDialogBinding;

/**
 * Acts as its own click listener, so every clickable view it wires is told apart in onClick by
 * view id.
 */
public class MessageDialog extends BaseDialogFragment implements View.OnClickListener {

  /* Buttons */
  private Button positiveButton, negativeButton, thirdButton;
  /**
   * Dedicated per-view handlers. When one is set, onClick runs it and always dismisses, ignoring
   * buttonCallback for that view.
   */
  private SingleButtonCallback positiveCallback, negativeCallback, moreInfoCallback, thirdCallback;

  /* Labels */
  private String positiveText, negativeText, thirdText;
  /**
   * Each text is shown only when non-null and non-empty; the String and Spanned setters wrap their
   * input in a SpannableString.
   */
  private Spannable messageText, openSansText, footerText, warningText, moreInfoText;
  private Spannable titleText;
  private String checkBoxText, tag;

  /* Views */
  private TextView titleView, messageView, footerView, openSansView, warningMessageView, moreInfoView;
  private ImageView imageView, imageAltView, closeImage, contentImage;
  private AppCompatCheckBox checkBox;
  private LinearListView listView;
  private ViewGroup customLayout, warningLayout;
  private View customView;
  private LinearLayout container;

  private BaseAdapter adapter;
  /**
   * overlayStyle picks both the Dialog built in onCreateDialog and the layout inflated in
   * onCreateView, so it has to be set before the dialog is shown.
   */
  private boolean linkifyEnabled, typographyStyle, linkifyAllEnabled, overlayStyle;
  /**
   * Null leaves the layout's own alignment; otherwise the value is passed straight to
   * setTextAlignment on the message or Open Sans view.
   */
  private Integer textAlignment;

  /* Colors */
  private int positiveButtonColor, negativeButtonColor;
  /**
   * -1 means "not set". bindViews hides the matching image when the value is still -1.
   */
  private int imageResource, imageAltResource, contentImageResource;

  /**
   * closeEnabled is switched on only by withCloseCallback; the three style flags only swap
   * drawables in bindViews.
   */
  private boolean closeEnabled, swappedButtonStyle, redGreyButtons, yellowGreyButtons;
  private ButtonCallback buttonCallback;
  private ListCallback listCallback;
  private SingleButtonCallback closeCallback;

  /**
   * init the params
   */
  public MessageDialog() {
    // The -1 sentinels are checked in bindViews. The booleans would already be false by default.
    positiveButtonColor = -1;
    negativeButtonColor = -1;
    imageResource = -1;
    imageAltResource = -1;
    closeEnabled = false;
    contentImageResource = -1;
    swappedButtonStyle = false;
    redGreyButtons = false;
    yellowGreyButtons = false;
  }

  /**
   * bind the views
   */
  private void bindViews() {

    /* Set the positive button color and callback */
    if (positiveText != null) {
      positiveButton.setText(positiveText);
      positiveButton.setVisibility(View.VISIBLE);
      positiveButton.setOnClickListener(this);

      // A custom color is applied here, but the later style flags call setBackgroundResource and
      // replace it. For example, withRedGreyButtons overrides any positive color.
      if (positiveButtonColor != -1) {
        positiveButton.setBackgroundColor(positiveButtonColor);
      }
    } else {
      positiveButton.setVisibility(View.GONE);
    }

    /* Set the negative button color and callback */
    if (negativeText != null) {
      negativeButton.setText(negativeText);
      negativeButton.setVisibility(View.VISIBLE);
      negativeButton.setOnClickListener(this);

      if (negativeButtonColor != -1) {
        negativeButton.setBackgroundColor(negativeButtonColor);
      }
    } else {
      negativeButton.setVisibility(View.GONE);
    }

    /* Set the third button text and callback */
    if (thirdText != null) {
      thirdButton.setText(thirdText);
      thirdButton.setVisibility(View.VISIBLE);
      thirdButton.setOnClickListener(this);

    } else {
      thirdButton.setVisibility(View.GONE);
    }

    /* Set the message */
    if (messageText != null && messageText.length() > 0) {
      // If both message and Open Sans text are set, this branch shows messageView, but the Open
      // Sans section below runs later and hides it again, so the Open Sans text wins.
      messageView.setText(messageText);
      messageView.setVisibility(View.VISIBLE);
      openSansView.setVisibility(View.GONE);

      // Only web addresses are turned into links here; withLinkifyAll adds phone numbers, a
      // movement method so the links respond to taps, and the dark blue link color.
      if (linkifyEnabled) {
        Linkify.addLinks(messageView, Linkify.WEB_URLS);
      }

      /* Change the color of the HTML links */
      if (linkifyAllEnabled) {
        Linkify.addLinks(messageView, Linkify.PHONE_NUMBERS);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setLinkTextColor(getHostActivity().getColor(R.color.dark_blue));
      }

      // textAlignment must be a View.TEXT_ALIGNMENT_* constant because it is handed directly to
      // setTextAlignment.
      if (textAlignment != null) {
        messageView.setTextAlignment(textAlignment);
      }

    } else {
      messageView.setVisibility(View.GONE);
    }

    /* Set the openSans text */
    if (openSansText != null && openSansText.length() > 0) {
      // Runs after the message section, so this view replaces messageView whenever both texts are
      // present.
      openSansView.setText(openSansText);
      openSansView.setVisibility(View.VISIBLE);
      // setLineSpacing(add, mult): one extra pixel between lines with an unchanged multiplier.
      openSansView.setLineSpacing(1, 1);
      messageView.setVisibility(View.GONE);

      if (linkifyEnabled) {
        Linkify.addLinks(openSansView, Linkify.WEB_URLS);
      }

      /* Change the color of the HTML links */
      if (linkifyAllEnabled) {
        Linkify.addLinks(openSansView, Linkify.PHONE_NUMBERS);
        openSansView.setMovementMethod(LinkMovementMethod.getInstance());
        openSansView.setLinkTextColor(getHostActivity().getColor(R.color.dark_blue));
      }

      if (textAlignment != null) {
        openSansView.setTextAlignment(textAlignment);
      }

    } else {
      openSansView.setVisibility(View.GONE);
    }

    /* Set the footer message */
    if (footerText != null && footerText.length() > 0) {
      footerView.setText(footerText);
      footerView.setVisibility(View.VISIBLE);
    } else {
      footerView.setVisibility(View.GONE);
    }

    /* Set the image */
    if (imageView != null) {
      // Image and alternative image are exclusive. With both resources set, this shows imageView,
      // then the next block shows imageAltView and hides imageView, so the alternative wins.
      if (imageResource != -1) {
        imageView.setImageResource(imageResource);
        imageView.setVisibility(View.VISIBLE);
        imageAltView.setVisibility(View.GONE);
      } else {
        imageView.setVisibility(View.GONE);
      }
    }

    /* Set the image alternative */
    if (imageAltView != null) {
      if (imageAltResource != -1) {
        imageAltView.setImageResource(imageAltResource);
        imageAltView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
      } else {
        imageAltView.setVisibility(View.GONE);
      }
    }

    /* Set the title message */
    if (titleText != null && titleText.length() > 0) {
      titleView.setText(titleText);
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }

    /* Set the custom view */
    if (customView != null) {

      /* Remove the view if it already has a parent */
      ViewParent parent = customView.getParent();
      // A view can have only one parent, and addView throws if it already has one. Detaching is
      // needed when the dialog's view is recreated and customView is still inside the previous
      // layout.
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(customView);
      }

      // Clears anything left in the container so at most the one custom view is shown.
      customLayout.removeAllViews();
      customLayout.addView(customView);
      customLayout.setVisibility(View.VISIBLE);

    } else {
      customLayout.setVisibility(View.GONE);
    }

    /* Set the check box message */
    if (checkBoxText != null) {
      checkBox.setVisibility(View.VISIBLE);
      checkBox.setText(checkBoxText);
    } else {
      checkBox.setVisibility(View.GONE);
    }

    /* Loads the list view */
    if (adapter != null) {
      listView.setAdapter(adapter);
      listView.setVisibility(View.VISIBLE);
      // Forwards the click to onListItemClick, which only calls listCallback and never dismisses.
      listView.setOnItemClickListener((parent, view, position, id) -> MessageDialog.this.onListItemClick(parent, view, position, id));
    } else {
      listView.setVisibility(View.GONE);
    }

    /* Set the close image */
    if (closeImage != null && closeEnabled) {
      // closeImage stays null in the overlay layout because that branch never looks it up, so the
      // null checks here skip the section.
      closeImage.setVisibility(View.VISIBLE);
      closeImage.setOnClickListener(this);
    } else if (closeImage != null) {
      closeImage.setVisibility(View.GONE);
    }

    /* Set the content image */
    if (contentImage != null) {
      if (contentImageResource != -1) {
        contentImage.setImageResource(contentImageResource);
        contentImage.setVisibility(View.VISIBLE);
      } else {
        contentImage.setVisibility(View.GONE);
      }
    }

    /* Set the yellow and white buttons */
    if (swappedButtonStyle) {
      // Swaps the roles of the two drawables: the positive button gets the stroked white shape and
      // the negative button the yellow shape.
      positiveButton.setBackgroundResource(R.drawable.white_black_stroke_button);
      negativeButton.setBackgroundResource(R.drawable.yellow_button_shape);
    }

    /* Set the warning message */
    if (warningText != null && warningText.length() > 0 && warningLayout != null && warningMessageView != null) {
      warningMessageView.setText(warningText);
      warningLayout.setVisibility(View.VISIBLE);
    } else if (warningLayout != null) {
      warningLayout.setVisibility(View.GONE);
    }

    /* Set the red grey buttons */
    if (redGreyButtons) {
      // Runs after swappedButtonStyle, so it overrides the positive background set there; the text
      // color becomes white.
      positiveButton.setBackgroundResource(R.drawable.red_grey_button_selector);
      positiveButton.setTextColor(Color.parseColor("#ffffff"));
    }

    /* Set the more info message */
    if (moreInfoText != null && moreInfoText.length() > 0 && moreInfoView != null) {
      moreInfoView.setText(moreInfoText);
      moreInfoView.setOnClickListener(this);
      moreInfoView.setVisibility(View.VISIBLE);
    } else if (moreInfoView != null) {
      moreInfoView.setVisibility(View.GONE);
    }

    /* Set the yellow grey buttons */
    if (yellowGreyButtons) {

      // The last style block, so it overrides both swappedButtonStyle and redGreyButtons. With
      // swappedButtonStyle the yellow and grey drawables also trade places.
      if (!swappedButtonStyle) {
        positiveButton.setBackgroundResource(R.drawable.yellow_bg_rounded_25);
        negativeButton.setBackgroundResource(R.drawable.grey_light_bg_rounded_25);
      } else {
        positiveButton.setBackgroundResource(R.drawable.grey_light_bg_rounded_25);
        negativeButton.setBackgroundResource(R.drawable.yellow_bg_rounded_25);
      }
    }

    if (typographyStyle) {

      if (container != null) {
        container.setBackgroundResource(R.drawable.white_bg_r8);
      }

      // Fonts are loaded on every bind from the host activity; messageView is styled even when it
      // is hidden.
      final Typeface openSansSemibold = FontUtils.loadTypeface(getHostActivity(), R.font.open_sans_semibold);
      final Typeface openSansRegular = FontUtils.loadTypeface(getHostActivity(), R.font.open_sans_regular);

      messageView.setTypeface(openSansRegular);
      messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      messageView.setLineSpacing(0, 0.95f);

      if (closeImage != null && closeEnabled) {

        // The close image's layout params are cast to RelativeLayout.LayoutParams, so its parent
        // in the layout must be a RelativeLayout or this throws ClassCastException. The margins
        // are 70 dp top and 16 dp right.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
        layoutParams.setMargins(0, AppUtils.dipToPx(getContext(), 70), AppUtils.dipToPx(getContext(), 16), 0);
        closeImage.setLayoutParams(layoutParams);

        // The title is pushed down 50 dp only when no content image is shown and a title exists;
        // its parent must be a LinearLayout for the cast below.
        if ((contentImageResource == -1 || contentImage == null) && titleView != null) {

          if (titleText != null && !titleText.toString().isEmpty()) {
            ViewGroup.MarginLayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleLayoutParams.setMargins(0, AppUtils.dipToPx(getContext(), 50), 0, 0);
            titleView.setLayoutParams(titleLayoutParams);
          }

        }
      }

      if (titleView != null && titleText != null && !titleText.toString().isEmpty()) {
        titleView.setTypeface(openSansSemibold);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setLineSpacing(0, 0.9f);
      }

      if (positiveButton != null) {
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
      }

      if (negativeButton != null) {
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
      }
    }
  }


  private void onListItemClick(LinearListView listView, View itemView, int longIndex, long position) {

    // The callback's boolean result is not used, and the dialog stays open after a list selection.
    if (listCallback != null) {
      listCallback.onItemSelected(this, itemView, longIndex);
    }
  }

  /**
   * Method to handle the cancelable flag
   *
   * @param cancelable
   * @return
   */
  public MessageDialog withCancelable(boolean cancelable) {
    // onCreateView calls setCancelable itself, true for the overlay layout and false otherwise, so
    // a value set here before the view exists is overwritten.
    setCancelable(cancelable);
    return this;
  }

  /**
   * Get the checkbox status
   *
   * @return
   */
  public boolean isCheckBoxChecked() {
    // checkBox is assigned in onCreateView, so this may be called only after the dialog's view has
    // been created.
    return checkBox.isChecked();
  }

  /**
   * Get the message tag
   *
   * @return
   */
  public String getMessageTag() {
    // Set through withTag; it lets a shared callback tell apart which dialog called it.
    return tag;
  }

  public MessageDialog withAdapter(BaseAdapter adapter) {
    this.adapter = adapter;
    return this;
  }

  public MessageDialog withButtonCallback(ButtonCallback callback) {
    this.buttonCallback = callback;
    return this;
  }

  public MessageDialog withCheckBoxText(String text) {
    this.checkBoxText = text;
    return this;
  }

  public MessageDialog withCloseCallback(SingleButtonCallback callback) {
    // The close image is shown only in the standard layout and only when this has been called,
    // even with a null callback, which then just dismisses.
    this.closeEnabled = true;
    this.closeCallback = callback;
    return this;
  }

  /**
   * Unlike the other overloads this stores null too, clearing an earlier message. A
   * SpannableString argument binds here because Spannable is the more specific type.
   */
  public MessageDialog withMessage(Spannable text) {
    this.messageText = text;
    return this;
  }

  /**
   * A null message is ignored and keeps any earlier value; otherwise the spans are copied into a
   * new SpannableString.
   */
  public MessageDialog withMessage(Spanned message) {
    if (message != null) {
      this.messageText = new SpannableString(message);
    }
    return this;
  }

  public MessageDialog withMessage(String message) {
    if (message != null) {
      this.messageText = new SpannableString(message);
    }
    return this;
  }

  public MessageDialog withContentImage(int resId) {
    this.contentImageResource = resId;
    return this;
  }

  public MessageDialog withOpenSansText(Spanned text) {
    if (text != null) {
      this.openSansText = new SpannableString(text);
    }
    return this;
  }

  public MessageDialog withCustomView(View view) {
    this.customView = view;
    return this;
  }

  public MessageDialog withFooterText(String text) {
    if (text != null) {
      this.footerText = new SpannableString(text);
    }
    return this;
  }

  public MessageDialog withTypographyStyle(boolean typographyStyle) {
    this.typographyStyle = typographyStyle;
    return this;
  }

  public MessageDialog withImageResource(int resId) {
    this.imageResource = resId;
    return this;
  }

  /**
   * Can only turn the style on; nothing in this class turns it off again.
   */
  public MessageDialog withSwappedButtonStyle() {
    this.swappedButtonStyle = true;
    return this;
  }

  public MessageDialog withListCallback(ListCallback callback) {
    this.listCallback = callback;
    return this;
  }

  public MessageDialog withTag(String tag) {
    this.tag = tag;
    return this;
  }

  public MessageDialog withTextAlignment(Integer textAlignment) {
    this.textAlignment = textAlignment;
    return this;
  }

  public MessageDialog withLinkify() {
    this.linkifyEnabled = true;
    return this;
  }

  public MessageDialog withMoreInfoText(String moreInfoText) {
    if (moreInfoText != null) {
      this.moreInfoText = new SpannableString(moreInfoText);
    }
    return this;
  }

  public MessageDialog withMoreInfoCallback(SingleButtonCallback moreInfoCallback) {
    this.moreInfoCallback = moreInfoCallback;
    return this;
  }

  public MessageDialog withNegativeText(String text) {
    this.negativeText = text;
    return this;
  }

  public MessageDialog withNegativeCallback(SingleButtonCallback callback) {
    this.negativeCallback = callback;

    return this;
  }

  /**
   * Must be called before show, because onCreateDialog and onCreateView both branch on it.
   */
  public MessageDialog withOverlayStyle(boolean overaly) {
    this.overlayStyle = overaly;
    return this;
  }

  public MessageDialog withLinkifyAll() {
    this.linkifyAllEnabled = true;
    return this;
  }

  public MessageDialog withPositiveText(String text) {
    this.positiveText = text;
    return this;
  }

  public MessageDialog withPositiveCallback(SingleButtonCallback callback) {
    this.positiveCallback = callback;
    return this;
  }

  public MessageDialog withPositiveButtonColor(int color) {
    this.positiveButtonColor = color;
    return this;
  }

  public MessageDialog withRedGreyButtons() {
    this.redGreyButtons = true;
    return this;
  }

  public MessageDialog withYellowGreyButtons() {
    this.yellowGreyButtons = true;
    return this;
  }

  public MessageDialog withThirdText(String text) {
    this.thirdText = text;
    return this;
  }

  public MessageDialog withThirdCallback(SingleButtonCallback callback) {
    this.thirdCallback = callback;
    return this;
  }

  public MessageDialog withTitle(String text) {
    if (text != null) {
      this.titleText = new SpannableString(text);
    }
    return this;
  }

  @Override
  public void onClick(View view) {
    // Each clickable view is identified by id. For the three buttons a dedicated callback takes
    // priority, then ButtonCallback, whose boolean decides whether to dismiss; with neither set,
    // the click just dismisses.
    switch (view.getId()) {
      case R.id.dialog_message_negative_button:


        if (negativeCallback != null) {

          // The callback runs first, while the dialog and its views are still in place, so it can
          // read isCheckBoxChecked.
          negativeCallback.onClick(this);
          dismissAllowingStateLoss();

        } else if (buttonCallback != null) {

          // Returning false from onNegativeClick keeps the dialog open, for example to show a
          // validation error.
          if (buttonCallback.onNegativeClick(this)) dismissAllowingStateLoss();

        } else {
          dismissAllowingStateLoss();
          break;
        }

        break;

      case R.id.dialog_message_positive_button:

        if (positiveCallback != null) {

          positiveCallback.onClick(this);
          dismissAllowingStateLoss();

        } else if (buttonCallback != null) {

          if (buttonCallback.onPositiveClick(this)) dismissAllowingStateLoss();

        } else {
          dismissAllowingStateLoss();
        }
        break;

      case R.id.dialog_message_third_button:

        if (thirdCallback != null) {

          thirdCallback.onClick(this);
          dismissAllowingStateLoss();

        } else if (buttonCallback != null) {

          // The third button has no own method in ButtonCallback, so it reports through
          // onNegativeClick.
          if (buttonCallback.onNegativeClick(this)) dismissAllowingStateLoss();

        } else {
          dismissAllowingStateLoss();
        }

        break;

      case R.id.dialog_message_close_image:

        // With or without a callback, the close image always dismisses.
        if (closeCallback != null) {

          closeCallback.onClick(this);
          dismissAllowingStateLoss();

        } else {
          dismissAllowingStateLoss();
        }

        break;

      // The more-info text also dismisses after its callback, so a callback that opens further
      // detail does so after this dialog closes.
      case R.id.dialog_message_more_info_message:

        if (moreInfoCallback != null) {

          moreInfoCallback.onClick(this);
          dismissAllowingStateLoss();

        } else {
          dismissAllowingStateLoss();
        }

        break;
    }
  }

  /**
   * update the title
   *
   * @param title
   */
  public void updateTitle(String title) {
    // Stores the title first, so a dialog not yet added shows it when bindViews runs at view
    // creation.
    titleText = new SpannableString(title);

    // titleView exists only once the fragment is added and its view created, so the live view is
    // updated only then.
    if (isAdded()) {
      if (titleText != null && titleText.length() > 0) {
        titleView.setText(titleText);
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // For the overlay style a plain Dialog without a title bar is stretched to the full window.
    if (overlayStyle) {
      RelativeLayout layout = new RelativeLayout(getActivity());
      layout.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));

      Dialog dialog = new Dialog(getActivity());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(layout);
      dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);

      return dialog;
    }

    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Stretches the dialog window to full screen; getDialog is non-null here only when the
    // fragment is shown as a dialog, since onCreateDialog runs before onCreateView.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;

    getDialog().getWindow().setAttributes(params);
    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    // A transparent window background lets the layout's own rounded container and the dim behind
    // it show.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    if (overlayStyle) {
      ListDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_overlay_message, container, false);
      // The overlay layout is always cancelable, and only the shared views are looked up. The
      // close, content image, warning, more-info and container fields are left unassigned, and
      // bindViews' null checks skip those sections.
      setCancelable(true);

      //mandatory views
      thirdButton = binding.getRoot()
          .findViewById(R.id.dialog_message_third_button);
      positiveButton = binding.getRoot()
          .findViewById(R.id.dialog_message_positive_button);
      negativeButton = binding.getRoot()
          .findViewById(R.id.dialog_message_negative_button);
      titleView = binding.getRoot()
          .findViewById(R.id.dialog_message_title);
      messageView = binding.getRoot()
          .findViewById(R.id.dialog_message_text);
      openSansView = binding.getRoot()
          .findViewById(R.id.dialog_message_opensans_text);
      footerView = binding.getRoot()
          .findViewById(R.id.dialog_footer_text);

      imageView = binding.getRoot()
          .findViewById(R.id.dialog_message_image);
      imageAltView = binding.getRoot().
          findViewById(R.id.dialog_message_image_alternative);

      customLayout = binding.getRoot()
          .findViewById(R.id.dialog_message_custom_layout);
      listView = binding.getRoot()
          .findViewById(R.id.dialog_message_listview);
      checkBox = binding.getRoot()
          .findViewById(R.id.dialog_message_checkox);
      setStyle(STYLE_NO_FRAME, R.style.MpDialog);
      // bindViews must run after every findViewById above, because it dereferences these views
      // without null checks.
      bindViews();

      return binding.getRoot();
    } else {

      //inflate the dialog_message
      AbstractDialogMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_message, container, false);
      // The standard layout is never cancelable by back press or outside touch unless
      // withCancelable is called afterwards.
      setCancelable(false);

      //mandatory views
      thirdButton = binding.getRoot()
          .findViewById(R.id.dialog_message_third_button);
      positiveButton = binding.getRoot()
          .findViewById(R.id.dialog_message_positive_button);
      negativeButton = binding.getRoot()
          .findViewById(R.id.dialog_message_negative_button);
      titleView = binding.getRoot()
          .findViewById(R.id.dialog_message_title);
      messageView = binding.getRoot()
          .findViewById(R.id.dialog_message_text);
      openSansView = binding.getRoot()
          .findViewById(R.id.dialog_message_opensans_text);
      footerView = binding.getRoot()
          .findViewById(R.id.dialog_footer_text);

      imageView = binding.getRoot().findViewById(R.id.dialog_message_image);
      imageAltView = binding.getRoot().findViewById(R.id.dialog_message_image_alternative);

      customLayout = binding.getRoot().findViewById(R.id.dialog_message_custom_layout);
      listView = binding.getRoot().findViewById(R.id.dialog_message_listview);
      checkBox = binding.getRoot().findViewById(R.id.dialog_message_checkox);
      closeImage = binding.getRoot().findViewById(R.id.dialog_message_close_image);
      contentImage = binding.getRoot().findViewById(R.id.dialog_message_content_image);
      warningLayout = binding.getRoot().findViewById(R.id.dialog_message_warning_layout_container);
      warningMessageView = binding.getRoot().findViewById(R.id.dialog_message_warning_layout_message);
      moreInfoView = binding.getRoot().findViewById(R.id.dialog_message_more_info_message);
      container = binding.getRoot().findViewById(R.id.dialog_message_container);

      setStyle(STYLE_NO_FRAME, R.style.MpDialog);
      // Binding happens here and only here, so values set later through the with* methods are not
      // shown.
      bindViews();

      return binding.getRoot();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  public MessageDialog withWarningText(String text) {
    if (text != null) {
      this.warningText = new SpannableString(text);
    }
    return this;
  }

  /**
   * Shared fallback for the positive, negative and third buttons; each method returns true to let
   * onClick dismiss the dialog.
   */
  public interface ButtonCallback {
    boolean onPositiveClick(MessageDialog dialog);

    boolean onNegativeClick(MessageDialog dialog);
  }

  public interface ListCallback {
    /**
     * The returned boolean is not read by onListItemClick.
     */
    boolean onItemSelected(MessageDialog dialog, View itemView, int position);
  }

  /**
   * Used by the dedicated button, close and more-info callbacks; the dialog always dismisses after
   * onClick returns.
   */
  public interface SingleButtonCallback {
    /**
     * Gets the dialog itself, so the handler can read getMessageTag or isCheckBoxChecked before
     * onClick dismisses it.
     */
    void onClick(MessageDialog dialog);
  }
}
