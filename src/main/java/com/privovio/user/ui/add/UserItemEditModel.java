package com.privovio.user.ui.add;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.validation.rule.ItemRule;
import com.privovio.user.ViewIds;

import java.util.List;

/**
 * One text field of the add-user form (user_add_edit_item): the field name as its label, the text,
 * and a hint. After each change the text is checked (within maxLength, and the rules) and the
 * result goes to the validation listener. UserTextItemModel is its generated model.
 */
public abstract class UserItemEditModel extends EpoxyModelWithHolder<UserItemEditModel.Holder> {
  /** Longest text the field takes; 0 for no limit. */
  int maxLength;
  String text;
  /** The field's label. */
  String name;
  String hint;
  TextWatcher textWatcher;
  OnValidationListener validationListener;
  /** 0 keeps the field's input type. */
  int inputType;
  /** A colour value; 0 keeps the layout's colour. */
  int textColor;
  View.OnClickListener clickListener;
  boolean enabled = true;
  boolean focusOnBind;
  /** A colour value for the text when it fails validation; 0 keeps the text colour. */
  int errorTextColor;
  boolean visible = true;
  List<ItemRule> validators;
  /** True makes the keyboard's action "done" (the last field of the form). */
  boolean lastField;

  /** Told whether the text is valid after each change. */
  public interface OnValidationListener {
    void onValidationResult(boolean isValid);
  }

  /** A TextWatcher whose callers override only what they need. */
  public abstract static class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  public void setName(String name) {
    onMutation();
    this.name = name;
  }

  public void setText(String text) {
    onMutation();
    this.text = text;
  }

  public void setLastField(boolean lastField) {
    onMutation();
    this.lastField = lastField;
  }

  public void setMaxLength(int maxLength) {
    onMutation();
    this.maxLength = maxLength;
  }

  public void setValidationListener(OnValidationListener validationListener) {
    onMutation();
    this.validationListener = validationListener;
  }

  @Override
  public void bind(final Holder holder) {
    super.bind(holder);
    holder.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    holder.tvName.setText(name);
    // Watchers of an earlier bind go before the text is set, so setting it reports nothing.
    if (holder.boundWatcher != null) {
      holder.etContent.removeTextChangedListener(holder.boundWatcher);
    }
    if (holder.validationWatcher != null) {
      holder.etContent.removeTextChangedListener(holder.validationWatcher);
    }
    holder.etContent.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    holder.etContent.setHint(hint);
    holder.etContent.setText(text);
    if (inputType != 0) {
      holder.etContent.setInputType(inputType);
    }
    holder.etContent.setImeOptions(lastField ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    final int normalColor = textColor != 0 ? textColor : holder.layoutTextColor;
    holder.etContent.setTextColor(normalColor);
    holder.etContent.setEnabled(enabled);
    holder.etContent.setFocusable(enabled);
    holder.etContent.setFocusableInTouchMode(enabled);
    holder.itemView.setOnClickListener(clickListener);

    holder.validationWatcher = new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        boolean valid = isValid(s.toString());
        if (errorTextColor != 0) {
          holder.etContent.setTextColor(valid ? normalColor : errorTextColor);
        }
        if (validationListener != null) {
          validationListener.onValidationResult(valid);
        }
      }
    };
    holder.etContent.addTextChangedListener(holder.validationWatcher);
    holder.boundWatcher = textWatcher;
    if (textWatcher != null) {
      holder.etContent.addTextChangedListener(textWatcher);
    }
    if (focusOnBind) {
      holder.etContent.requestFocus();
      holder.etContent.setSelection(holder.etContent.getText().length());
    }
  }

  /** Valid: not longer than maxLength and accepted by every rule (required fields are checked by the presenter). */
  boolean isValid(String value) {
    if (maxLength > 0 && value.length() > maxLength) {
      return false;
    }
    if (validators != null) {
      for (ItemRule rule : validators) {
        if (!rule.validate(value)) {
          return false;
        }
      }
    }
    return true;
  }

  public static class Holder extends EpoxyHolder {
    View itemView;
    TextView tvName;
    EditText etContent;
    TextWatcher boundWatcher;
    TextWatcher validationWatcher;
    int layoutTextColor;

    @Override
    protected void bindView(View itemView) {
      this.itemView = itemView;
      tvName = itemView.findViewById(ViewIds.tvName);
      etContent = itemView.findViewById(ViewIds.etContent);
      layoutTextColor = etContent.getCurrentTextColor();
    }
  }
}
