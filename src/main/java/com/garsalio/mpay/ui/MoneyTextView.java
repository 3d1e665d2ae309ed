package com.garsalio.mpay.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A text view that shows an amount of money in euros, in the Italian format (for example
 * "12,50 €").
 */
public class MoneyTextView extends AppCompatTextView {

  public MoneyTextView(Context context) {
    super(context);
  }

  public MoneyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAmount(float amount) {
    setAmount(new BigDecimal(Float.toString(amount)));
  }

  public void setAmount(BigDecimal amount) {
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.ITALY);
    setText(format.format(amount));
  }
}
