package com.brimevel.screenstash.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A TextInputLayout which allows for EditText's to not have hints.
 * The TextInputLayout will still hold an accompanying TextView for the error text.
 */
public class NoHintTextInputLayout extends TextInputLayout {

    public NoHintTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TextInputLayout takes an added EditText's hint as its own floating label; clearing it for
     * the duration of the add keeps the layout label-less while the EditText keeps showing its own
     * hint.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            EditText et = (EditText) child;
            CharSequence hint = et.getHint();
            et.setHint(null); // Set hint property to null before adding child
            super.addView(child, index, params);
            // Restored only after super.addView returns, so the layout never sees the original
            // hint.
            et.setHint(hint); // Set hint to original value again
        } else {
            super.addView(child, index, params);
        }
    }
}
