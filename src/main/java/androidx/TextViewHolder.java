/*
 * View holder that keeps its view typed as a TextView for direct text access.
 */
package androidx;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public final TextView textView;

    public TextViewHolder(TextView view) {
        super(view);
        this.textView = view;
    }
}
