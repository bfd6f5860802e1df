/*
 * Wraps one Dialog in BaseDialogStyle with the common_dialog_message layout; each Builder setter
 * fills and reveals its own views. show() displays the dialog and returns the wrapper; nothing
 * closes the dialog on a click, so listeners decide whether to call dismiss.
 */
package com.quavotia.lib_common_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavotia.common.R;

/**
 * A title, a message and one or two buttons (negative left, positive right), built with Builder.
 * A button not set stays hidden; with only the positive one it takes the whole row.
 */
public class CommonDialog implements IDialog {
    private final Dialog mDialog;

    private CommonDialog(Context context) {
        mDialog = new Dialog(context, R.style.BaseDialogStyle);
        mDialog.setContentView(R.layout.common_dialog_message);
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final CommonDialog mCommonDialog;

        public Builder(Context context) {
            mCommonDialog = new CommonDialog(context);
            view(R.id.ll_message_buttons).setVisibility(View.VISIBLE);
            view(R.id.tv_message_cancel).setVisibility(View.GONE);
            view(R.id.v_message_line).setVisibility(View.GONE);
            view(R.id.tv_message_confirm).setVisibility(View.GONE);
        }

        private <T extends View> T view(int id) {
            // findViewById works from the Builder's constructor on, because setContentView already
            // ran when the wrapper was made.
            return mCommonDialog.mDialog.findViewById(id);
        }

        public Builder setTitle(CharSequence title) {
            this.<TextView>view(R.id.tv_message_title).setText(title);
            // Only setTitle makes the title visible here; without it the title keeps whatever
            // visibility the layout gives it.
            view(R.id.tv_message_title).setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.<TextView>view(R.id.tv_message_content).setText(content);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, IDialog.OnClickListener listener) {
            button(R.id.tv_message_cancel, text, listener);
            // The divider is shown only together with the negative button, so a lone positive
            // button has none beside it.
            view(R.id.v_message_line).setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, IDialog.OnClickListener listener) {
            button(R.id.tv_message_confirm, text, listener);
            return this;
        }

        private void button(int id, CharSequence text, IDialog.OnClickListener listener) {
            TextView button = view(id);
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            // Listeners get the wrapper rather than the inner Dialog, so they can call dismiss()
            // through IDialog.
            button.setOnClickListener(v -> listener.onClick(mCommonDialog));
        }

        public CommonDialog show() {
            mCommonDialog.mDialog.show();
            return mCommonDialog;
        }
    }
}
