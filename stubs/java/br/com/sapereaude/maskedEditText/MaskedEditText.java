// Stub: small replacement for the masked-input widget, which no registry here serves. It reads the
// "mask" attribute ('#' stands for a typed character, anything else is fixed) and gives the input
// without the mask's fixed characters.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private final String mask;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = attributes.getString(R.styleable.MaskedEditText_mask);
        attributes.recycle();
    }

    public String getRawText() {
        String text = String.valueOf(getText());
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            boolean fixed = mask != null && i < mask.length() && mask.charAt(i) != '#'
                    && mask.charAt(i) == text.charAt(i);
            if (!fixed) raw.append(text.charAt(i));
        }
        return raw.toString();
    }
}
